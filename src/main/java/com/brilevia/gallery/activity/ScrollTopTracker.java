package com.brilevia.gallery.activity;

/**
 * Shows the scroll-to-top button only while the list is scrolled past its top. Offset 0 hides it.
 */
public final class ScrollTopTracker extends
		androidx.recyclerview.widget.RecyclerView.OnScrollListener {

	public final ClubViewAlbumActivity activity;

	@Override
	public final void onScrolled(
			androidx.recyclerview.widget.RecyclerView recyclerView, int i, int j) {
		if (recyclerView.computeVerticalScrollOffset() > 0) {
			activity.ivScrollTop.setVisibility(0);
			return;
		} else {
			activity.ivScrollTop.setVisibility(8);
			return;
		}
	}

	public ScrollTopTracker(ClubViewAlbumActivity albumPhotoViewActivity) {
		activity = albumPhotoViewActivity;
	}
}
