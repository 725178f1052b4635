package Gallery;

import androidx.recyclerview.widget.GridLayoutManager;

import com.brilevia.gallery.activity.ClubCreateAlbumActivity;

/**
 * A date header (view type 0) of the create-album grid takes the whole row, a photo one column.
 */
public final class CreateAlbumSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final ClubCreateAlbumActivity activity;
    public final GridLayoutManager layoutManager;

    public CreateAlbumSpanSizeLookup(ClubCreateAlbumActivity activity, GridLayoutManager layoutManager) {
        this.activity = activity;
        this.layoutManager = layoutManager;
    }

    @Override
    public int getSpanSize(int position) {
        return activity.adapter.getItemViewType(position) == 0 ? layoutManager.getSpanCount() : 1;
    }
}
