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
    public final void onSelectionChanged(int start, int end, boolean isSelected) {
        Log.e("onSelectChange ", "start " + start + " end " + end);
        // Marks paths start through end inclusive with isSelected; if start > end nothing is
        // marked, but the count and adapter still refresh. Both indices must lie within imagePaths.
        while (start <= end) {
            activity.selectionMap.put(activity.imagePaths.get(start).path, isSelected);
            start++;
        }
        activity.updateSelectionCount(activity.imagePaths);
        this.activity.adapter.notifyDataSetChanged();
    }
}
