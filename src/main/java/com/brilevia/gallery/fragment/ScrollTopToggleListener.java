/*
 * Shows the fragment's scroll-to-top button whenever the list is scrolled away from its top and
 * hides it at offset 0, checked on every scroll event.
 */
package com.brilevia.gallery.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollTopToggleListener extends RecyclerView.OnScrollListener {
    public final ClubViewAllPhotosFragment fragment;

    public ScrollTopToggleListener(ClubViewAllPhotosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        this.fragment.ivScrollTop.setVisibility(recyclerView.computeVerticalScrollOffset() > 0 ? View.VISIBLE : View.GONE);
    }
}
