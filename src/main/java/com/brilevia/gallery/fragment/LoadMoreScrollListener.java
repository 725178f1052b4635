/*
 * Pages more media into the all-photos grid once the list can scroll no further down, and shows or
 * hides the fragment's scroll-to-top button on every scroll event. State lives on the fragment:
 * dataReady guards a load in progress, loadingFlag stops paging after an empty page, and
 * initialViewMode is the page index passed to ClubUtil.loadMediaPage.
 */
package com.brilevia.gallery.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brilevia.gallery.adapter.ClubHomeListAdapter;
import com.brilevia.gallery.model.ClubAllImage;
import com.brilevia.gallery.utility.ClubUtil;

import java.util.ArrayList;

public final class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    public final ClubViewAllPhotosFragment fragment;

    public LoadMoreScrollListener(ClubViewAllPhotosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // canScrollVertically(1) returning false means the bottom is reached; a load starts only
        // if none is running and paging has not ended.
        if (!recyclerView.canScrollVertically(1) && !this.fragment.dataReady && !this.fragment.loadingFlag) {
            this.fragment.dataReady = true;
            ArrayList onLoadMoreImagesClub = ClubUtil.loadMediaPage(this.fragment.initialViewMode);
            if (onLoadMoreImagesClub.isEmpty()) {
                // An empty page ends paging, as nothing in this listener resets loadingFlag.
                this.fragment.loadingFlag = true;
            } else {
                ClubHomeListAdapter adapter = ClubViewAllPhotosFragment.sHomeAdapter;
                int size = adapter.items.size();
                // Append only images whose name is not already in the adapter
                nextImage:
                for (Object fetched : onLoadMoreImagesClub) {
                    ClubAllImage clubAllImages = (ClubAllImage) fetched;
                    for (Object existing : adapter.items) {
                        if (((ClubAllImage) existing).name.equals(clubAllImages.name)) {
                            continue nextImage;
                        }
                    }
                    adapter.items.add(clubAllImages);
                }
                // Notifies only the appended tail; if every fetched name was already present, e.g.
                // 40 items before and after, this inserts 0 items at position 40.
                adapter.notifyItemRangeInserted(size, adapter.items.size() - size);
                // The page index advances even when every fetched image was a duplicate.
                this.fragment.initialViewMode++;
            }
            this.fragment.dataReady = false;
        }
        if (recyclerView.computeVerticalScrollOffset() > 0) {
            this.fragment.ivScrollTop.setVisibility(View.VISIBLE);
        } else {
            this.fragment.ivScrollTop.setVisibility(View.GONE);
        }
    }
}
