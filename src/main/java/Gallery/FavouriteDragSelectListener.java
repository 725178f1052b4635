/*
 * Applies a drag-selection range to the favourites screen's selection map, keyed by each item's
 * path, then recounts the selection and redraws the whole grid.
 */
package Gallery;

import com.brilevia.gallery.fragment.ClubFavouriteFragment;
import com.brilevia.gallery.model.ClubPath;
import com.brilevia.gallery.utility.ClubDragSelectTouchListener;

/**
 * Drag selection on the favourites grid: marks the range by path, then refreshes the count and
 * the grid.
 */
public final class FavouriteDragSelectListener implements ClubDragSelectTouchListener.OnAdvancedDragSelectListener {
    public final ClubFavouriteFragment fragment;

    public FavouriteDragSelectListener(ClubFavouriteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSelectionChanged(int start, int end, boolean isSelected) {
        // Both ends are inclusive, so a drag from 2 to 4 marks three items; since entries are
        // keyed by path, items sharing a path share one entry.
        for (int i = start; i <= end; i++) {
            fragment.selectionMap.put(((ClubPath) ClubFavouriteFragment.favouriteItems.get(i)).path, isSelected);
        }
        ClubFavouriteFragment.updateSelectionCount(fragment, ClubFavouriteFragment.favouriteItems);
        ClubFavouriteFragment.photoAdapter.notifyDataSetChanged();
    }
}
