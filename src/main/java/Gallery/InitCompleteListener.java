/*
 * Writes a debug log line when MobileAds reports that initialization has finished, tagged with the
 * kind given at construction; the per-adapter status passed in is not read.
 */
package Gallery;

import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Called when MobileAds has started (AdsConsentManager.initAdsOnConsent, AdMob provider); kind 0
 * is that start.
 */
public class InitCompleteListener implements OnInitializationCompleteListener {
    /**
     * Used only in the log text.
     */
    private final int kind;

    public InitCompleteListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
        Log.d("ElrinoAd", "MobileAds initialization complete (" + kind + ")");
    }
}
