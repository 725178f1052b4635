/*
 * Logs the mediation provider from the ElrinoAd config once the AppLovin SDK reports that it has
 * started; nothing else changes.
 */
package Gallery;

import android.util.Log;

import com.ads.control.ads.ElrinoAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

/**
 * Told when the AppLovin SDK has started for ElrinoAd (AdsConsentManager.initAdsOnConsent,
 * AppLovin provider).
 */
public class AdsNetworkInitCallback implements AppLovinSdk.SdkInitializationListener {
    /**
     * Held only so its config can be read at log time.
     */
    private final ElrinoAd elrinoAd;

    public AdsNetworkInitCallback(ElrinoAd elrinoAd) {
        this.elrinoAd = elrinoAd;
    }

    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        Log.d("ElrinoAd", "initAppLovinSuccess, mediation provider " + elrinoAd.adConfig.mediationProvider);
    }
}
