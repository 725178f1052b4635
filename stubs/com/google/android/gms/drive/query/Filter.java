// Stand-in for the Drive API: a condition on the metadata of a file in the local Drive folder.
package com.google.android.gms.drive.query;

import com.google.android.gms.drive.Metadata;
import java.util.function.Predicate;

public interface Filter extends Predicate<Metadata> {
}
