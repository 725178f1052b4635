/*
 * Passes the create-album grid's callbacks to its activity. A tap or a change of selection mode
 * recounts the selection against ClubUtil.syncedMediaList. A long press hands the item's position
 * to the activity's drag-select listener.
 */
package Gallery;

import com.brilevia.gallery.activity.ClubCreateAlbumActivity;
import com.brilevia.gallery.callback.ClubOnClickRcvClick;
import com.brilevia.gallery.callback.ClubOnLongPressPhoto;
import com.brilevia.gallery.callback.ClubOnLongPressSelection;
import com.brilevia.gallery.utility.ClubUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

/**
 * The create-album grid's callbacks: a tap or a selection change shows the selected count, a long
 * press starts drag selection.
 */
public final class CreateAlbumChoiceListener implements ClubOnClickRcvClick, ClubOnLongPressPhoto, ClubOnLongPressSelection {
    public final ClubCreateAlbumActivity activity;

    public CreateAlbumChoiceListener(ClubCreateAlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onImageClick(int position, SimpleDraweeView simpleDraweeView, String albumName) {
        // The position, view and album name are ignored; only the count shown is refreshed.
        activity.updateSelectionCount((ArrayList) ClubUtil.syncedMediaList);
    }

    @Override
    public void onSelectionModeChanged(boolean isFolder) {
        activity.updateSelectionCount((ArrayList) ClubUtil.syncedMediaList);
    }

    @Override
    public void onItemLongClick(int position) {
        // The listener is read from the activity at each press, so it must be set before the first
        // long press.
        activity.dragSelectListener.startDragSelection(position);
    }
}
