/*
 * Looks up elements by index in an array reached through the backing object, which is also handed
 * to the superclass.
 */
package Gallery;

import com.google.common.base.Preconditions;

public final class IndexedListView extends IndexedListBase {
    public final com.google.common.collect.b backing;

    public IndexedListView(com.google.common.collect.b backing) {
        super(backing);
        this.backing = backing;
    }

    @Override
    public final Object getElement(int index) {
        com.google.common.collect.O elements = this.backing.d;
        Preconditions.h(index, elements.c);
        return elements.a[index];
    }
}
