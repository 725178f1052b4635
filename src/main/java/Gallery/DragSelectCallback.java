package Gallery;

import com.brilevia.gallery.callback.ClubOnLongPressSelection;
import com.brilevia.gallery.utility.ClubDragSelectTouchListener;

/**
 * A long press on an item starts drag selection from that item, in every screen (kind).
 */
public final class DragSelectCallback implements ClubOnLongPressSelection {
    public final ClubDragSelectTouchListener touchListener;
    public final int kind;

    public DragSelectCallback(ClubDragSelectTouchListener touchListener, int kind) {
        this.touchListener = touchListener;
        this.kind = kind;
    }

    @Override
    public void onItemLongClick(int position) {
        touchListener.startDragSelection(position);
    }
}
