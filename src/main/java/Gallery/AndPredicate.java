/*
 * Guava predicate that accepts an input only when every predicate in its list accepts it. It
 * checks them in list order and stops at the first rejection; equality, hashing and the text form
 * all come from that same list.
 */
package Gallery;

import com.google.common.base.Predicate;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

public final class AndPredicate<T> implements Predicate<T>, Serializable {
    private static final long serialVersionUID = 0;
    public final List<? extends Predicate<? super T>> predicates;

    public AndPredicate(List predicates) {
        this.predicates = predicates;
    }

    /**
     * An empty list yields true. A predicate later in the list is never called once an earlier one
     * has returned false.
     */
    public final boolean apply(T t) {
        int i = 0;
        while (true) {
            List<? extends Predicate<? super T>> list = this.predicates;
            if (i >= list.size()) {
                return true;
            }
            if (!list.get(i).apply(t)) {
                return false;
            }
            i++;
        }
    }

    public final boolean equals(Object obj) {
        if (obj instanceof AndPredicate) {
            return this.predicates.equals(((AndPredicate) obj).predicates);
        }
        return false;
    }

    public final int hashCode() {
        return this.predicates.hashCode() + 306654252;
    }

    public final String toString() {
        // Two predicates whose text forms are p and q give "Predicates.and(p,q)", with no space
        // after the comma.
        StringBuilder sb = new StringBuilder("Predicates.and(");
        Iterator<? extends Predicate<? super T>> it = this.predicates.iterator();
        boolean first = true;
        while (it.hasNext()) {
            if (!first) {
                sb.append(',');
            }
            sb.append(it.next());
            first = false;
        }
        sb.append(')');
        return sb.toString();
    }
}
