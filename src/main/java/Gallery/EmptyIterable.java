/*
 * An Iterable whose every iterator() call returns the one shared EmptyIterators.ITERATOR instance.
 */
package Gallery;

import java.util.Iterator;

public final class EmptyIterable implements Iterable {
    @Override
    public Iterator<Object> iterator() {
        return EmptyIterators.ITERATOR;
    }
}
