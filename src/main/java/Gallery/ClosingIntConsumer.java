/*
 * IOIntConsumer that forwards each int to a static helper on one of four Commons IO unchecked
 * reader, writer or stream classes, chosen by the kind given at construction. The Closeable is
 * cast to the matching class on every accept, so the resource and the kind must agree.
 */
package Gallery;

import java.io.Closeable;

import org.apache.commons.io.function.IOIntConsumer;
import org.apache.commons.io.input.UncheckedBufferedReader;
import org.apache.commons.io.input.UncheckedFilterReader;
import org.apache.commons.io.output.UncheckedFilterOutputStream;
import org.apache.commons.io.output.UncheckedFilterWriter;

public final class ClosingIntConsumer implements IOIntConsumer {
    public final int kind;
    public final Closeable resource;

    public ClosingIntConsumer(Closeable obj, int i) {
        this.kind = i;
        this.resource = obj;
    }


    @Override
    public final void accept(
            int value) {
        // Kind 0 expects an UncheckedBufferedReader, 1 an UncheckedFilterReader, 2 an
        // UncheckedFilterOutputStream, and any other value an UncheckedFilterWriter; a resource of
        // another class throws ClassCastException.
        switch (this.kind) {
            case 0:
                UncheckedBufferedReader.i((
                        org.apache.commons.io.input.UncheckedBufferedReader) this.resource, value);
                break;
            case 1:
                UncheckedFilterReader.t(
                        (org.apache.commons.io.input.UncheckedFilterReader) this.resource, value);
                break;
            case 2:
                UncheckedFilterOutputStream.h((
                        org.apache.commons.io.output.UncheckedFilterOutputStream) this.resource,
                        value);
                break;
            default:
                UncheckedFilterWriter.t((
                        org.apache.commons.io.output.UncheckedFilterWriter) this.resource, value);
        }

    }
}
