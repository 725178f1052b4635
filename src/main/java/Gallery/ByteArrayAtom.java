/*
 * An Atom subclass pairing the int passed to Atom's constructor with a ParsableByteArray payload.
 */
package Gallery;

import com.google.android.exoplayer2.util.ParsableByteArray;

public final class ByteArrayAtom extends Atom {
    public final ParsableByteArray payload;

    public ByteArrayAtom(int i, ParsableByteArray parsableByteArray) {
        super(i);
        this.payload = parsableByteArray;
    }
}
