/*
 * Runs one of three UI tasks chosen by action. Action 0 dismisses a dialog reached through a
 * DialogHolder, action 1 refreshes the recent-photos adapter of a ClubRecentFragment, and any
 * other value refreshes the all-photos adapter of a ClubViewAllPhotosFragment. Both refresh paths
 * poll the shared ClubUtil.isLoaded flag and repost themselves on the fragment's handler every 300
 * ms until it is set. They then push ClubUtil.syncedMediaList into the fragment's static adapter.
 */
package Gallery;

import android.util.Log;

import com.brilevia.gallery.adapter.ClubHomeListAdapter;
import com.brilevia.gallery.adapter.ClubHomeListRecentAdapter;
import com.brilevia.gallery.fragment.ClubRecentFragment;
import com.brilevia.gallery.fragment.ClubViewAllPhotosFragment;
import com.brilevia.gallery.model.ClubAllImage;
import com.brilevia.gallery.utility.ClubUtil;

import java.util.ArrayList;

public final class FragmentRefreshRunnable implements Runnable {
    public final int action;
    public final Object target;

    public FragmentRefreshRunnable(Object object, int i) {
        this.action = i;
        this.target = object;
    }

    @Override
    public final void run() {
        switch (action) {
            // target must be a DialogHolder here, or the cast throws.
            case 0:
                ((DialogHolder) target).host.dialog.dismiss();
                return;
            case 1:
                final ClubRecentFragment clubRecentFragment = (ClubRecentFragment) target;
                // Once loading has finished, any pending repost of this runnable is removed before
                // the adapter is touched.
                if (ClubUtil.isLoaded) {
                    clubRecentFragment.handler.removeCallbacks(this);
                    try {
                        ClubHomeListRecentAdapter clubHomeListRecentAdapter = ClubRecentFragment.recentAdapter;
                        // The list is replaced only when the counts differ. For example, an
                        // adapter holding 10 images with 12 synced entries gets the new list,
                        // while 12 against 12 is left as is even if the paths differ.
                        if (clubHomeListRecentAdapter != null && clubHomeListRecentAdapter.images != null && clubHomeListRecentAdapter.images.size() != ClubUtil.syncedMediaList.size()) {
                            for (Object image : ClubUtil.syncedMediaList) {
                                Log.e("TAG@@@", "Image path: " + ((ClubAllImage) image).path);
                            }
                            ClubRecentFragment.recentAdapter.updateImages((ArrayList) ClubUtil.syncedMediaList);
                            ClubRecentFragment.recentAdapter.notifyDataSetChanged();
                        }
                    } catch (NullPointerException ex) {
                        // A NullPointerException raised during the update is logged and swallowed,
                        // so the flag resets below still run.
                        TextHelper.logError(ex, new StringBuilder("mCameraUpdate NullPointerException : "), "TAG@@@");
                    }
                } else {
                    // Not loaded yet, so the same runnable tries again in 300 ms.
                    clubRecentFragment.handler.postDelayed(this, 300L);
                    Log.e("TAG@@@", "handler : ");
                }
                // The flag is cleared on both branches, so each refresh consumes one load signal.
                // pendingScroll is reset even when a retry has just been scheduled.
                ClubUtil.isLoaded = false;
                Log.e("TAG@@@", "isResume : " + clubRecentFragment.pendingScroll);
                clubRecentFragment.pendingScroll = false;
                return;
            default:
                final ClubViewAllPhotosFragment fragment = (ClubViewAllPhotosFragment) target;
                if (ClubUtil.isLoaded) {
                    fragment.delayHandler.removeCallbacks(this);
                    try {
                        ClubHomeListAdapter baseAdapter = ClubViewAllPhotosFragment.sHomeAdapter;
                        // Same count check as the recent path. Here setItems replaces the list,
                        // with no explicit notify call in this code.
                        if (baseAdapter != null && baseAdapter.items != null && baseAdapter.items.size() != ClubUtil.syncedMediaList.size()) {
                            for (Object image : ClubUtil.syncedMediaList) {
                                Log.e("TAG@@@", "Image path: " + ((ClubAllImage) image).path);
                            }
                            ClubViewAllPhotosFragment.sHomeAdapter.setItems((ArrayList) ClubUtil.syncedMediaList);
                        }
                    } catch (NullPointerException ex2) {
                        TextHelper.logError(ex2, new StringBuilder("mCameraUpdate NullPointerException : "), "TAG@@@");
                    }
                } else {
                    fragment.delayHandler.postDelayed(this, 300L);
                    Log.e("TAG@@@", "handler : ");
                }
                // As in the recent path, isLoaded and needsRefresh are cleared whether or not a
                // retry was posted.
                ClubUtil.isLoaded = false;
                Log.e("TAG@@@", "isResume : " + fragment.needsRefresh);
                fragment.needsRefresh = false;
        }
    }
}
