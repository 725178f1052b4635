/*
 * Decides on a background thread whether a splash interstitial may show and which unit ID to use,
 * then hands that ID to a SplashAdsCallback on the main thread. The result stays an empty string
 * in several cases: the format is disabled, its row or enabled unit is missing, the cooldown has
 * not passed, or the unit's network is not Google.
 */
package com.brilevia.gallery.ads;

import Gallery.ActivityCallback;

import android.os.AsyncTask;
import android.util.Log;

import com.brilevia.gallery.ads.adsModel.AdsFormatTable;
import com.brilevia.gallery.ads.adsModel.AdsUnitIdNetworksTable;
import com.facebook.ads.BuildConfig;

import java.util.concurrent.TimeUnit;

public final class SplashAdLoadTask extends AsyncTask<Void, Void, String> {
    public final AdsConstant.SplashAdsCallback callback;

    /**
     * ActivityCallback is assigned to a SplashAdsCallback field, so it must implement that
     * interface.
     */
    public SplashAdLoadTask(ActivityCallback callback) {
        this.callback = callback;
    }

    @Override
    public final String doInBackground(Void... voids) {
        long currentTime = System.currentTimeMillis();
        String ADS_KEY = "";
        Integer adsEnabled = AdsConstant.adsDatabase.getAdsFormatDao().getAdEnable("Splash_Interstitial");

        if (adsEnabled == null) {
            Log.e("AdsDebug", "adsEnabled is null for SPLASH_INTERSTITIAL");
            return ADS_KEY;
        }
        // getAdEnable returns only 1 or null, so this test covers every enabled case.
        if (adsEnabled == 1) {
            AdsFormatTable ads = AdsConstant.adsDatabase.getAdsFormatDao().getSplashFormat();
            if (ads == null) {
                Log.e("AdsDebug", "AdsFormatTable is null for SPLASH_INTERSTITIAL");
                return ADS_KEY;
            }
            long lastTime = AdsConstant.lastInterstitialTime;
            // The cooldown is adCount minutes: with adCount 3 and the last ad at time T, the next
            // one is allowed from T + 180000 ms.
            if (lastTime == 0 || currentTime - lastTime >= TimeUnit.MINUTES.toMillis(ads.adCount)) {
                AdsUnitIdNetworksTable unit = AdsConstant.adsDatabase.getAdsUnitIdNetworksDao().getSplashUnit();
                if (unit != null && unit.adUnitIdEnable == 1) {
                    if (unit.adUnitIdNetwork.equals("Google")) {
                        // The time is stamped only when a Google unit ID is actually chosen.
                        AdsConstant.lastInterstitialTime = System.currentTimeMillis();
                        ADS_KEY = BuildConfig.DEBUG ? "/6499/example/interstitial" : unit.adUnitId;
                    }
                } else {
                    Log.e("AdsDebug", "ADS is null or not enabled for SPLASH_INTERSTITIAL");
                }
            }
        }
        Log.e("ID", ADS_KEY);
        return ADS_KEY;
    }

    @Override
    public final void onPostExecute(String adId) {
        callback.onSplashAdReady(adId);
    }
}
