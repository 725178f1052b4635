/*
 * Turns drag-select ranges on the status grid into entries of the activity's selection map, then
 * refreshes the grid and the selected count.
 */
package Gallery;

import com.brilevia.gallery.activity.ClubWhatsAppStatus;
import com.brilevia.gallery.model.ClubPath;
import com.brilevia.gallery.utility.ClubDragSelectTouchListener;

/**
 * Applies drag-selection ranges of the status grid to its selection map, keyed by path.
 */
public final class StatusDragListener implements ClubDragSelectTouchListener.OnDragSelectListener {
    public final ClubWhatsAppStatus activity;

    public StatusDragListener(ClubWhatsAppStatus activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectionChanged(int start, int end, boolean isSelected) {
        // Both ends are inclusive: start 2, end 4 writes three entries, selecting or clearing them
        // together.
        for (int i = start; i <= end; i++) {
            activity.selectionMap.put(((ClubPath) ClubWhatsAppStatus.statusFiles.get(i)).path, isSelected);
        }
        // The whole grid is redrawn and the count recomputed from the full list after each range.
        activity.adapter.notifyDataSetChanged();
        activity.updateSelectionCount(ClubWhatsAppStatus.statusFiles);
    }
}
