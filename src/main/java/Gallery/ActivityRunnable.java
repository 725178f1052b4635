package Gallery;

import android.app.Activity;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.brilevia.gallery.ads.AdsConstant;
import com.brilevia.gallery.ads.adsModel.Ads;
import com.google.android.gms.ads.AdError;

/**
 * Runs on the UI thread once the interstitial for adName has been looked up (type 9): shows it,
 * and runs onDone when the ad is dismissed or cannot be shown.
 */
public final class ActivityRunnable implements Runnable {
    public final Activity activity;
    public final Ads ads;
    public final String adName;
    public final Runnable onDone;
    public final int type;

    public ActivityRunnable(Activity activity, Ads ads, String adName, Runnable onDone, int type) {
        this.activity = activity;
        this.ads = ads;
        this.adName = adName;
        this.onDone = onDone;
        this.type = type;
    }

    @Override
    public final void run() {
        Log.e("ActivityRunnable", adName + ": " + ads.adUnitIdNetwork);
        AdsConstant.loadInterstitialAd((FragmentActivity) activity, ads, new AdsConstant.InterstitialAdCallback() {
            @Override
            public void onAdDismissed() {
                onDone.run();
            }

            @Override
            public void onAdFailed(AdError adError) {
                onDone.run();
            }
        });
    }
}
