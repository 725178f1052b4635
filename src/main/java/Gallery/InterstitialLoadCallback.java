/*
 * Load callback for a Google interstitial ad that keeps the result in AdsConstant's shared
 * interstitialAd field. A failed load clears that field; mode 0 also drops its ad unit id, while
 * other modes only log. A successful load stores the ad, and modes other than 0 also log and mark
 * the unit as loaded in the ad database.
 */
package Gallery;

import android.util.Log;

import com.brilevia.gallery.ads.AdsConstant;
import com.brilevia.gallery.ads.adsDao.RoomDatabaseDemo;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final int mode;
    public final String adUnitId;

    public InterstitialLoadCallback(String adUnitId, int mode) {
        this.mode = mode;
        this.adUnitId = adUnitId;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (this.mode) {
            case 0:
                AdsConstant.removeAdUnit(this.adUnitId);
                // Clearing the shared field on failure means an ad from an earlier load is not
                // kept.
                AdsConstant.interstitialAd = null;
                return;
            default:
                Log.e("TAG@@@", "Google interstitial ad failed to load: " + loadAdError.getMessage());
                AdsConstant.interstitialAd = null;
                return;
        }
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        String adUnitId = this.adUnitId;
        int mode = this.mode;
        // The inner switches test the same mode as the outer one. So mode 0 only stores the ad,
        // and any other mode stores it, logs it and marks the unit loaded.
        switch (mode) {
            case 0:
                switch (mode) {
                    case 0:
                        AdsConstant.interstitialAd = interstitialAd;
                        return;
                    default:
                        AdsConstant.interstitialAd = interstitialAd;
                        Log.d("TAG@@@", "Google interstitial ad loaded successfully");
                        RoomDatabaseDemo database = AdsConstant.adsDatabase;
                        // The database may not be set yet; the ad is still stored, but the unit is
                        // not marked.
                        if (database != null) {
                            database.getAdsUnitIdNetworksDao().markLoaded(adUnitId);
                        }
                        return;
                }
            default:
                switch (mode) {
                    case 0:
                        AdsConstant.interstitialAd = interstitialAd;
                        return;
                    default:
                        AdsConstant.interstitialAd = interstitialAd;
                        Log.d("TAG@@@", "Google interstitial ad loaded successfully");
                        RoomDatabaseDemo database = AdsConstant.adsDatabase;
                        if (database != null) {
                            database.getAdsUnitIdNetworksDao().markLoaded(adUnitId);
                        }
                        return;
                }
        }
    }
}
