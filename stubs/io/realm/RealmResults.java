// Stand-in for Realm: the rows that a RealmQuery found, in the query's order.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class RealmResults<E> extends AbstractList<E> {
    private final List<E> rows;

    RealmResults(List<E> rows) {
        this.rows = rows;
    }

    @Override
    public E get(int location) {
        return rows.get(location);
    }

    @Override
    public int size() {
        return rows.size();
    }

    /** Deletes every row of these results from the store; only inside a write transaction. */
    public boolean deleteAllFromRealm() {
        for (E row : new ArrayList<>(rows)) {
            Realm.deleteObject(row);
        }
        boolean any = !rows.isEmpty();
        rows.clear();
        return any;
    }
}
