package Gallery;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.brilevia.gallery.activity.ClubHomeGallery;
import com.brilevia.gallery.activity.ClubSplashScreenActivity;
import com.brilevia.gallery.ads.AdsConstant;
import com.brilevia.gallery.callback.ClubOnUpdateImages;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * The old splash's callbacks: the splash interstitial's unit id is chosen (an empty id means no
 * ad), the ad is kept once loaded, and when the media is loaded the ad shows (if any) and home
 * opens.
 */
public final class ActivityCallback extends InterstitialAdLoadCallback implements AdsConstant.SplashAdsCallback, ClubOnUpdateImages {
    public final ClubSplashScreenActivity activity;

    public ActivityCallback(ClubSplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSplashAdReady(String adId) {
        if (adId == null || adId.isEmpty() || activity.isFinishing()) {
            return;
        }
        InterstitialAd.load(activity, adId, new AdRequest.Builder().build(), this);
    }

    @Override
    public final void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
        activity.interstitialAd = interstitialAd;
    }

    @Override
    public final void onImagesUpdated() {
        if (activity.isFinishing()) {
            return;
        }
        if (activity.interstitialAd != null) {
            activity.interstitialAd.show(activity);
        }
        activity.startActivity(new Intent(activity, ClubHomeGallery.class));
        activity.finish();
    }
}
