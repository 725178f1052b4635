/*
 * Map.Entry view onto one slot of an AbstractArrayTableView. The key and value are not copied at
 * construction; each getKey or getValue call asks the table for them by the stored index.
 */
package Gallery;

public final class IndexedEntry extends AbstractMapEntry {
    public final AbstractArrayTableView source;
    public final int index;

    public IndexedEntry(AbstractArrayTableView abstractArrayTableView, int index) {
        this.source = abstractArrayTableView;
        this.index = index;
    }

    @Override // java.util.Map.Entry
    public final Object getKey() {
        return this.source.getKey(this.index);
    }

    @Override // java.util.Map.Entry
    public final Object getValue() {
        return this.source.getValue(this.index);
    }

    @Override // java.util.Map.Entry
    public final Object setValue(Object obj) {
        this.source.setValue(obj);
        throw null;
    }
}
