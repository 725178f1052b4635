package Gallery;

import com.brilevia.gallery.fragment.ClubRecentFragment;
import com.brilevia.gallery.model.ClubAllImage;
import com.brilevia.gallery.utility.ClubDragSelectTouchListener;

/**
 * Drag selection on the recent grid: marks the range by image name, then refreshes the count and
 * the grid.
 */
public final class RecentDragSelectListener implements ClubDragSelectTouchListener.OnAdvancedDragSelectListener {
    public final ClubRecentFragment fragment;

    public RecentDragSelectListener(ClubRecentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSelectionChanged(int start, int end, boolean isSelected) {
        for (int i = start; i <= end; i++) {
            fragment.selectedItems.put(ClubRecentFragment.recentAdapter.images.get(i).name, isSelected);
        }
        fragment.updateSelectedCount(ClubRecentFragment.recentAdapter.images);
        ClubRecentFragment.recentAdapter.notifyDataSetChanged();
    }
}
