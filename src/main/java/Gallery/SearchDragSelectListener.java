package Gallery;

import android.util.Log;

import com.brilevia.gallery.activity.SearchDataActivity;
import com.brilevia.gallery.model.ClubPath;
import com.brilevia.gallery.utility.ClubDragSelectTouchListener;

public final class SearchDragSelectListener implements ClubDragSelectTouchListener.OnAdvancedDragSelectListener {
    public final SearchDataActivity activity;

    public SearchDragSelectListener(SearchDataActivity searchDataActivity) {
        this.activity = searchDataActivity;
    }

    @Override // com.brilevia.gallery.utility.ClubDragSelectTouchListener.OnAdvancedDragSelectListener
    public final void onSelectionChanged(int i, int i2, boolean z) {
        Log.e("onSelectChange ", "start " + i + " end " + i2);
        // Marks paths i through i2 inclusive with z; if i > i2 nothing is marked, but the count
        // and adapter still refresh. Both indices must lie within imagePaths.
        while (i <= i2) {
            SearchDataActivity searchDataActivity = this.activity;
            searchDataActivity.selectionMap.put(((ClubPath) searchDataActivity.imagePaths.get(i)).path, z);
            i++;
        }
        SearchDataActivity searchDataActivity2 = this.activity;
        searchDataActivity2.updateSelectionCount(searchDataActivity2.imagePaths);
        this.activity.adapter.notifyDataSetChanged();
    }
}
