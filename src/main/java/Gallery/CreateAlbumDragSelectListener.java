/*
 * Marks or unmarks every item from start to end of the create-album adapter, both ends included.
 * Each item is stored in the activity's selection map under its name. The grid is then redrawn
 * once and the selection recounted.
 */
package Gallery;

import com.brilevia.gallery.activity.ClubCreateAlbumActivity;
import com.brilevia.gallery.model.ClubAllImage;
import com.brilevia.gallery.utility.ClubDragSelectTouchListener;
import com.brilevia.gallery.utility.ClubUtil;

import java.util.ArrayList;

/**
 * Applies a drag-selection range of the create-album grid to its selection map, keyed by name.
 */
public final class CreateAlbumDragSelectListener implements ClubDragSelectTouchListener.OnDragSelectListener {
    public final ClubCreateAlbumActivity activity;

    public CreateAlbumDragSelectListener(ClubCreateAlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectionChanged(int start, int end, boolean isSelected) {
        for (int i = start; i <= end; i++) {
            // Keyed by name, so items with equal names share one map entry.
            activity.selectedItems.put(((ClubAllImage) activity.adapter.items.get(i)).name, isSelected);
        }
        activity.adapter.notifyDataSetChanged();
        activity.updateSelectionCount((ArrayList) ClubUtil.syncedMediaList);
    }
}
