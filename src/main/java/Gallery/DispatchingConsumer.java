/*
 * Sends a captured array or text range, given by offset and a second int, to one of four static
 * writers chosen by kind, passing the consumer's argument as the target.
 */
package Gallery;

import java.io.Writer;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.input.ObservableInputStream;
import org.apache.commons.io.output.FilterCollectionWriter;

public final class DispatchingConsumer implements IOConsumer {

    public final int offset;
    public final int lengthOrEnd;
    public final Object data;
    /**
     * 0 selects a byte array sent to an observer; 1 a char array, 2 a String, and any other value
     * a CharSequence, each written to a Writer.
     */
    public final int kind;

    public DispatchingConsumer(int offset, int lengthOrEnd, int kind, Object data) {
        this.kind = kind;
        this.data = data;
        this.offset = offset;
        this.lengthOrEnd = lengthOrEnd;
    }

    @Override
    public final void accept(Object obj) {
        Object data = this.data;
        int offset = this.offset;
        int lengthOrEnd = this.lengthOrEnd;
        switch (this.kind) {
            case 0:
                ObservableInputStream.f((byte[]) data, offset, lengthOrEnd, (ObservableInputStream.Observer) obj);
                return;
            case 1:
                FilterCollectionWriter.m((char[]) data, offset, lengthOrEnd, (Writer) obj);
                return;
            case 2:
                FilterCollectionWriter.i((String) data, offset, lengthOrEnd, (Writer) obj);
                return;
            // Negative kinds and kinds above 2 all land here.
            default:
                FilterCollectionWriter.f((CharSequence) data, offset, lengthOrEnd, (Writer) obj);
                return;
        }
    }
}
