/*
 * Immutable pair of ints with a shared EMPTY instance at position 0 and length 0. No bounds are
 * checked, so negative values are kept as given.
 */
package Gallery;

/**
 * Represents a span with position and length.
 */
public final class Span {
    public static final Span EMPTY = new Span(0, 0);

    public final int length;
    public final int position;

    public Span(int position, int length) {
        this.position = position;
        this.length = length;
    }

    @Override
    public final String toString() {
        StringBuilder b = new StringBuilder();

        b.append(Span.class.getSimpleName());
        b.append("[");
        b.append("position = ");
        b.append(position);
        b.append(", length = ");
        b.append(length);
        b.append("]");

        return b.toString();
    }
}
