/*
 * Scroll listener for ClubDuplicateFragment's list. It shows ivScrollTop whenever the list is
 * scrolled away from the top and hides it at the top.
 */
package com.brilevia.gallery.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class DuplicateScrollListener extends RecyclerView.OnScrollListener {
    public final ClubDuplicateFragment duplicateFragment;

    public DuplicateScrollListener(ClubDuplicateFragment duplicateFragment) {
        this.duplicateFragment = duplicateFragment;
    }

    @Override
    public final void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        // The check uses the total vertical offset, not dy, so the icon follows the scroll
        // position rather than the scroll direction.
        if (recyclerView.computeVerticalScrollOffset() > 0) {
            duplicateFragment.ivScrollTop.setVisibility(View.VISIBLE);
        } else {
            duplicateFragment.ivScrollTop.setVisibility(View.GONE);
        }
    }
}
