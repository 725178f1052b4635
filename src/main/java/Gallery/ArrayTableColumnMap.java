/*
 * Presents a Guava ArrayTable as an indexed view whose keys play the "Column" role, holding the
 * table that the value lookups consult.
 */
package Gallery;

import com.google.common.collect.ArrayTable;

public final class ArrayTableColumnMap extends AbstractArrayTableView {
    public final ArrayTable table;

    /**
     * The int argument is not stored. The table must be non-null, because the getClass call throws
     * NullPointerException otherwise.
     */
    public ArrayTableColumnMap(ArrayTable table, int i) {
        this.table = table;
        table.getClass();
    }

    @Override
    public final String getKeyRole() {
        return "Column";
    }

    @Override
    public final Object getValue(int index) {
        this.table.getClass();
        throw null;
    }

    @Override
    public final Object getValueForKey(Object key) {
        this.table.getClass();
        throw null;
    }
}
