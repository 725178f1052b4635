package Gallery;

import com.brilevia.gallery.callback.ClubOnUpdateImages;
import com.brilevia.gallery.fragment.ClubPhotoFragment;

/** After the selected folders of the Albums tab are deleted: empties the selection and reloads the list. */
public final class ClubAllPhotosCallbackImpl implements ClubOnUpdateImages {
    public final ClubPhotoFragment fragment;
    public final int kind;

    public ClubAllPhotosCallbackImpl(ClubPhotoFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onImagesUpdated() {
        fragment.selectedFolders.clear();
        fragment.resetToolbar();
        fragment.refreshPhotos();
    }
}
