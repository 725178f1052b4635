package Gallery;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * The albums grid: the ad slot the fragment puts at position 5 takes the whole row.
 */
public final class GridSpanLookup extends GridLayoutManager.SpanSizeLookup {
    public final GridLayoutManager layoutManager;

    public GridSpanLookup(GridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public int getSpanSize(int position) {
        return position == 5 ? layoutManager.getSpanCount() : 1;
    }
}
