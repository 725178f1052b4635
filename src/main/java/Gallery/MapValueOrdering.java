package Gallery;

import com.google.common.collect.Ordering;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Orders a set of keys based on properties of their associated map values.
 */
public final class MapValueOrdering extends Ordering {

    public final Comparator valueComparator;

    public final Map map;

    public MapValueOrdering(MappedPair valueComparator, HashMap map) {
        this.valueComparator = valueComparator;
        this.map = map;
    }

    @Override public final int compare(Object a, Object b) {
        // A key that is missing from the map, or mapped to null, makes compare throw
        // NullPointerException instead of sorting it.
        return valueComparator.compare(Objects.requireNonNull(map.get(a)), Objects.requireNonNull(map.get(b)));
    }
}
