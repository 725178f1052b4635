/*
 * Applies range changes from a drag-select gesture to the recycle-bin fragment. Each position in
 * the range sets the fragment's per-thumbnail selection state, and once the range is done the
 * selected count is recomputed from the static trash list.
 */
package Gallery;

import com.brilevia.gallery.fragment.ClubRecycleBinFragment;
import com.brilevia.gallery.model.ClubPath;
import com.brilevia.gallery.utility.ClubDragSelectTouchListener;

public final class DragSelectListener2 implements ClubDragSelectTouchListener.OnAdvancedDragSelectListener {
    public final ClubRecycleBinFragment fragment;

    public DragSelectListener2(ClubRecycleBinFragment recycleBinFragment) {
        this.fragment = recycleBinFragment;
    }

    @Override // com.brilevia.gallery.utility.ClubDragSelectTouchListener.OnAdvancedDragSelectListener
    public final void onSelectionChanged(int start, int end, boolean selected) {
        int position = start;
        while (true) {
            // Both ends are inclusive: start 2 and end 4 set items 2, 3 and 4. If start is greater
            // than end, no item changes, but the count is still recomputed.
            if (position <= end) {
                // Selection is keyed by thumbnail, so trash items that share a thumbnail also
                // share one state.
                fragment.selectionStates.put(ClubRecycleBinFragment.trashItems.get(position).thumbnail, selected);
                // The adapter is notified inside the loop, once for each position in the range.
                fragment.recycleBinAdapter.notifyDataSetChanged();
                position++;
            } else {
                fragment.updateSelectedCount(ClubRecycleBinFragment.trashItems);
                return;
            }
        }
    }
}
