/*
 * Toggles the fragment's scroll-to-top button on each scroll callback from the list's computed
 * vertical offset: visible once the content is scrolled down by any amount, gone when the offset
 * returns to 0.
 */
package com.brilevia.gallery.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollTopVisibilityTracker extends RecyclerView.OnScrollListener {
    public final ClubViewAllPhotosFragment fragment;

    public ScrollTopVisibilityTracker(ClubViewAllPhotosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (recyclerView.computeVerticalScrollOffset() > 0) {
            this.fragment.ivScrollTop.setVisibility(View.VISIBLE);
        } else {
            this.fragment.ivScrollTop.setVisibility(View.GONE);
        }
    }
}
