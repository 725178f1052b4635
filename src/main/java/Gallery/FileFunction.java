/*
 * A Function whose apply does one of two things, chosen by kind and using the two Serializable
 * values fixed at construction. Kind 0 passes the two values as Files, and the argument as a
 * Comparator, to CompositeFileComparator.c. Any other kind passes an observer, a FileEntry and the
 * argument as a File to FileAlterationObserver.e.
 */
package Gallery;

import java.io.File;
import java.io.Serializable;
import java.util.Comparator;
import java.util.function.Function;

import org.apache.commons.io.comparator.CompositeFileComparator;
import org.apache.commons.io.monitor.FileAlterationObserver;
import org.apache.commons.io.monitor.FileEntry;

public final class FileFunction implements Function {
    public final int kind;
    public final Serializable second;
    public final Serializable third;

    public FileFunction(Serializable second, Serializable third, int kind) {
        this.kind = kind;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object apply(Object obj) {
        int kind = this.kind;
        Serializable thirdValue = this.third;
        Serializable secondValue = this.second;
        switch (kind) {
            case 0:
                // The casts are checked only when apply runs, so values of the wrong type for the
                // kind throw ClassCastException here rather than at construction.
                return CompositeFileComparator.c((File) secondValue, (File) thirdValue, (Comparator) obj);
            default:
                return FileAlterationObserver.e((FileAlterationObserver) secondValue, (FileEntry) thirdValue, (File) obj);
        }
    }
}
