package Gallery;

import android.util.Log;

import com.brilevia.gallery.ads.AdsConstant;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

/**
 * Follows the Facebook interstitial kept in AdsConstant: an ad that failed to load or was shown
 * and closed is dropped, so the next load makes a new one.
 */
public final class FacebookInterstitialAdListener implements InterstitialAdListener {

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e("TAG@@@", "Facebook interstitial failed: " + adError.getErrorMessage());
        AdsConstant.facebookInterstitialAd = null;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.e("TAG@@@", "Facebook interstitial loaded");
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        AdsConstant.facebookInterstitialAd = null;
    }
}
