/*
 * Maps each Map.Entry from a wrapped iterator to its key, its value or an EntryWrapper, chosen by
 * a mode set at construction. The one-argument constructor picks mode 2, the wrapper form.
 */
package Gallery;

import java.util.Iterator;
import java.util.Map;

public final class EntryMapIterator extends TransformingIterator {
    public final int mode;

    public EntryMapIterator(Iterator fromIterator) {
        super(fromIterator);
        this.mode = 2;
    }

    public EntryMapIterator(Iterator fromIterator, int mode) {
        super(fromIterator);
        this.mode = mode;
    }

    @Override
    public final Object transform(Object backingEntry) {
        int mode = this.mode;
        switch (mode) {
            // Within this case mode is 0, so the inner switch always returns the key.
            case 0: {
                Map.Entry entry = (Map.Entry) backingEntry;
                switch (mode) {
                    case 0:
                        return entry.getKey();
                    default:
                        return entry.getValue();
                }
            }
            // Here mode is 1, which the inner switch sends to its default, so the value is
            // returned.
            case 1: {
                Map.Entry entry = (Map.Entry) backingEntry;
                switch (mode) {
                    case 0:
                        return entry.getKey();
                    default:
                        return entry.getValue();
                }
            }
            // Mode 2, any higher mode and negative modes all wrap the entry in an EntryWrapper
            // with 0 as its second argument.
            default: {
                Map.Entry entry = (Map.Entry) backingEntry;
                return new EntryWrapper(entry, 0);
            }
        }
    }
}
