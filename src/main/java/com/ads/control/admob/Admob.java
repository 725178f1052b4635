package com.ads.control.admob;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.ads.control.ads.ElrinoAdCallback;
import com.ads.control.ads.wrapper.ApAdError;
import com.ads.control.ads.wrapper.ApInterstitialAd;
import com.ads.control.dialog.PrepareLoadingAdsDialog;
import com.ads.control.event.AperoLogEventManager;
import com.ads.control.funtion.AdType;
import com.ads.control.listener.AdmobTrackerDismissAdFullScreenManager;
import com.ads.control.manager.InterstitialAdmobFullScreenCallback;
import com.ads.control.manager.InterstitialDismissListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * AdMob side of the ads library: the context AdMob was started with and its switches.
 */
public class Admob {
    private static Admob instance;

    public Context context;
    // Set once the first-open flow has handed over to the app.
    public boolean firstOpenDone;
    private boolean openAppAdEnabled = true;

    public static synchronized Admob getInstance() {
        if (instance == null) {
            instance = new Admob();
        }
        return instance;
    }

    public boolean isOpenAppAdEnabled() {
        return openAppAdEnabled;
    }

    /**
     * Loads an interstitial; the callback gets it wrapped in an ApInterstitialAd, or the error.
     */
    public void loadInterstitialAd(Context context, String adUnitId, ElrinoAdCallback callback) {
        AperoLogEventManager.logRequest(context, adUnitId, AdType.INTERSTITIAL);
        InterstitialAd.load(context, adUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                ApInterstitialAd ad = new ApInterstitialAd();
                ad.setAdmobAd(interstitialAd);
                callback.onInterstitialLoaded(ad);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError error) {
                callback.onAdFailedToLoad(new ApAdError(error));
            }
        });
    }

    /**
     * Shows a loaded interstitial over a loading screen; the callback hears its events, and the
     * flow goes on (onNext) when it is closed, also when its activity is destroyed.
     */
    public void showInterstitialAd(Activity activity, InterstitialAd interstitialAd, ElrinoAdCallback callback) {
        PrepareLoadingAdsDialog loadingDialog = new PrepareLoadingAdsDialog(activity);
        InterstitialDismissListener dismissListener = new InterstitialDismissListener(callback, interstitialAd, loadingDialog);
        AdmobTrackerDismissAdFullScreenManager.INSTANCE.getListeners().add(dismissListener);
        interstitialAd.setFullScreenContentCallback(new InterstitialAdmobFullScreenCallback(
                loadingDialog, callback, activity, interstitialAd, dismissListener));
        loadingDialog.show();
        interstitialAd.show(activity);
    }
}
