/*
 * IORunnable that runs a static UncheckedFilterWriter method on the stored writer: mode 0 calls u
 * and any other mode calls i. run declares IOException, so any IOException raised there propagates
 * to whoever runs the task.
 */
package Gallery;

import java.io.IOException;

import org.apache.commons.io.function.IORunnable;
import org.apache.commons.io.output.UncheckedFilterWriter;

public final class UncheckedWriterTask implements IORunnable {
    public final UncheckedFilterWriter writer;
    public final int mode;
    public UncheckedWriterTask(UncheckedFilterWriter writer, int mode) {
        this.mode = mode;
        this.writer = writer;
    }

    @Override
    public void run() throws IOException {
        int mode = this.mode;
        UncheckedFilterWriter writer = this.writer;
        switch (mode) {
            case 0:
                UncheckedFilterWriter.u(writer);
                break;
            default:
                UncheckedFilterWriter.i(writer);
                break;
        }
    }
}
