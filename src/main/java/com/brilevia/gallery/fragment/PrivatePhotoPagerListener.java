/*
 * Connects a thumbnail list to the private photo pager. An item click jumps the pager to that
 * position, and a check change stores, as currentView, the view that viewMap holds for the pager's
 * current page.
 */
package com.brilevia.gallery.fragment;

import android.view.View;

import com.brilevia.gallery.methods.ClubRecyclerClick;
import com.brilevia.gallery.methods.ClubSetOnImageClick;

public final class PrivatePhotoPagerListener implements ClubSetOnImageClick, ClubRecyclerClick {
    public final ClubPrivatePhotoPagerFragment photoPagerFragment;

    public PrivatePhotoPagerListener(ClubPrivatePhotoPagerFragment fragment) {
        this.photoPagerFragment = fragment;
    }

    @Override
    public final void onItemClick(int position) {
        photoPagerFragment.pager.setCurrentItem(position);
    }

    @Override
    public final void onImageChecked(boolean isChecked) {
        photoPagerFragment.currentView = (View) photoPagerFragment.viewMap.get(photoPagerFragment.pager.getCurrentItem());
    }
}
