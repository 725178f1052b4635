/*
 * Shows a preloaded interstitial ad from the network an Ads record names, and reports each failure
 * case to an InterstitialAdCallback. A caller builds the type-0 form with a FragmentActivity and
 * runs it. That run posts a type-1 copy holding the same ads, callback and activity to the
 * activity's UI thread. There the network switch picks the Facebook or Google ad held in
 * AdsConstant's static fields.
 */
package Gallery;

import android.app.Activity;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.brilevia.gallery.ads.AdsConstant;
import com.brilevia.gallery.ads.InterstitialFullScreenCallback;
import com.brilevia.gallery.ads.adsModel.Ads;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdError;

/**
 * There are two modes, chosen by type. Mode 0 reposts a mode-1 copy to the UI thread. Mode 1 shows
 * the ad for the network named in ads.adUnitIdNetwork.
 */
public final class InterstitialAdRunnable implements Runnable {

    public final int type;

    public final Activity activity;

    public final AdsConstant.InterstitialAdCallback callback;

    public final Ads ads;

    /**
     * Type-0 constructor; its parameter order differs from the type-1 one, which is how the two
     * overloads are told apart.
     */
    public InterstitialAdRunnable(FragmentActivity fragmentActivity, Ads ads, AdsConstant.InterstitialAdCallback interstitialAdCallback) {
        this.type = 0;
        this.activity = fragmentActivity;
        this.ads = ads;
        this.callback = interstitialAdCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Activity activity = this.activity;
        Ads ads = this.ads;
        switch (type) {
            case 0:
                // Hop onto the UI thread before showing the ad
                activity.runOnUiThread(new InterstitialAdRunnable(ads, callback, activity));
                return;
            default:
                String network = ads.adUnitIdNetwork;
                // A missing network name is reported as a failure rather than letting the string
                // switch throw NullPointerException.
                if (network == null) {
                    Log.e("TAG@@@", "No valid ad network found");
                    callback.onAdFailed(new AdError(0, "No valid ad network", ""));
                    return;
                }
                switch (network) {
                    // Both names are treated alike: each fails the callback with the same message.
                    case "Custom":
                    case "no ads found":
                        Log.e("TAG@@@", "No ads found or custom scenario");
                        callback.onAdFailed(new AdError(0, "No ads available", ""));
                        return;
                    case "Facebook": {
                        InterstitialAd interstitialAd = AdsConstant.facebookInterstitialAd;
                        if (interstitialAd == null || !interstitialAd.isAdLoaded()) {
                            Log.e("TAG@@@", "Facebook interstitial ad is null or not loaded");
                            callback.onAdFailed(new AdError(0, "Facebook interstitial ad not loaded", ""));
                            return;
                        }
                        // On success this branch does not call the callback.
                        AdsConstant.facebookInterstitialAd.show();
                        return;
                    }
                    case "Google": {
                        com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd2 = AdsConstant.interstitialAd;
                        if (interstitialAd2 != null) {
                            interstitialAd2.show(activity);
                            // The full-screen callback is attached through the static field after
                            // show, wrapping activity, ads and callback so later full-screen
                            // events can reach the caller.
                            AdsConstant.interstitialAd.setFullScreenContentCallback(new InterstitialFullScreenCallback(activity, ads, callback));
                            return;
                        } else {
                            Log.e("TAG@@@", "Google interstitial ad is not loaded");
                            callback.onAdFailed(new AdError(0, "Google interstitial ad not loaded", ""));
                            return;
                        }
                    }
                    // Any other network name returns without calling callback.
                    default:
                        return;
                }
        }
    }

    /**
     * Type-1 constructor, used by the type-0 run to build the copy that does the work.
     */
    public InterstitialAdRunnable(Ads ads, AdsConstant.InterstitialAdCallback interstitialAdCallback, Activity activity) {
        this.type = 1;
        this.ads = ads;
        this.callback = interstitialAdCallback;
        this.activity = activity;
    }
}
