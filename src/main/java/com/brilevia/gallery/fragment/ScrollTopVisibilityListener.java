/*
 * Keeps the fragment's scroll-to-top button in step with the list position: any vertical scroll
 * offset above 0 makes it visible, and being back at the very top, offset 0, hides it again.
 */
package com.brilevia.gallery.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollTopVisibilityListener extends RecyclerView.OnScrollListener {
    public final ClubViewAllPhotosFragment fragment;

    public ScrollTopVisibilityListener(ClubViewAllPhotosFragment fragment) {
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
