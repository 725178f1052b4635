/*
 * Forwards to a backing map through Guava's ForwardingMap, but overrides each query so it acts as
 * if the backing map had no null key. For that key, containsKey answers false and get answers
 * null, and size and isEmpty discount it. entrySet and keySet are views built by Sets.b, and
 * hashCode is computed from the filtered entry set.
 */
package Gallery;

import com.google.common.collect.ForwardingMap;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

// Map view that hides a null key of the backing map.
public final class NullKeyFilteredMap extends ForwardingMap {
    public final Map backingMap;

    public NullKeyFilteredMap(Map map) {
        this.backingMap = map;
    }

    @Override
    public final boolean containsKey(Object obj) {
        return obj != null && super.containsKey(obj);
    }

    @Override
    public final boolean containsValue(Object obj) {
        // Scans the filtered entries through an EntryMapIterator and compares each item it yields
        // with obj, stopping at the first match. A null obj is tested with ==, so obj.equals is
        // never called on null.
        Iterator it = entrySet().iterator();
        EntryMapIterator entryMapIterator = new EntryMapIterator(it, 1);
        Iterator backingIterator = entryMapIterator.backingIterator;
        if (obj == null) {
            while (backingIterator.hasNext()) {
                if (entryMapIterator.next() == null) {
                    return true;
                }
            }
            return false;
        }
        while (backingIterator.hasNext()) {
            if (obj.equals(entryMapIterator.next())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Set entrySet() {
        return Sets.b(super.entrySet(), new EntryFilter(0));
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != null && Maps.a(obj, this)) {
            return true;
        }
        return false;
    }

    @Override
    public final Object get(Object obj) {
        // Values must be Lists, because the cast throws ClassCastException for any other non-null
        // value.
        if (obj == null) {
            return null;
        }
        return (List) super.get(obj);
    }

    @Override
    public final int hashCode() {
        return Sets.c(entrySet());
    }

    @Override
    public final boolean isEmpty() {
        // Example: a backing map holding only null -> v has size 1 and contains null, so it counts
        // as empty, and size() gives 1 - 1 = 0 as well.
        return super.isEmpty() || (super.size() == 1 && super.containsKey((Object) null));
    }

    @Override
    public final Set keySet() {
        return Sets.b(super.keySet(), new EntryFilter(1));
    }

    @Override
    public final int size() {
        int i;
        int size = super.size();
        if (super.containsKey((Object) null)) {
            i = 1;
        } else {
            i = 0;
        }
        return size - i;
    }

    @Override
    public final Map delegate() {
        return this.backingMap;
    }
}
