package Gallery;

import com.brilevia.gallery.activity.ClubViewAlbumActivity;
import com.brilevia.gallery.model.ClubPath;
import com.brilevia.gallery.utility.ClubDragSelectTouchListener;

import java.util.ArrayList;

/**
 * Drag selection over the list of the copy view, which is not currentImages: marks the range by
 * path, refreshes the adapters and the selection count.
 */
public final class CopyDragSelectCallback implements ClubDragSelectTouchListener.OnAdvancedDragSelectListener {
    public final ClubViewAlbumActivity activity;
    public final ArrayList images;

    public CopyDragSelectCallback(ClubViewAlbumActivity activity, ArrayList images) {
        this.activity = activity;
        this.images = images;
    }

    @Override
    public final void onSelectionChanged(int start, int end, boolean isSelected) {
        for (int i = start; i <= end; i++) {
            activity.selectionMap.put(((ClubPath) images.get(i)).path, isSelected);
        }
        ClubViewAlbumActivity.gridAdapter.notifyDataSetChanged();
        ClubViewAlbumActivity.listAdapter.notifyDataSetChanged();
        ClubViewAlbumActivity.staggeredAdapter.notifyDataSetChanged();
        activity.updateSelectionCount(images);
    }
}
