/*
 * Each step builds a fresh instance with the same adapter, position and holder and the next step
 * number. One click thus passes from whatever thread ran step 0 to the UI thread, through the ad,
 * and on to the preview.
 */
package Gallery;

import android.content.Intent;

import androidx.core.app.ActivityOptionsCompat;

import com.brilevia.gallery.activity.ClubPreviewImages;
import com.brilevia.gallery.adapter.ClubAlbumViewStagerAdapter;
import com.brilevia.gallery.ads.AdsConstant;
import com.brilevia.gallery.holder.ClubAlbumHolder;

/**
 * The click chain of the staggered album grid. Step 0 posts step 1 on the UI thread, step 1 shows
 * the common interstitial in the background and then runs step 2, which opens the preview.
 */
public final class AlbumStagerClickRunnable implements Runnable {
    public final ClubAlbumViewStagerAdapter adapter;
    public final int position;
    public final ClubAlbumHolder holder;
    public final int step;

    public AlbumStagerClickRunnable(ClubAlbumViewStagerAdapter adapter, int position, ClubAlbumHolder holder, int step) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
        this.step = step;
    }

    @Override
    public final void run() {
        // Any step other than 0 and 1 opens the preview.
        switch (this.step) {
            case 0:
                // Posting step 1 makes the ad call run on the UI thread, whichever thread ran step
                // 0.
                adapter.activity.runOnUiThread(new AlbumStagerClickRunnable(adapter, position, holder, 1));
                return;
            case 1:
                AdsConstant.showInterstitialInBackground(adapter.activity, new AlbumStagerClickRunnable(adapter, position, holder, 2));
                return;
            default:
                // The extras pass the adapter's spanCount as "list", the source "list" and the
                // tapped position. The holder's image is the shared element, so the preview must
                // give its view the same transition name, "sharedElement".
                adapter.activity.startActivity(new Intent(adapter.activity, ClubPreviewImages.class).putExtra("list", adapter.spanCount).putExtra("isFrom", "list").putExtra("pos", position), ActivityOptionsCompat.makeSceneTransitionAnimation(adapter.activity, holder.imageView, "sharedElement").toBundle());
        }
    }
}
