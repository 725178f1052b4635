/*
 * On every scroll of the attached list, sets the activity's scroll-to-top button visible if the
 * list is below its top and gone if it is at offset zero.
 */
package com.brilevia.gallery.activity;

import android.view.View;

public final class ScrollTopTracker extends
		androidx.recyclerview.widget.RecyclerView.OnScrollListener {

	public final ClubViewAlbumActivity activity;

	@Override
	public final void onScrolled(
			androidx.recyclerview.widget.RecyclerView recyclerView, int i, int j) {
		// Only the current vertical offset is tested; the scroll deltas i and j play no part.
		if (recyclerView.computeVerticalScrollOffset() > 0) {
			activity.ivScrollTop.setVisibility(View.VISIBLE);
			return;
		} else {
			activity.ivScrollTop.setVisibility(View.GONE);
			return;
		}
	}

	public ScrollTopTracker(ClubViewAlbumActivity albumPhotoViewActivity) {
		activity = albumPhotoViewActivity;
	}
}
