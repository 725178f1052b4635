package Gallery;

import com.brilevia.gallery.activity.ClubViewAlbumActivity;
import com.brilevia.gallery.adapter.ClubPhotosAlbumAdapter;
import com.brilevia.gallery.callback.ClubOnUpdateImages;

/**
 * Album screen callbacks: kinds 0 and 3 reload the album once the media load ends, kind 1 shows
 * the album tapped in the album strip.
 */
public final class AlbumDeleteCallback implements ClubOnUpdateImages, ClubPhotosAlbumAdapter.OnItemClickListener {
    public final ClubViewAlbumActivity activity;
    public final int kind;

    public AlbumDeleteCallback(ClubViewAlbumActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onImagesUpdated() {
        activity.loadMainData();
    }

    @Override
    public final void onItemClick(int position, String folderName) {
        activity.updateListResult(position, folderName);
    }
}
