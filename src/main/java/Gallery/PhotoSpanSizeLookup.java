package Gallery;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brilevia.gallery.fragment.ClubViewAllPhotosFragment;

/**
 * The month grid has two columns: a year header (view type 0) takes both, a month one.
 */
public final class PhotoSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final ClubViewAllPhotosFragment fragment;

    public PhotoSpanSizeLookup(ClubViewAllPhotosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {
        RecyclerView.Adapter adapter = fragment.monthAdapter;
        if (adapter != null && position < adapter.getItemCount() && adapter.getItemViewType(position) == 0) {
            return 2;
        }
        return 1;
    }
}
