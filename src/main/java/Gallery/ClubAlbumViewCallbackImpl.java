package Gallery;

import com.brilevia.gallery.activity.ClubViewAlbumActivity;
import com.brilevia.gallery.callback.ClubOnUpdateImages;

/** After photos of an open album are deleted: leaves selection mode and loads the album again. */
public final class ClubAlbumViewCallbackImpl implements ClubOnUpdateImages {
    public final ClubViewAlbumActivity activity;
    public final int kind;

    public ClubAlbumViewCallbackImpl(ClubViewAlbumActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onImagesUpdated() {
        activity.clearSelection();
        activity.loadImagesAsync();
    }
}
