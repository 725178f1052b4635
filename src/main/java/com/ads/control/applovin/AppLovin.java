package com.ads.control.applovin;

import android.app.Application;

/**
 * The ads library's AppLovin side: the application it was started with
 * (AdsConsentManager.initAdsOnConsent sets it when the mediation provider is AppLovin).
 */
public class AppLovin {
    private static AppLovin instance;

    public Application application;

    public static synchronized AppLovin getInstance() {
        if (instance == null) {
            instance = new AppLovin();
        }
        return instance;
    }
}
