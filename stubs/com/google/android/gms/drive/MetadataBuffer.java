// Stand-in for the Drive API: the metadata that a query of the local Drive folder found.
package com.google.android.gms.drive;

import com.google.android.gms.common.api.Releasable;
import java.util.Iterator;
import java.util.List;

public class MetadataBuffer implements Iterable<Metadata>, Releasable {
    private final List<Metadata> items;

    MetadataBuffer(List<Metadata> items) {
        this.items = items;
    }

    public Metadata get(int index) {
        return items.get(index);
    }

    public int getCount() {
        return items.size();
    }

    @Override
    public Iterator<Metadata> iterator() {
        return items.iterator();
    }

    @Override
    public void release() {
    }
}
