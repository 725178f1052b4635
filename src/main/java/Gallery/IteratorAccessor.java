/*
 * Adapts an IOIterator to an IOSupplier. In mode 0, get() returns the next element, and in any
 * other mode it returns hasNext() as a Boolean; IOExceptions from the iterator pass through.
 */
package Gallery;

import java.io.IOException;

import org.apache.commons.io.function.IOIterator;
import org.apache.commons.io.function.IOSupplier;

public final class IteratorAccessor implements IOSupplier {
    public final IOIterator iterator;
    public final int mode;

    public IteratorAccessor(IOIterator iOIterator, int i) {
        this.mode = i;
        this.iterator = iOIterator;
    }

    @Override
    public final Object get() throws IOException {
        switch (mode) {
            case 0:
                return iterator.next();
            default:
                return Boolean.valueOf(iterator.hasNext());
        }
    }
}
