/*
 * Adds horizontal gaps of spacing pixels: every item but the last gets the gap on its right, and
 * the last gets it on its left.
 */
package com.brilevia.gallery.utility;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ClubSpacesItemDecoration extends RecyclerView.ItemDecoration {
	public int spacing;

	@Override
	public void getItemOffsets(Rect outRect, View view,
	                           RecyclerView parent, RecyclerView.State state) {
		final int itemPosition = parent.getChildAdapterPosition(view);
		final int totalCount = state.getItemCount();

		// With 3 items and spacing 8, items 0 and 1 get right 8 and item 2 gets left 8, so the gap
		// before item 2 is 16.
		final int bottom = totalCount - 1;

		if (itemPosition == bottom) {
			outRect.left = spacing;
			outRect.right = 0;
		} else {
			outRect.right = spacing;
			outRect.left = 0;
		}

	}
}
