/*
 * Acts as the reverse side of a two-way map. Key checks are delegated to the inverse map's value
 * check and value checks to its key check, so each side validates with the other's rules. delegate
 * returns the forward map, and the values view is built once and cached. Serialization stores only
 * the inverse reference, which readResolve follows back.
 */
package Gallery;

import com.google.common.annotations.GwtIncompatible;
import com.google.common.annotations.J2ktIncompatible;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Collection;
import java.util.Objects;

public final class InverseBiMap extends AbstractBiMap {
    @GwtIncompatible
    @J2ktIncompatible
    private static final long serialVersionUID = 0L;

    @GwtIncompatible
    @J2ktIncompatible
    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
        stream.defaultReadObject();
        Object object = stream.readObject();
        // A null inverse fails here with NullPointerException instead of producing a view with no
        // map to defer to.
        Objects.requireNonNull(object);
        this.inverse = (AbstractBiMap) object;
    }

    @GwtIncompatible
    @J2ktIncompatible
    private void writeObject(ObjectOutputStream stream) throws IOException {
        stream.defaultWriteObject();
        stream.writeObject(this.inverse);
    }

    @Override
    public final Object checkKey(Object v) {
        return this.inverse.checkValue(v);
    }

    @Override
    public final Object checkValue(Object k) {
        return this.inverse.checkKey(k);
    }

    @Override
    public final Object delegate() {
        return this.forward;
    }

    @GwtIncompatible
    @J2ktIncompatible
    public Object readResolve() {
        // The deserialized object is replaced by the inverse of the restored inverse, which is the
        // view that map links back to.
        return this.inverse.inverse;
    }

    @Override
    public final Collection values() {
        MapViewSet mapViewSet = this.valuesView;
        // The view is created on the first call and cached in valuesView, so every later call
        // returns the same object.
        if (mapViewSet == null) {
            mapViewSet = new MapViewSet(this, 1, 0);
            this.valuesView = mapViewSet;
        }
        return mapViewSet;
    }
}
