package Gallery;

import android.util.Log;

import com.brilevia.gallery.activity.ClubSplashScreenActivity;
import com.brilevia.gallery.ads.AppOpenManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.unity3d.scar.adapter.v2100.scarads.ScarInterstitialAdListener;
import com.unity3d.scar.adapter.v2100.scarads.ScarRewardedAdListener;

/**
 * Forwards ad-show callbacks to one target, chosen by kind: 0 splash activity, 1 AppOpenManager, 2
 * and 3 the v2000 interstitial and rewarded listeners, 4 and 5 the v2100 pair, 6 and 7 the v2300
 * pair.
 */
public final class AdCallbackForwarder extends FullScreenContentCallback {
    // Selects which kind of target the callbacks are forwarded to
    public final int kind;
    public final Object target;

    /**
     * kind must match the runtime type of obj. A mismatch only shows up later, as a
     * ClassCastException inside whichever callback casts the target.
     */
    public AdCallbackForwarder(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onAdClicked() {
        int kind = this.kind;
        Object target = this.target;
        // Kinds 0 to 3 fall to default here, so clicks reach only super for the splash, app-open
        // and v2000 targets.
        switch (kind) {
            case 4:
                super.onAdClicked();
                ((ScarInterstitialAdListener) target).c.onAdClicked();
                return;
            case 5:
                super.onAdClicked();
                ((ScarRewardedAdListener) target).c.onAdClicked();
                return;
            case 6:
                super.onAdClicked();
                ((com.unity3d.scar.adapter.v2300.scarads.ScarInterstitialAdListener) target).c.onAdClicked();
                return;
            case 7:
                super.onAdClicked();
                ((com.unity3d.scar.adapter.v2300.scarads.ScarRewardedAdListener) target).c.onAdClicked();
                return;
            default:
                super.onAdClicked();
                return;
        }
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            // Continues the splash flow once the user has closed the ad.
            case 0:
                super.onAdDismissedFullScreenContent();
                ClubSplashScreenActivity clubSplashScreenActivity = (ClubSplashScreenActivity) target;
                int initialState = ClubSplashScreenActivity.INITIAL_STATE;
                clubSplashScreenActivity.preloadDataAndStart();
                Log.e("TAG@@@", "showAds : preloadDataAndStart ");
                return;
            // Skips super. The showing flag cleared here is the one set in
            // onAdShowedFullScreenContent, so the two bracket a single display. The ad reference
            // is dropped before a new load is requested.
            case 1:
                AppOpenManager appOpenManager = (AppOpenManager) target;
                appOpenManager.appOpenAd = null;
                appOpenManager.isShowingAd = false;
                appOpenManager.loadAppOpenAd();
                return;
            case 2:
                super.onAdDismissedFullScreenContent();
                ((com.unity3d.scar.adapter.v2000.scarads.ScarInterstitialAdListener) target).c.onAdClosed();
                return;
            case 3:
                super.onAdDismissedFullScreenContent();
                ((com.unity3d.scar.adapter.v2000.scarads.ScarRewardedAdListener) target).c.onAdClosed();
                return;
            case 4:
                super.onAdDismissedFullScreenContent();
                ((ScarInterstitialAdListener) target).c.onAdClosed();
                return;
            case 5:
                super.onAdDismissedFullScreenContent();
                ((ScarRewardedAdListener) target).c.onAdClosed();
                return;
            case 6:
                super.onAdDismissedFullScreenContent();
                ((com.unity3d.scar.adapter.v2300.scarads.ScarInterstitialAdListener) target).c.onAdClosed();
                return;
            // This branch takes kind 7 and any unlisted kind, so an out-of-range kind is cast as a
            // v2300 rewarded listener. In the other callbacks, default only calls super.
            default:
                super.onAdDismissedFullScreenContent();
                ((com.unity3d.scar.adapter.v2300.scarads.ScarRewardedAdListener) target).c.onAdClosed();
                return;
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (this.kind) {
            // Leaves the switch with nothing run, not even super. The app-open state is left as it
            // was.
            case 1:
                break;
            case 2:
                super.onAdFailedToShowFullScreenContent(adError);
                ((com.unity3d.scar.adapter.v2000.scarads.ScarInterstitialAdListener) this.target).c.onAdFailedToShow(adError.getCode(), adError.toString());
                return;
            case 3:
                super.onAdFailedToShowFullScreenContent(adError);
                ((com.unity3d.scar.adapter.v2000.scarads.ScarRewardedAdListener) this.target).c.onAdFailedToShow(adError.getCode(), adError.toString());
                return;
            case 4:
                super.onAdFailedToShowFullScreenContent(adError);
                ((ScarInterstitialAdListener) this.target).c.onAdFailedToShow(adError.getCode(), adError.toString());
                return;
            case 5:
                super.onAdFailedToShowFullScreenContent(adError);
                ((ScarRewardedAdListener) this.target).c.onAdFailedToShow(adError.getCode(), adError.toString());
                return;
            case 6:
                super.onAdFailedToShowFullScreenContent(adError);
                ((com.unity3d.scar.adapter.v2300.scarads.ScarInterstitialAdListener) this.target).c.onAdFailedToShow(adError.getCode(), adError.toString());
                return;
            case 7:
                super.onAdFailedToShowFullScreenContent(adError);
                ((com.unity3d.scar.adapter.v2300.scarads.ScarRewardedAdListener) this.target).c.onAdFailedToShow(adError.getCode(), adError.toString());
                return;
            default:
                super.onAdFailedToShowFullScreenContent(adError);
                return;
        }
    }

    @Override
    public final void onAdImpression() {
        int kind = this.kind;
        Object target = this.target;
        // As with clicks, kinds 0 and 1 reach only the super call.
        switch (kind) {
            case 2:
                super.onAdImpression();
                ((com.unity3d.scar.adapter.v2000.scarads.ScarInterstitialAdListener) target).c.onAdImpression();
                return;
            case 3:
                super.onAdImpression();
                ((com.unity3d.scar.adapter.v2000.scarads.ScarRewardedAdListener) target).c.onAdImpression();
                return;
            case 4:
                super.onAdImpression();
                ((ScarInterstitialAdListener) target).c.onAdImpression();
                return;
            case 5:
                super.onAdImpression();
                ((ScarRewardedAdListener) target).c.onAdImpression();
                return;
            case 6:
                super.onAdImpression();
                ((com.unity3d.scar.adapter.v2300.scarads.ScarInterstitialAdListener) target).c.onAdImpression();
                return;
            case 7:
                super.onAdImpression();
                ((com.unity3d.scar.adapter.v2300.scarads.ScarRewardedAdListener) target).c.onAdImpression();
                return;
            default:
                super.onAdImpression();
                return;
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            // Skips super and marks the ad as on screen. onAdDismissedFullScreenContent clears
            // this flag again.
            case 1:
                ((AppOpenManager) target).isShowingAd = true;
                return;
            case 2:
                super.onAdShowedFullScreenContent();
                ((com.unity3d.scar.adapter.v2000.scarads.ScarInterstitialAdListener) target).c.onAdOpened();
                return;
            case 3:
                super.onAdShowedFullScreenContent();
                ((com.unity3d.scar.adapter.v2000.scarads.ScarRewardedAdListener) target).c.onAdOpened();
                return;
            case 4:
                super.onAdShowedFullScreenContent();
                ((ScarInterstitialAdListener) target).c.onAdOpened();
                return;
            case 5:
                super.onAdShowedFullScreenContent();
                ((ScarRewardedAdListener) target).c.onAdOpened();
                return;
            case 6:
                super.onAdShowedFullScreenContent();
                ((com.unity3d.scar.adapter.v2300.scarads.ScarInterstitialAdListener) target).c.onAdOpened();
                return;
            case 7:
                super.onAdShowedFullScreenContent();
                ((com.unity3d.scar.adapter.v2300.scarads.ScarRewardedAdListener) target).c.onAdOpened();
                return;
            default:
                super.onAdShowedFullScreenContent();
                return;
        }
    }
}
