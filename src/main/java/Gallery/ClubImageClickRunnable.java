/*
 * Opens a tapped photo of the photos screen in the full-screen viewer, with the common
 * interstitial shown first. The class runs twice. The step 0 instance gives the ad helper a step 1
 * copy that carries the same fragment, view, path and position. That copy then starts the viewer
 * with a shared-element transition from the tapped thumbnail.
 */
package Gallery;

import android.content.Intent;

import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.FragmentActivity;

import com.brilevia.gallery.activity.ClubPreviewImages;
import com.brilevia.gallery.ads.AdsConstant;
import com.brilevia.gallery.fragment.ClubViewAllPhotosFragment;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * A tap on a photo of the photos screen, off the main thread: step 0 shows the common
 * interstitial in the background, then step 1 opens the photo in the viewer.
 */
public final class ClubImageClickRunnable implements Runnable {
    public final ClubViewAllPhotosFragment fragment;
    public final SimpleDraweeView imageView;
    public final String url;
    public final int position;
    public final int step;

    public ClubImageClickRunnable(ClubViewAllPhotosFragment fragment, SimpleDraweeView imageView, String url, int position, int step) {
        this.fragment = fragment;
        this.imageView = imageView;
        this.url = url;
        this.position = position;
        this.step = step;
    }

    @Override
    public final void run() {
        // A null activity means the fragment is detached, and a finishing activity is closing, so
        // the tap is dropped in either case.
        FragmentActivity activity = fragment.getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (step == 0) {
            AdsConstant.showInterstitialInBackground(activity, new ClubImageClickRunnable(fragment, imageView, url, position, 1));
            return;
        }
        // The transition name "sharedElement" must match the name the viewer gives its image, or
        // the animation cannot pair the two views.
        activity.startActivity(new Intent(activity, ClubPreviewImages.class).putExtra("isFrom", "home").putExtra("path", url).putExtra("pos", position), ActivityOptionsCompat.makeSceneTransitionAnimation(activity, imageView, "sharedElement").toBundle());
    }
}
