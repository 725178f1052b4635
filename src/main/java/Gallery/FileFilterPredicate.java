/*
 * Tests inputs against one fixed File. Type 0 treats each input as an IOFileFilter checked through
 * AndFileFilter.c, type 1 does the same through OrFileFilter.b, and any other type treats the
 * input as a String passed to WildcardFilter.c. An input of the wrong kind for the type throws
 * ClassCastException.
 */
package Gallery;

import java.io.File;
import java.util.function.Predicate;

import org.apache.commons.io.filefilter.AndFileFilter;
import org.apache.commons.io.filefilter.IOFileFilter;
import org.apache.commons.io.filefilter.OrFileFilter;
import org.apache.commons.io.filefilter.WildcardFilter;

public final class FileFilterPredicate implements Predicate {
    public final int type;
    public final File file;

    public FileFilterPredicate(File file, int i) {
        this.type = i;
        this.file = file;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        switch (this.type) {
            case 0:
                return AndFileFilter.c(this.file, (IOFileFilter) obj);
            case 1:
                return OrFileFilter.b(this.file, (IOFileFilter) obj);
            default:
                return WildcardFilter.c(this.file, (String) obj);
        }
    }
}
