package Gallery;

import com.brilevia.gallery.callback.ClubOnUpdateImages;
import com.brilevia.gallery.fragment.ClubFavouriteFragment;

/**
 * Once the deleted favourites are in the recycle bin, the favourites screen drops them (kind 23).
 */
public final class FragmentActionCallback implements ClubOnUpdateImages {
    public final ClubFavouriteFragment fragment;
    public final int kind;

    public FragmentActionCallback(ClubFavouriteFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onImagesUpdated() {
        fragment.deleteSelected();
    }
}
