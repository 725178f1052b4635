/*
 * Shows the language screen's banner in two hops. A kind 0 instance looks up the "Banner_Home"
 * unit and stores it in the activity's ad field. It then posts a kind 1 instance to the UI thread,
 * which shows that stored unit in the activity's ad container.
 */
package Gallery;

import android.util.Log;

import com.brilevia.gallery.activity.ClubLanguageActivity;
import com.brilevia.gallery.ads.AdsConstant;

/**
 * The language screen's banner: kind 0 looks the unit up off the main thread, kind 1 shows it.
 */
public final class ClubLanguageLoadTask implements Runnable {
    public final ClubLanguageActivity activity;
    public final int kind;

    public ClubLanguageLoadTask(ClubLanguageActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            activity.ad = AdsConstant.getAdForName("Banner_Home");
            Log.e("getadsvaluee", "onCreate: " + activity.ad.adUnitIdNetwork + "         " + activity.ad.adUnitId);
            activity.runOnUiThread(new ClubLanguageLoadTask(activity, 1));
            return;
        }
        AdsConstant.showBannerAd(activity, activity.ad, activity.adContainer);
    }
}
