/*
 * Marks or unmarks items start through end of ClubUtil.duplicateImages, both ends included, in the
 * duplicates fragment's selection map by name. It then redraws the grid and recounts the selection
 * from the same shared list.
 */
package Gallery;

import com.brilevia.gallery.fragment.ClubDuplicateFragment;
import com.brilevia.gallery.utility.ClubDragSelectTouchListener;
import com.brilevia.gallery.utility.ClubUtil;

/**
 * Applies drag-selection ranges of the duplicates grid to its selection map, keyed by name.
 */
public final class DragSelectListener3 implements ClubDragSelectTouchListener.OnDragSelectListener {
    public final ClubDuplicateFragment fragment;

    public DragSelectListener3(ClubDuplicateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelectionChanged(int start, int end, boolean isSelected) {
        for (int i = start; i <= end; i++) {
            // Items with equal names share one map entry.
            fragment.selectionMap.put(ClubUtil.duplicateImages.get(i).name, isSelected);
        }
        fragment.duplicateAdapter.notifyDataSetChanged();
        fragment.updateSelectionCount(ClubUtil.duplicateImages);
    }
}
