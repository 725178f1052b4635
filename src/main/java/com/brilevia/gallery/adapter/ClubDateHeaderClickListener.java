/*
 * Click listener that pairs a date-wise photo adapter with one of its header holders, so a tap on
 * that header reaches both the adapter and the header's adapter position.
 */
package com.brilevia.gallery.adapter;

import android.view.View;

public final class ClubDateHeaderClickListener implements View.OnClickListener {
    public final ClubAllPhotoDateWiseAdapter adapter;

    public final ClubAllPhotoDateWiseAdapter.VHHeader header;

    public ClubDateHeaderClickListener(ClubAllPhotoDateWiseAdapter allPhotoDateWiseAdapter, ClubAllPhotoDateWiseAdapter.VHHeader vHHeader) {
        this.adapter = allPhotoDateWiseAdapter;
        this.header = vHHeader;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.getClass();
        this.header.getAdapterPosition();
        throw null;
    }
}
