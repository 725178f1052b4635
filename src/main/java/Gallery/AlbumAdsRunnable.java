/*
 * Runnable that, when run, passes the stored activity and album action to
 * AdsConstant.showInterstitialInBackground. The kind given to the constructor is kept, but every
 * switch branch makes the same call, so each kind behaves alike.
 */
package Gallery;

import com.brilevia.gallery.activity.ClubViewAlbumActivity;
import com.brilevia.gallery.activity.ViewAlbumAction;
import com.brilevia.gallery.ads.AdsConstant;

/**
 * Hands the album action to AdsConstant on behalf of the View Album Activity.
 */
public final class AlbumAdsRunnable implements Runnable {

    public final Runnable action;
    public final ClubViewAlbumActivity activity;
    /**
     * Selects a branch in run; 0 and every other value lead to the same call.
     */
    public final int kind;

    public AlbumAdsRunnable(ClubViewAlbumActivity appCompatActivity,
                            ViewAlbumAction viewAlbumAction, int kind) {
        this.kind = kind;
        this.activity = appCompatActivity;
        this.action = viewAlbumAction;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                AdsConstant.showInterstitialInBackground(this.activity, this.action);
                break;
            default:
                AdsConstant.showInterstitialInBackground(this.activity, this.action);
                break;
        }
    }
}
