package Gallery;

import android.content.Intent;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.brilevia.gallery.R;
import com.brilevia.gallery.activity.AllAlbumActivity;
import com.brilevia.gallery.activity.ClubCreateAlbumActivity;
import com.brilevia.gallery.activity.ClubViewAlbumActivity;
import com.brilevia.gallery.adapter.ClubAllPhotosAlbumAdapter;
import com.brilevia.gallery.callback.ClubOnLongPressPhoto;
import com.brilevia.gallery.callback.ClubOnUpdateImages;
import com.brilevia.gallery.utility.ClubUtil;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The callbacks of the all-albums screen, chosen by kind: 0 opens a tapped album, 1 follows the
 * selection mode, 2 and 3 are the options and view menus, 4 refreshes after a delete.
 */
public final class AdapterCallback implements ClubAllPhotosAlbumAdapter.OnItemClickListener, ClubOnLongPressPhoto, PopupMenu.OnMenuItemClickListener, ClubOnUpdateImages {
    public final AllAlbumActivity activity;
    public final int kind;

    public AdapterCallback(AllAlbumActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onItemClick(int position, String folderName) {
        activity.startActivity(new Intent(activity, ClubViewAlbumActivity.class).putExtra("album", position).putExtra("AlbumName", folderName).putExtra("Is_from", "other"));
    }

    @Override
    public final void onSelectionModeChanged(boolean isSelection) {
        activity.refreshSelectionBar();
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.action_new) {
            activity.startActivity(new Intent(activity, ClubCreateAlbumActivity.class));
            return true;
        } else if (itemId == R.id.action_delete) {
            activity.deleteButton.performClick();
            return true;
        }
        return itemId == R.id.action_select;
    }

    @Override
    public final void onImagesUpdated() {
        // After a delete the folders are read again and the grid rebuilt without a selection.
        activity.selectedFolders.clear();
        ClubUtil.loadFolders(activity, new AtomicBoolean(true));
        activity.clearSelection();
        activity.refreshGrid();
    }
}
