/*
 * Returns the Set<int[]> built by AnimationBase.createIntArraySet, kept out of line by
 * @DoNotInline.
 */
package Gallery;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;

import java.util.Set;

public abstract class IntArraySetFactory {
    @DoNotInline
    @NonNull
    public static Set<int[]> getIntArraySet() {
        return AnimationBase.createIntArraySet();
    }
}
