/*
 * Handles the full-screen events of a Google interstitial. Dismissals and show failures are passed
 * on to an InterstitialAdCallback. Showing or dismissing the ad clears the shared
 * AdsConstant.interstitialAd, so the same ad is not reused. After a dismissal, a background load
 * of the next Common_Interstitial ad starts with the stored activity and Ads.
 */
package com.brilevia.gallery.ads;

import Gallery.AdLoaderRunnable;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;

import com.brilevia.gallery.ads.adsModel.Ads;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class InterstitialFullScreenCallback extends FullScreenContentCallback {
    public final AdsConstant.InterstitialAdCallback callback;
    public final Activity activity;
    /**
     * The activity and Ads are kept only so that the next ad can be loaded after a dismissal.
     */
    public final Ads ads;

    public InterstitialFullScreenCallback(Activity activity, Ads ads, AdsConstant.InterstitialAdCallback callback) {
        this.callback = callback;
        this.activity = activity;
        this.ads = ads;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Log ad dismissal
        Log.d("TAG@@@", "Google ad dismissed");
        callback.onAdDismissed();
        AdsConstant.interstitialAd = null;

        // The reload runs on its own thread, after the caller has been told of the dismissal.
        Thread thread = new Thread(new AdLoaderRunnable(activity, ads, "Common_Interstitial"));
        thread.start();

    }

    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        // Log ad failure
        Log.e("TAG@@@", "Google ad failed to show: " + adError.getMessage());
        // A show failure is only reported: the static field is not cleared here and no reload
        // starts.
        callback.onAdFailed(adError);
    }

    @Override
    public void onAdImpression() {
        // Log ad impression
        Log.d("TAG@@@", "Google ad impression recorded");
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Log ad shown
        Log.d("TAG@@@", "Google ad showed full screen");
        // Clearing the field on show as well as on dismissal means it no longer holds this ad
        // while the ad is on screen.
        AdsConstant.interstitialAd = null;
    }

}
