package Gallery;

import android.app.Activity;

import com.brilevia.gallery.adapter.ClubAlbumViewAdapter;
import com.brilevia.gallery.adapter.ClubAlbumViewListAdapter;
import com.brilevia.gallery.ads.AdsConstant;

/**
 * Runs on the UI thread for an album item click: shows the common interstitial in the background
 * and then runs the next step of the click chain. kind 1 is the grid adapter, 2 the list adapter.
 */
public final class ActivityStarter implements Runnable {
    public final int kind;
    public final Object adapter;
    public final Runnable next;

    public ActivityStarter(int kind, Object adapter, Runnable next) {
        this.kind = kind;
        this.adapter = adapter;
        this.next = next;
    }

    @Override
    public final void run() {
        Activity activity;
        switch (this.kind) {
            case 1:
                activity = ((ClubAlbumViewAdapter) this.adapter).activity;
                break;
            default:
                activity = ((ClubAlbumViewListAdapter) this.adapter).activity;
                break;
        }
        AdsConstant.showInterstitialInBackground(activity, this.next);
    }
}
