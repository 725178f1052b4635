/*
 * Gives every RecyclerView item zero offsets on all four sides, so no spacing is added around
 * items.
 */
package Gallery;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ZeroItemOffsetDecoration extends RecyclerView.ItemDecoration {
    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView,
            RecyclerView.State state) {
        rect.set(0, 0, 0, 0);
    }
}
