/*
 * Keeps a two-way map as a pair of linked objects: this one owns the forward map, and an
 * InverseBiMap made in init owns the backward map and points back here. The mutators put, remove
 * and clear write both maps, so each key→value pair has a matching value→key pair. containsValue
 * is answered from the other side's keys. The key, entry and value views are built on first use
 * and then cached. init must run once before any other call, because both maps are null until
 * then.
 */
package Gallery;

import com.google.common.annotations.GwtIncompatible;
import com.google.common.annotations.J2ktIncompatible;
import com.google.common.base.Objects;
import com.google.common.base.Preconditions;
import com.google.common.collect.BiMap;
import com.google.common.collect.ForwardingMap;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.Collection;
import java.util.EnumMap;
import java.util.Map;
import java.util.Set;

public abstract class AbstractBiMap extends ForwardingMap implements BiMap, Serializable {
    @GwtIncompatible
    @J2ktIncompatible
    private static final long serialVersionUID = 0;
    /**
     * Null until init; it is also the map that f and g_4 return for forwarding.
     */
    public transient Map forward;
    public transient AbstractBiMap inverse;
    public transient KeySetView2 keySetView;
    public transient MapViewSet entrySetView;
    public transient MapViewSet valuesView;

    @Override
    public final void clear() {
        this.forward.clear();
        this.inverse.forward.clear();
    }

    public abstract Object checkKey(Object key);

    public Object checkValue(Object value) {
        return value;
    }

    @Override
    public final boolean containsValue(Object value) {
        // Looks the value up among the inverse's keys instead of scanning the forward values.
        return this.inverse.containsKey(value);
    }

    @Override // java.util.Map
    public final Set entrySet() {
        MapViewSet mapViewSet = this.entrySetView;
        if (mapViewSet == null) {
            mapViewSet = new MapViewSet(this, 0, 0);
            this.entrySetView = mapViewSet;
        }
        return mapViewSet;
    }

    @Override
    public Object f() {
        return this.forward;
    }

    @Override
    public final Map g_4() {
        return this.forward;
    }

    public final void init(EnumMap forwardMap, AbstractMap backwardMap) {
        // Passes Preconditions these conditions: neither side is set yet, both maps are empty, and
        // they are distinct objects.
        Preconditions.l(this.forward == null);
        Preconditions.l(this.inverse == null);
        Preconditions.b(forwardMap.isEmpty());
        Preconditions.b(backwardMap.isEmpty());
        Preconditions.b(forwardMap != backwardMap);
        this.forward = forwardMap;
        // The two sides share only the maps: the inverse's forward is backwardMap and its inverse
        // is this.
        InverseBiMap inverseBiMap = new InverseBiMap();
        inverseBiMap.forward = backwardMap;
        inverseBiMap.inverse = this;
        this.inverse = inverseBiMap;
    }

    @Override // java.util.Map
    public final Set keySet() {
        KeySetView2 keySetView2 = this.keySetView;
        if (keySetView2 == null) {
            keySetView2 = new KeySetView2(this);
            this.keySetView = keySetView2;
        }
        return keySetView2;
    }

    @Override // com.google.common.collect.BiMap
    public Object put(Object key, Object value) {
        checkKey(key);
        checkValue(value);
        boolean containsKey = containsKey(key);
        // Re-putting the current mapping returns early, so the value check below doesn't count the
        // key's own value as a clash.
        if (containsKey && Objects.a(value, get(key))) {
            return value;
        }
        boolean valuePresent = this.inverse.containsKey(value);
        Preconditions.f(!valuePresent, "value already present: %s", value);
        Object oldValue = this.forward.put(key, value);
        // Example: with {a→1}, put(a, 2) stores a→2 and returns 1, then drops 1→a from the inverse
        // and adds 2→a.
        if (containsKey) {
            this.inverse.forward.remove(oldValue);
        }
        this.inverse.forward.put(value, key);
        return oldValue;
    }

    @Override // java.util.Map
    public final void putAll(Map map) {
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }

    @Override // java.util.Map
    public final Object remove(Object key) {
        if (!containsKey(key)) {
            return null;
        }
        // The containsKey test above lets an absent key return null without touching the inverse.
        Object remove = this.forward.remove(key);
        this.inverse.forward.remove(remove);
        return remove;
    }

    @Override // java.util.Map
    public Collection values() {
        MapViewSet mapViewSet = this.valuesView;
        if (mapViewSet == null) {
            mapViewSet = new MapViewSet(this, 1, 0);
            this.valuesView = mapViewSet;
        }
        return mapViewSet;
    }
}
