/*
 * Routes full-screen ad lifecycle callbacks to one of two targets, chosen by an integer kind fixed
 * at construction. When the ad is dismissed, kind 0 tells the splash activity to preload its data
 * and start, and kind 1 resets the open-ad manager's state and loads a new ad. When the ad is
 * shown, kind 1 raises the manager's showing flag. Other kinds, and the click and impression
 * events, fall through to the base callback.
 */
package Gallery;

import android.util.Log;

import com.brilevia.gallery.activity.ClubSplashScreenActivity;
import com.brilevia.gallery.ads.AppOpenManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Forwards ad-show callbacks to one target, chosen by kind: 0 splash activity, 1 AppOpenManager.
 */
public final class AdCallbackForwarder extends FullScreenContentCallback {
    // Selects which kind of target the callbacks are forwarded to
    public final int kind;
    /**
     * Held as Object, so each callback casts it to the type that its kind implies.
     */
    public final Object target;

    /**
     * kind must match the runtime type of target. A mismatch only shows up later, as a
     * ClassCastException inside whichever callback casts the target.
     */
    public AdCallbackForwarder(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                super.onAdDismissedFullScreenContent();
                ClubSplashScreenActivity clubSplashScreenActivity = (ClubSplashScreenActivity) target;
                clubSplashScreenActivity.preloadDataAndStart();
                Log.e("TAG@@@", "showAds : preloadDataAndStart ");
                return;
            case 1:
                AppOpenManager appOpenManager = (AppOpenManager) target;
                // The reference and flag are reset before loadAppOpenAd runs, so the reload starts
                // with no ad held and none marked as showing.
                appOpenManager.appOpenAd = null;
                appOpenManager.isShowingAd = false;
                appOpenManager.loadAppOpenAd();
                return;
            default:
                super.onAdDismissedFullScreenContent();
                return;
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // For kind 1 a show failure is swallowed: the showing flag is left unchanged and the base
        // method is not called.
        switch (this.kind) {
            case 1:
                break;
            default:
                super.onAdFailedToShowFullScreenContent(adError);
                return;
        }
    }

    @Override
    public final void onAdImpression() {
        super.onAdImpression();
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 1:
                ((AppOpenManager) target).isShowingAd = true;
                return;
            default:
                super.onAdShowedFullScreenContent();
                return;
        }
    }
}
