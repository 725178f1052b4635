/*
 * Defers a FileUtils call on a source and target file until get is invoked. Mode 0 calls
 * FileUtils.l; every other mode calls FileUtils.k. Either result is returned unchanged.
 */
package Gallery;

import java.io.File;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.function.IOSupplier;

public final class FileSupplier implements IOSupplier {
    public final int mode;
    public final File source;
    public final File target;

    public FileSupplier(File source, File target, int i) {
        this.mode = i;
        this.source = source;
        this.target = target;
    }

    @Override // org.apache.commons.io.function.IOSupplier
    public final Object get() {
        int i = this.mode;
        File target = this.target;
        File source = this.source;
        // The fields are read into locals once, and only mode 0 is distinguished.
        switch (i) {
            case 0:
                return FileUtils.l(source, target);
            default:
                return FileUtils.k(source, target);
        }
    }
}
