/*
 * Forwards Vungle banner events to the object returned by VungleInterstitialAdapter.j(adapter),
 * calling j again for each use and skipping the call when it returns null. A click is reported as
 * onAdClicked followed by onAdOpened, leaving the app as onAdLeftApplication, and a load as
 * onAdLoaded. Both failure callbacks turn the VungleError into an AdError and log it as a warning,
 * but only a load failure is forwarded. Impression, start and end events are ignored.
 */
package Gallery;

import android.util.Log;

import com.google.ads.mediation.vungle.VungleMediationAdapter;
import com.google.android.gms.ads.AdError;
import com.vungle.ads.BannerAdListener;
import com.vungle.ads.BaseAd;
import com.vungle.ads.VungleError;
import com.vungle.mediation.VungleInterstitialAdapter;

public final class VungleBannerAdForwarder implements BannerAdListener {
    public final VungleInterstitialAdapter adapter;

    public VungleBannerAdForwarder(VungleInterstitialAdapter vungleInterstitialAdapter) {
        this.adapter = vungleInterstitialAdapter;
    }

    @Override
    public void onAdImpression(BaseAd baseAd) {
    }

    @Override
    public void onAdEnd(BaseAd baseAd) {
    }

    @Override
    public void onAdClicked(BaseAd baseAd) {
        // The null check comes first; when j returns null, nothing is forwarded, including
        // onAdOpened.
        if (VungleInterstitialAdapter.j(this.adapter) != null) {
            VungleInterstitialAdapter.j(this.adapter).onAdClicked(this.adapter);
            VungleInterstitialAdapter.j(this.adapter).onAdOpened(this.adapter);
        }
    }

    @Override
    public void onAdLeftApplication(BaseAd baseAd) {
        if (VungleInterstitialAdapter.j(this.adapter) != null) {
            VungleInterstitialAdapter.j(this.adapter).onAdLeftApplication(this.adapter);
        }
    }

    @Override
    public void onAdStart(BaseAd baseAd) {
    }

    @Override
    public void onAdFailedToLoad(BaseAd baseAd, VungleError vungleError) {
        AdError adError = VungleMediationAdapter.getAdError(vungleError);
        Log.w(VungleMediationAdapter.TAG, adError.toString());
        if (VungleInterstitialAdapter.j(this.adapter) != null) {
            VungleInterstitialAdapter.j(this.adapter).onAdFailedToLoad(this.adapter, adError);
        }
    }

    @Override
    public void onAdFailedToPlay(BaseAd baseAd, VungleError vungleError) {
        // Play failures are only logged; no forwarding call follows.
        AdError adError = VungleMediationAdapter.getAdError(vungleError);
        Log.w(VungleMediationAdapter.TAG, adError.toString());
    }

    @Override // com.vungle.ads.BannerAdListener
    public void onAdLoaded(BaseAd baseAd) {
        if (VungleInterstitialAdapter.j(this.adapter) != null) {
            VungleInterstitialAdapter.j(this.adapter).onAdLoaded(this.adapter);
        }
    }
}
