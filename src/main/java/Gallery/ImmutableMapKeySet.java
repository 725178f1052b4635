/*
 * Presents an ImmutableMap's keys as a Guava ImmutableSet: contains and size go to the map, while
 * iteration and copying into arrays go to a list passed in with it.
 */
package Gallery;

import com.google.common.annotations.GwtIncompatible;
import com.google.common.annotations.J2ktIncompatible;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.UnmodifiableIterator;

import java.util.Iterator;

public final class ImmutableMapKeySet extends ImmutableSet {
    public final transient ImmutableMap map;
    public final transient ImmutableList list;

    /**
     * The list must hold exactly the map's keys, each once, or size and iteration will disagree.
     */
    public ImmutableMapKeySet(ImmutableMap map, RegularImmutableList regularImmutableList) {
        this.map = map;
        this.list = regularImmutableList;
    }

    @Override
    public final ImmutableList a() {
        return this.list;
    }

    @Override
    public final int b(int offset, Object[] array) {
        return this.list.b(offset, array);
    }

    @Override
    public final boolean contains(Object obj) {
        // True only when the map has a value for obj; ImmutableMap holds no null values, so this
        // matches key membership, and a null obj gives false.
        if (this.map.get(obj) != null) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean f() {
        return true;
    }

    @Override
    public final UnmodifiableIterator g_4() {
        return this.list.listIterator(0);
    }

    @Override
    public final Iterator iterator() {
        return g_4();
    }

    @Override
    public final int size() {
        return this.map.size();
    }

    @Override
    @GwtIncompatible
    @J2ktIncompatible
    public Object writeReplace() {
        return super.writeReplace();
    }
}
