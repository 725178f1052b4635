package Gallery;

import android.util.Log;

import com.brilevia.gallery.ads.AppOpenManager;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

/**
 * Receives the app-open ad that AppOpenManager asked for: a loaded ad is kept with its load time,
 * so onStart can show it while it is fresh; a failure is only logged.
 */
public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenManager manager;

    public AppOpenLoadCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onAdLoaded(AppOpenAd appOpenAd) {
        manager.appOpenAd = appOpenAd;
        manager.loadTimeMillis = new Date().getTime();
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.e("AppOpenManager", "onAdFailedToLoad: " + loadAdError.getMessage());
    }
}
