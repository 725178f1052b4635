/*
 * Scrolls a ClubViewAllPhotosFragment to finalPosition; the mode field picks how. Modes 0, 2, 3, 4
 * and 6 clear ClubUtil.pendingPath and smoothly scroll recyclerView; mode 0 also logs the target
 * and the adapter size. Mode 1 loads a media page, then reposts this class in mode 5 on the UI
 * thread, which rebuilds the grid and jumps close to the target. Any other mode clears the path
 * and scrolls rv_days_photos instead.
 */
package com.brilevia.gallery.fragment;

import android.util.Log;

import com.brilevia.gallery.utility.ClubUtil;

public final class ViewAllScrollRunnable implements Runnable {

    public final int mode;
    public final ClubViewAllPhotosFragment fragment;
    public final int finalPosition;

    public ViewAllScrollRunnable(final ClubViewAllPhotosFragment fragment, final int finalPosition, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.finalPosition = finalPosition;
    }

    @Override
    public void run() {
        switch (mode){
            case 0:
                ClubUtil.pendingPath = "";
                Log.e("TAG", "getFinalPosition: " + finalPosition);
                fragment.recyclerView.smoothScrollToPosition(finalPosition);
                // sHomeAdapter is static on ClubViewAllPhotosFragment, so the size logged is that
                // of the shared adapter.
                Log.e("TAG@@@", "positionRcv dateWiseAdapter : " + ClubViewAllPhotosFragment.sHomeAdapter.items.size());
                break;

            case 1:
                ClubUtil.loadMediaPage(fragment.initialViewMode);
                // The new runnable keeps finalPosition, so the jump after the grid rebuild targets
                // the same item.
                fragment.requireActivity().runOnUiThread(new ViewAllScrollRunnable(fragment, finalPosition, 5));
                break;

            case 2:
                ClubUtil.pendingPath = "";
                fragment.recyclerView.smoothScrollToPosition(finalPosition);
                break;

            case 3:
                ClubUtil.pendingPath = "";
                fragment.recyclerView.smoothScrollToPosition(finalPosition);
                break;

            case 4:
                ClubUtil.pendingPath = "";
                fragment.recyclerView.smoothScrollToPosition(finalPosition);
                break;

            case 5:

                fragment.setupGridLayout();
                // Jumps without animation to two items before the target, never below 0:
                // finalPosition 5 gives 3, and finalPosition 1 gives 0.
                fragment.recyclerView.scrollToPosition(Math.max(0, finalPosition - 2));

                break;

            case 6:
                ClubUtil.pendingPath = "";
                fragment.recyclerView.smoothScrollToPosition(finalPosition);
                break;

            default:
                ClubUtil.pendingPath = "";
                // This is the only mode that scrolls the days list rather than recyclerView.
                fragment.rv_days_photos.smoothScrollToPosition(finalPosition);
                break;
        }
    }
}
