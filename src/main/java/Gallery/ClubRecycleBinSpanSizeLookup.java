/*
 * Gives a grid's first item a full row and every other item one span.
 */
package Gallery;

import androidx.recyclerview.widget.GridLayoutManager;

import com.brilevia.gallery.fragment.ClubRecycleBinFragment;

public final class ClubRecycleBinSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final ClubRecycleBinFragment fragment;
    public final GridLayoutManager layoutManager;

    public ClubRecycleBinSpanSizeLookup(ClubRecycleBinFragment clubRecycleBinFragment, GridLayoutManager gridLayoutManager) {
        this.fragment = clubRecycleBinFragment;
        this.layoutManager = gridLayoutManager;
    }

    @Override // androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup
    public final int getSpanSize(int i) {
        // getClass throws NullPointerException if recycleBinAdapter is null, so the fragment must
        // have its adapter set before layout asks for span sizes. Example: with a span count of 3,
        // position 0 returns 3 and position 5 returns 1.
        this.fragment.recycleBinAdapter.getClass();
        boolean isHeader = i == 0;
        if (!isHeader) {
            return !isHeader ? 1 : 0;
        }
        // The first item spans the whole row
        return this.layoutManager.getSpanCount();
    }
}
