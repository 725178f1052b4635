package Gallery;

import com.brilevia.gallery.activity.AllAlbumActivity;
import com.brilevia.gallery.callback.ClubOnUpdateImages;

/** After albums of the all-albums screen are deleted: empties the selection and rebuilds the grid. */
public final class ClubAllAlbumCallbackImpl implements ClubOnUpdateImages {
    public final AllAlbumActivity activity;
    public final int kind;

    public ClubAllAlbumCallbackImpl(AllAlbumActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onImagesUpdated() {
        activity.selectedFolders.clear();
        activity.clearSelection();
        activity.refreshGrid();
    }
}
