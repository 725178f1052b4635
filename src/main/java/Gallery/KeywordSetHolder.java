/*
 * Holds a static HashSet built once from KeywordSource's keyword array, collapsing duplicates and
 * giving constant-time membership checks.
 */
package Gallery;

import java.util.Arrays;
import java.util.HashSet;

public abstract class KeywordSetHolder {
    public static final HashSet keywordSet = new HashSet<>(Arrays.asList(KeywordSource.INSTANCE.keywords()));
}
