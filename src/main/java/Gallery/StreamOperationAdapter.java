/*
 * Wraps one UncheckedFilterInputStream call so it can serve as an IOSupplier, an IOFunction or an
 * IOTriFunction. opCode decides which static helper each interface method forwards to, always
 * passing the wrapped stream first.
 */
package Gallery;

import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IOSupplier;
import org.apache.commons.io.function.IOTriFunction;
import org.apache.commons.io.input.UncheckedFilterInputStream;

public final class StreamOperationAdapter implements IOSupplier, IOTriFunction, IOFunction {
    public final int opCode;
    public final UncheckedFilterInputStream stream;

    public StreamOperationAdapter(UncheckedFilterInputStream stream, int opCode) {
        this.opCode = opCode;
        this.stream = stream;
    }

    @Override
    public final Object apply(Object input) {
        int opCode = this.opCode;
        UncheckedFilterInputStream stream = this.stream;
        // Only opCode 3 treats the input as a Long and calls b. Every other code casts the input
        // to a byte array and calls i.
        switch (opCode) {
            case 3:
                return UncheckedFilterInputStream.b(stream, (Long) input);
            default:
                return UncheckedFilterInputStream.i(stream, (byte[]) input);
        }
    }

    @Override
    public final Object get() {
        UncheckedFilterInputStream stream = this.stream;
        int opCode = this.opCode;
        // opCode 0 calls j. Any other code calls a.
        switch (opCode) {
            case 0:
                return UncheckedFilterInputStream.j(stream);
            default:
                return UncheckedFilterInputStream.a(stream);
        }
    }

    @Override
    public final Object apply(Object bytesObject, Object offsetObject, Object lengthObject) {
        byte[] bytes = (byte[]) bytesObject;
        int offset = (Integer) offsetObject;
        int len = (Integer) lengthObject;
        // The three-argument form ignores opCode. It unboxes offset and length and always calls m.
        return UncheckedFilterInputStream.m(stream, bytes, offset, len);
    }
}
