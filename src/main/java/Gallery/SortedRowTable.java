/*
 * Table whose row map is a SortedMap handed to the superclass with a supplier for each row's map.
 * sortedRowMap casts the superclass's d result to SortedMap and the override of d returns it,
 * while f returns a new RowMap over this table.
 */
package Gallery;

import com.google.common.base.Supplier;
import com.google.common.collect.RowSortedTable;

import java.util.Map;
import java.util.SortedMap;

public class SortedRowTable<R, C, V> extends com.google.common.collect.e0 implements RowSortedTable<R, C, V> {
    private static final long serialVersionUID = 0;

    @Override // com.google.common.collect.e0
    public Map<R, Map<C, V>> d() {
        return sortedRowMap();
    }

    @Override // com.google.common.collect.e0
    public final Map<R, Map<C, V>> f() {
        return new RowMap(this);
    }

    public SortedMap<R, Map<C, V>> sortedRowMap() {
        return (SortedMap) super.d();
    }

    public SortedRowTable(SortedMap<R, Map<C, V>> sortedMap, Supplier<? extends Map<C, V>> supplier) {
        super(sortedMap, supplier);
    }
}
