/*
 * Exposes a protobuf ByteString through the ByteSequence interface, passing size and byteAt
 * straight to the wrapped string.
 */
package Gallery;

import com.google.protobuf.ByteString;

public final class ByteStringInput implements ByteSequence {


    public ByteStringInput(ByteString input) {
        this.input = input;
    }

    public int size() {
        return this.input.size();
    }

    public byte byteAt(int index) {
        return this.input.byteAt(index);
    }

    final ByteString input;
}
