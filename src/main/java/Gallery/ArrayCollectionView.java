/*
 * Wraps an androidx ArrayMap or ArraySet as a CollectionBase, passing the container's d field to
 * the superclass and recording a type code; a set always gets type 2.
 */
package Gallery;

import androidx.collection.ArrayMap;
import androidx.collection.ArraySet;

public final class ArrayCollectionView extends CollectionBase {
    public final int type;
    public final Object collection;

    public ArrayCollectionView(ArrayMap map, int type) {
        super(map.d);
        this.type = type;
        this.collection = map;
    }

    public ArrayCollectionView(ArraySet set) {
        super(set.d);
        this.type = 2;
        this.collection = set;
    }
}
