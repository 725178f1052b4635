/*
 * Immutable pair of an int index and a long offset.
 */
package Gallery;

public final class IntLongPair {
    public final int index;
    public final long offset;

    public IntLongPair(int index, long offset) {
        this.index = index;
        this.offset = offset;
    }
}
