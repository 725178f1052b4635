/*
 * Builds entries, value references and segments for a reference-based map whose keys and values
 * are both held weakly, and doubles as a Retrofit Converter that returns a ResponseBody unchanged.
 * Entries are WeakEntry objects, or LinkedWeakEntry when a next entry is given, registered on the
 * segment's strongQueue, while value references use its weakQueue. Every cast assumes the segment
 * is a ReferenceCleaner and entries are WeakEntry, so other types fail with ClassCastException.
 */
package Gallery;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public final class WeakReferenceStrategy implements Converter, ResourceConverterContract {
    public static final WeakReferenceStrategy WEAK_INSTANCE = new WeakReferenceStrategy();
    public static final WeakReferenceStrategy STRONG_INSTANCE = new WeakReferenceStrategy();

    @Override // Gallery.ResourceConverterContract
    public final KeyReference copyEntry(ReferenceKeyFactory referenceKeyFactory, KeyReference keyReference, KeyReference keyReference2) {
        ReferenceCleaner referenceCleaner = (ReferenceCleaner) referenceKeyFactory;
        WeakEntry original = (WeakEntry) keyReference;
        WeakEntry next = (WeakEntry) keyReference2;
        Object key = original.get();
        // No copy is made when either the key or the value has already been cleared, and null is
        // returned, so callers must treat null as a dropped entry.
        if (key == null) {
            return null;
        }
        int threshold = ReferenceKeyFactory.THRESHOLD;
        if (original.valueReference.get() == null) {
            return null;
        }
        WeakEntry copy;
        if (next == null) {
            copy = new WeakEntry(referenceCleaner.strongQueue, key, original.hash);
        } else {
            copy = new LinkedWeakEntry(referenceCleaner.strongQueue, key, original.hash, next);
        }
        // The copy's value reference comes from copyFor on the original's, given the weakQueue and
        // the new entry.
        copy.valueReference = original.valueReference.copyFor(referenceCleaner.weakQueue, copy);
        return copy;
    }

    @Override // Gallery.ResourceConverterContract
    public final ReferenceStrength keyStrength() {
        return ReferenceStrength.WEAK;
    }

    @Override // Gallery.ResourceConverterContract
    public final ReferenceStrength valueStrength() {
        return ReferenceStrength.WEAK;
    }

    @Override // retrofit2.Converter
    public final Object convert(Object obj) {
        // Nothing is converted: the input is cast to ResponseBody and returned, so any other input
        // throws ClassCastException.
        return (ResponseBody) obj;
    }

    @Override // Gallery.ResourceConverterContract
    public final KeyReference newEntry(ReferenceKeyFactory referenceKeyFactory, Object obj, int hash, KeyReference keyReference) {
        ReferenceCleaner referenceCleaner = (ReferenceCleaner) referenceKeyFactory;
        WeakEntry next = (WeakEntry) keyReference;
        return next == null ? new WeakEntry(referenceCleaner.strongQueue, obj, hash) : new LinkedWeakEntry(referenceCleaner.strongQueue, obj, hash, next);
    }

    @Override // Gallery.ResourceConverterContract
    public final ReferenceKeyFactory newSegment(StateDefaults stateDefaults, int i) {
        return new ReferenceCleaner(stateDefaults, i);
    }

    @Override // Gallery.ResourceConverterContract
    public final void setValue(ReferenceKeyFactory referenceKeyFactory, KeyReference keyReference, Object obj) {
        ReferenceCleaner referenceCleaner = (ReferenceCleaner) referenceKeyFactory;
        WeakEntry entry = (WeakEntry) keyReference;
        ValueRef previous = entry.valueReference;
        // The new WeakValueReference is installed before clear is called on the old one, so the
        // entry never points at the cleared reference.
        entry.valueReference = new WeakValueReference(referenceCleaner.weakQueue, obj, entry);
        previous.clear();
    }
}
