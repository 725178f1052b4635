package Gallery;

import com.brilevia.gallery.activity.ClubViewAlbumActivity;
import com.brilevia.gallery.callback.ClubOnLongPressPhoto;

/**
 * Follows the selection mode of the album adapters (grid, list and staggered, for each way the
 * album was opened): the toolbar switches between the selection count and the album name.
 */
public final class AlbumItemCallback implements ClubOnLongPressPhoto {
    public final int kind;
    public final ClubViewAlbumActivity activity;
    public final String albumName;

    public AlbumItemCallback(int kind, ClubViewAlbumActivity activity, String albumName) {
        this.kind = kind;
        this.activity = activity;
        this.albumName = albumName;
    }

    @Override
    public final void onSelectionModeChanged(boolean isSelection) {
        activity.setSelectionMode(albumName, isSelection);
    }
}
