/*
 * Clears ClubUtil.pendingPath and smoothly scrolls a ClubRecentFragment's recent list to the
 * stored position. Mode 0 also logs the size of the static recent adapter's image list. Every
 * other mode only clears the path and scrolls.
 */
package com.brilevia.gallery.fragment;

import android.util.Log;

import com.brilevia.gallery.utility.ClubUtil;

public final class RecentScrollRunnable implements Runnable {
    public final int mode;
    public final ClubRecentFragment fragment;
    public final int position;

    public RecentScrollRunnable(final ClubRecentFragment fragment, final int position, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void run() {
        switch (mode){
            case 0:
                ClubUtil.pendingPath = "";
                fragment.rvRecentList.smoothScrollToPosition(this.position);
                // recentAdapter is static on ClubRecentFragment, so the size logged is that of the
                // shared adapter.
                Log.e("TAG@@@", "positionRcv clubRecentListAdapter : " + ClubRecentFragment.recentAdapter.images.size());
                break;

            default:
                ClubUtil.pendingPath   = "";
                fragment.rvRecentList.smoothScrollToPosition(this.position);
        }


    }
}
