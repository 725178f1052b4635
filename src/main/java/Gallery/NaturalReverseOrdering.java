/*
 * Singleton comparator where compare(a, b) returns b.compareTo(a); comparing 1 with 2 gives a
 * positive result, so 2 sorts first. Deserialization yields the shared instance through
 * readResolve.
 */
package Gallery;

import com.google.common.collect.Ordering;

import java.io.Serializable;

/**
 * Ordering that reverses the natural order of comparable values.
 */
public final class NaturalReverseOrdering extends Ordering implements Serializable {
    public static final NaturalReverseOrdering INSTANCE = new NaturalReverseOrdering();
    private static final long serialVersionUID = 0;

    @Override
    public final int compare(Object left, Object right) {
        java.lang.Comparable comparable = (java.lang.Comparable) left;
        java.lang.Comparable other = (java.lang.Comparable) right;
        // Throws NullPointerException for a null left argument before the identity check, even
        // when both arguments are null.
        comparable.getClass();
        return comparable == other ? 0 : other.compareTo(comparable);
    }

    private Object readResolve() {
        return INSTANCE;
    }

    @Override
    public final Ordering b() {
        // Returns the shared ascending singleton rather than building a new ordering.
        return NaturalAscendingOrdering.INSTANCE;
    }

    public final java.lang.String toString() {
        return "Ordering.natural().reverse()";
    }
}
