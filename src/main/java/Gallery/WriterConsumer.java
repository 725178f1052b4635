package Gallery;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.output.UncheckedFilterWriter;

/**
 * Writes a char array (mode 0) or a String (any other mode) to an {@link UncheckedFilterWriter}.
 */
public final class WriterConsumer implements IOConsumer {

    public final int mode;

    public final UncheckedFilterWriter writer;

    public WriterConsumer(UncheckedFilterWriter writer, int mode) {
        this.mode = mode;
        this.writer = writer;
    }

    @Override public final void accept(Object value) {
        // Mode 0 expects a char[] and every other mode a String; a value of the other type throws
        // ClassCastException.
        switch (this.mode) {
            default:
                UncheckedFilterWriter.a(this.writer, (String) value);
                return;
            case 0:
                UncheckedFilterWriter.h(this.writer, (char[]) value);
                return;
        }
    }
}
