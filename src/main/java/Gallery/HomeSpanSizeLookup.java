/*
 * Span lookup for the photos grid that reads the fragment's static adapter and column count rather
 * than the fragment it holds.
 */
package Gallery;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brilevia.gallery.fragment.ClubViewAllPhotosFragment;

/**
 * Date headers (view type 0) take the whole row; photos take one column.
 */
public final class HomeSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final ClubViewAllPhotosFragment fragment;

    public HomeSpanSizeLookup(ClubViewAllPhotosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {
        RecyclerView.Adapter adapter = ClubViewAllPhotosFragment.sHomeAdapter;
        // A null adapter or an out-of-range position falls back to one column; with sColumnCount
        // at 4, a view-type-0 row fills all 4 columns.
        if (adapter != null && position < adapter.getItemCount() && adapter.getItemViewType(position) == 0) {
            return ClubViewAllPhotosFragment.sColumnCount;
        }
        return 1;
    }
}
