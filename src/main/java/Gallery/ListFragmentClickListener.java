/*
 * Item-click listener bound to a ListFragment. onItemClick casts the source AdapterView to
 * ListView, so any other AdapterView type would raise ClassCastException.
 */
package Gallery;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.ListFragment;

public final class ListFragmentClickListener implements AdapterView.OnItemClickListener {
    public final ListFragment fragment;

    public ListFragmentClickListener(ListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView adapter, View view, int position, long id) {
        ListView listView = (ListView) adapter;
        this.fragment.getClass();
    }
}
