/*
 * Sends a tapped thumbnail's filter to the adapter's listener, then records the tapped position as
 * selectedPosition so the selection highlight can move.
 */
package com.brilevia.gallery.adapter;

import android.view.View;

import com.zomato.photofilters.utils.ThumbnailItem;

public final class ThumbnailClickListener implements View.OnClickListener {

    public final ClubThumbnailsAdapter adapter;
    public final ThumbnailItem thumbnail;
    public final int position;

    public ThumbnailClickListener(ClubThumbnailsAdapter adapter, ThumbnailItem thumbnail, int position) {
        this.adapter = adapter;
        this.thumbnail = thumbnail;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onFilterSelected(thumbnail.filter);


        adapter.selectedPosition = position;
        // A full redraw rebinds both the previously selected cell and the new one.
        adapter.notifyDataSetChanged();
    }
}
