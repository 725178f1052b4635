package Gallery;

import com.brilevia.gallery.adapter.ClubAllPhotosAlbumAdapter;
import com.brilevia.gallery.callback.ClubOnUpdateImages;

/** After the folders are loaded again in the new sort order: redraws the all-albums grid. */
public final class ClubAllPhotoCallback implements ClubOnUpdateImages {
    public final ClubAllPhotosAlbumAdapter adapter;
    public final int kind;

    public ClubAllPhotoCallback(ClubAllPhotosAlbumAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public final void onImagesUpdated() {
        adapter.notifyDataSetChanged();
    }
}
