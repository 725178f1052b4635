/*
 * Receives app-open ad load results for an AppOpenManager: failures are only logged, and
 * successful non-splash loads are kept on the manager with a paid-event listener and a load
 * timestamp.
 */
package Gallery;

import android.util.Log;

import com.ads.control.admob.AppOpenManager;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public final class AppOpenLoadCallback2 extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenManager appOpenManager;
    public final boolean isSplash;

    public AppOpenLoadCallback2(AppOpenManager appOpenManager, boolean isSplash) {
        this.appOpenManager = appOpenManager;
        this.isSplash = isSplash;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        this.appOpenManager.getClass();
        Log.d("AppOpenManager", "onAppOpenAdFailedToLoad: isSplash" + this.isSplash + " message " + loadAdError.getMessage());
    }

    @Override
    public final void onAdLoaded(Object obj) {
        AppOpenAd appOpenAd = (AppOpenAd) obj;
        AppOpenManager appOpenManager = this.appOpenManager;
        appOpenManager.getClass();
        Log.d("AppOpenManager", "onAdLoaded: ads Open Resume High Floor " + appOpenAd.getAdUnitId());
        // Splash loads are only logged here; only non-splash loads are written to the manager's d
        // and l fields.
        if (!this.isSplash) {
            appOpenManager.d = appOpenAd;
            appOpenAd.setOnPaidEventListener(new TaggedCallback(4, this, appOpenAd));
            // Wall-clock milliseconds at load time, taken from Date.getTime().
            appOpenManager.l = new Date().getTime();
        }
        appOpenAd.getAdUnitId();
    }
}
