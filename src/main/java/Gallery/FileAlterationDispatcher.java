/*
 * Adapts a FileEntry to a Consumer of FileAlterationListener, so it can be passed wherever a
 * Consumer is expected. Each accepted listener is handed, with the entry, to one static
 * FileAlterationObserver method chosen by mode: 0 calls h, and any other value calls f.
 */
package Gallery;

import java.util.function.Consumer;

import org.apache.commons.io.monitor.FileAlterationListener;
import org.apache.commons.io.monitor.FileAlterationObserver;
import org.apache.commons.io.monitor.FileEntry;

public final class FileAlterationDispatcher implements Consumer {
    public final int mode;
    public final FileEntry entry;

    public FileAlterationDispatcher(FileEntry entry, int mode) {
        this.mode = mode;
        this.entry = entry;
    }

    @Override
    public final void accept(Object obj) {
        int mode = this.mode;
        FileEntry fileEntry = this.entry;
        FileAlterationListener fileAlterationListener = (FileAlterationListener) obj;
        switch (mode) {
            case 0:
                FileAlterationObserver.h(fileEntry, fileAlterationListener);
                return;
            default:
                FileAlterationObserver.f(fileEntry, fileAlterationListener);
                return;
        }
    }
}
