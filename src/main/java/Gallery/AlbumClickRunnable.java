/*
 * Handles a click on an album list item as a chain of steps chosen by action. Step 0 fetches the
 * common interstitial ad entry, logs its unit ids and posts an ActivityStarter that carries a
 * step-1 follow-up onto the UI thread. Step 1 reposts a step-2 runnable on the UI thread. Step 2
 * opens the image preview screen with a shared-element transition. The adapter, position and
 * holder pass unchanged from step to step.
 */
package Gallery;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import androidx.core.app.ActivityOptionsCompat;

import com.brilevia.gallery.activity.ClubPreviewImages;
import com.brilevia.gallery.adapter.ClubAlbumViewListAdapter;
import com.brilevia.gallery.ads.AdsConstant;
import com.brilevia.gallery.ads.adsModel.Ads;
import com.brilevia.gallery.holder.ClubAlbumListHolder;

public final class AlbumClickRunnable implements Runnable {
    /**
     * Selects the step. 0 and 1 each post the next step, and any other value launches the preview.
     */
    public final int action;
    public final ClubAlbumViewListAdapter adapter;
    public final int position;
    public final ClubAlbumListHolder holder;

    public AlbumClickRunnable(ClubAlbumViewListAdapter adapter, int position, ClubAlbumListHolder binding, int i) {
        this.action = i;
        this.adapter = adapter;
        this.position = position;
        this.holder = binding;
    }

    @Override
    public final void run() {
        ClubAlbumViewListAdapter adapter = this.adapter;
        ClubAlbumListHolder holder = this.holder;
        int position = this.position;
        switch (this.action) {
            case 0: {
                Ads clubAds = AdsConstant.getAdForName("Common_Interstitial");
                Log.e("getadsvaluee 1111", "onBack: " + clubAds.adUnitId + " " + clubAds.adUnitIdNetwork);
                AlbumClickRunnable next = new AlbumClickRunnable(adapter, position, holder, 1);
                // The step-1 runnable is wrapped in an ActivityStarter built with mode 2. That
                // starter, not the next step itself, is what gets posted to the UI thread.
                ActivityStarter starter = new ActivityStarter(2, adapter, next);
                adapter.activity.runOnUiThread(starter);
                return;
            }
            case 1: {
                // This only reposts. The launch happens in a separate UI-thread pass with action
                // 2.
                AlbumClickRunnable next = new AlbumClickRunnable(adapter, position, holder, 2);
                Activity activity = adapter.activity;
                activity.runOnUiThread(next);
                return;
            }
            default:
                // Sends the image list, the origin tag "list" and the clicked position. The
                // holder's imageView is passed to makeSceneTransitionAnimation to build the launch
                // options.
                adapter.activity.startActivity(new Intent(adapter.activity, ClubPreviewImages.class).putExtra("list", adapter.spanCount).putExtra("isFrom", "list").putExtra("pos", position), ActivityOptionsCompat.makeSceneTransitionAnimation(adapter.activity, holder.imageView, "sharedElement").toBundle());
                return;
        }
    }
}
