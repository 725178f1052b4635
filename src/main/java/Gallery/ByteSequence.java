/*
 * Read-only indexed access to bytes: byteAt returns one byte and size gives how many there are.
 */
package Gallery;

public interface ByteSequence {
    byte byteAt(int i);

    int size();
}
