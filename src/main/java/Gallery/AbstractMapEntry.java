/*
 * Base Map.Entry that builds equals, hashCode and toString from the subclass's getKey and
 * getValue, and rejects setValue.
 */
package Gallery;

import com.google.common.base.Objects;

import java.util.Map;

public abstract class AbstractMapEntry implements Map.Entry {
    @Override // java.util.Map.Entry
    public boolean equals(Object object) {
        if (object instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) object;
            if (Objects.a(getKey(), entry.getKey()) && Objects.a(getValue(), entry.getValue())) {
                return true;
            }
        }
        return false;
    }

    @Override // java.util.Map.Entry
    public int hashCode() {
        Object key = getKey();
        Object value = getValue();
        // Null parts hash as 0, so key "a" with a null value hashes to "a".hashCode(), and
        // toString gives "a=null".
        return (key == null ? 0 : key.hashCode()) ^ (value != null ? value.hashCode() : 0);
    }

    @Override // java.util.Map.Entry
    public Object setValue(Object value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final String toString() {
        return ((Object) getKey()) + "=" + ((Object) getValue());
    }
}
