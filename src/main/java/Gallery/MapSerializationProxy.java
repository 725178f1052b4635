/*
 * Abstract ForwardingConcurrentMap that keeps a map's settings (key and value reference strengths,
 * key equivalence and concurrency level) alongside the delegate it forwards to. f, g_4 and h_4 all
 * return that same backing map.
 */
package Gallery;

import com.google.common.base.Equivalence;
import com.google.common.collect.ForwardingConcurrentMap;

import java.io.Serializable;
import java.util.Map;
import java.util.concurrent.ConcurrentMap;

public abstract class MapSerializationProxy extends ForwardingConcurrentMap implements Serializable {
    /**
     * A fixed version id keeps the serialized form stable across builds of this class.
     */
    private static final long serialVersionUID = 3L;
    public final int concurrencyLevel;
    public final ReferenceStrength keyStrength;
    public final ReferenceStrength valueStrength;
    public final Equivalence keyEquivalence;
    /**
     * It is transient, so default Java serialization writes only the four final settings; after
     * default deserialization this field is null until it is set again.
     */
    public transient ConcurrentMap backingMap;

    public MapSerializationProxy(final ReferenceStrength ks, final ReferenceStrength vs,
                          final Equivalence keyEquivalence, final int concurrencyLevel, final ConcurrentMap delegate) {
        this.keyStrength = ks;
        this.valueStrength = vs;
        this.keyEquivalence = keyEquivalence;
        this.concurrencyLevel = concurrencyLevel;
        this.backingMap = delegate;
    }

    @Override
    public final Object f() {
        return this.backingMap;
    }

    @Override
    public final Map g_4() {
        return this.backingMap;
    }

    @Override
    public final ConcurrentMap h_4() {
        return this.backingMap;
    }
}
