/*
 * Supplier that returns the result of a static a call on one of four Commons IO broken stream
 * classes, each given the stored IOException; the index fixed at construction chooses the class.
 */
package Gallery;

import java.io.IOException;
import java.util.function.Supplier;

import org.apache.commons.io.input.BrokenInputStream;
import org.apache.commons.io.input.BrokenReader;
import org.apache.commons.io.output.BrokenOutputStream;
import org.apache.commons.io.output.BrokenWriter;

public final class BrokenStreamSupplier implements Supplier {
    public final int index;
    public final IOException exception;

    public BrokenStreamSupplier(IOException exception, int index) {
        this.index = index;
        this.exception = exception;
    }

    @Override
    public final Object get() {
        int index = this.index;
        IOException exception = this.exception;
        // 0 selects BrokenInputStream, 1 BrokenReader and 2 BrokenOutputStream; any other index,
        // negative or above 2, falls through to BrokenWriter.
        switch (index) {
            case 0:
                return BrokenInputStream.a(exception);
            case 1:
                return BrokenReader.a(exception);
            case 2:
                return BrokenOutputStream.a(exception);
            default:
                return BrokenWriter.a(exception);
        }
    }
}
