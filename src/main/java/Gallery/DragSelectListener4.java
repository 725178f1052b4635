package Gallery;

import android.util.Log;

import com.brilevia.gallery.activity.ClubViewAlbumActivity;
import com.brilevia.gallery.model.ClubPath;
import com.brilevia.gallery.utility.ClubDragSelectTouchListener;

/**
 * Applies drag-selection ranges from the touch listener to the album activity's selection map,
 * keyed by path.
 */
public final class DragSelectListener4 implements ClubDragSelectTouchListener.OnAdvancedDragSelectListener {
    public final ClubViewAlbumActivity activity;

    public DragSelectListener4(ClubViewAlbumActivity clubViewAlbumActivity) {
        this.activity = clubViewAlbumActivity;
    }

    @Override
    public final void onSelectionChanged(int start, int end, boolean selected) {
        Log.e("onSelectChange ", "start " + start + " end " + end);
        // Marks every index from start through end inclusive, refreshing the adapter for the
        // current view mode after each one. An unrecognised mode refreshes none. The count is
        // updated once at the end, even when start > end.
        while (true) {
            if (start <= end) {
                String viewMode = activity.viewMode;
                activity.selectionMap.put(((ClubPath) activity.currentImages.get(start)).path, selected);
                switch (viewMode) {
                    case "grid":
                        ClubViewAlbumActivity.gridAdapter.notifyDataSetChanged();
                        break;
                    case "list":
                        ClubViewAlbumActivity.listAdapter.notifyDataSetChanged();
                        break;
                    case "stag":
                        ClubViewAlbumActivity.staggeredAdapter.notifyDataSetChanged();
                        break;
                }
                start++;
            } else {
                activity.updateSelectionCount(activity.currentImages);
                return;
            }
        }
    }
}
