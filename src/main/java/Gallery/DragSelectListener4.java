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
    public final void onSelectionChanged(int i, int i2, boolean z) {
        Log.e("onSelectChange ", "start " + i + " end " + i2);
        // Marks every index from i through i2 inclusive, refreshing the adapter for the current
        // view mode after each one. An unrecognised mode refreshes none. The count is updated once
        // at the end, even when i > i2.
        while (true) {
            ClubViewAlbumActivity clubViewAlbumActivity = this.activity;
            if (i <= i2) {
                String str = clubViewAlbumActivity.viewMode;
                clubViewAlbumActivity.selectionMap.put(((ClubPath) clubViewAlbumActivity.currentImages.get(i)).path, z);
                switch (str) {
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
                i++;
            } else {
                clubViewAlbumActivity.updateSelectionCount(clubViewAlbumActivity.currentImages);
                return;
            }
        }
    }
}
