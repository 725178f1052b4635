/*
 * Runs one step of an album item tap, chosen by the step value given at construction. Step 0 wraps
 * a new step-1 runnable in an ActivityStarter and posts it to the activity's UI thread. Step 1
 * posts a step-2 runnable to the UI thread. Any other step opens ClubPreviewImages with a
 * shared-element transition. The adapter, position and holder pass unchanged from one step to the
 * next.
 */
package Gallery;

import android.content.Intent;
import android.util.Log;

import androidx.core.app.ActivityOptionsCompat;

import com.brilevia.gallery.activity.ClubPreviewImages;
import com.brilevia.gallery.adapter.ClubAlbumViewAdapter;
import com.brilevia.gallery.ads.AdsConstant;
import com.brilevia.gallery.ads.adsModel.Ads;
import com.brilevia.gallery.holder.ClubAlbumHolder;

public final class AlbumItemClickRunnable implements Runnable {

    /**
     * Picks the branch in run: 0 and 1 hand off to the next step, and any other value launches the
     * preview.
     */
    public final int step;
    public final ClubAlbumViewAdapter adapter;
    public final int position;
    public final ClubAlbumHolder holder;

    public AlbumItemClickRunnable(ClubAlbumViewAdapter clubAlbumViewAdapter, int position, ClubAlbumHolder clubAlbumHolder, int step) {
        this.step = step;
        this.adapter = clubAlbumViewAdapter;
        this.position = position;
        this.holder = clubAlbumHolder;
    }

    @Override
    public final void run() {
        int step = this.step;
        int position = this.position;
        adapter.getClass();
        switch (step) {
            default:
                // Reached for every step other than 0 or 1, including the 2 that step 1 creates;
                // the adapter's spanCount goes out as the "list" extra.
                int currentAlbum = adapter.spanCount;
                Log.e("TAG", "onBindViewHolder:position.... " + position + " album:.." + currentAlbum);
                // The holder's imageView is the shared element, under the name "sharedElement", so
                // the transition starts from the tapped thumbnail.
                adapter.activity.startActivity(new Intent(adapter.activity, ClubPreviewImages.class).putExtra("list", currentAlbum).putExtra("isFrom", "list").putExtra("pos", position), ActivityOptionsCompat.makeSceneTransitionAnimation(adapter.activity, holder.imageView, "sharedElement").toBundle());
                break;
            case 0:
                // Looked up only for the log line below and not used further in this method.
                Ads ads = AdsConstant.getAdForName("Common_Interstitial");

                Log.e("getadsvaluee 1111", "onBack: " + ads.adUnitId + " " + ads.adUnitIdNetwork);

                AlbumItemClickRunnable viewClick = new AlbumItemClickRunnable(adapter, position, holder, 1);

                ActivityStarter starter = new ActivityStarter(1, adapter, viewClick);
                adapter.activity.runOnUiThread(starter);

                break;
            case 1:
                AlbumItemClickRunnable action = new AlbumItemClickRunnable(adapter,
                        position, holder, 2);

                adapter.activity.runOnUiThread(action);

                break;
        }
    }
}
