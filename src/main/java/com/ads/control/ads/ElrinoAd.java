package com.ads.control.ads;

import android.app.Application;

import com.ads.control.config.ElrinoAdConfig;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Entry of the ads library: the application and config it was set up with. The network itself
 * starts once consent is known (AdsConsentManager.initAdsOnConsent).
 */
public class ElrinoAd {
    private static ElrinoAd instance;

    public Application application;
    public ElrinoAdConfig adConfig;
    public final AtomicBoolean adsNetworkInitialized = new AtomicBoolean(false);
    public boolean debugMode;
    // Testers see a toast naming each ad shown.
    private boolean showMessageTester;

    public static synchronized ElrinoAd getInstance() {
        if (instance == null) {
            instance = new ElrinoAd();
        }
        return instance;
    }

    public void init(Application application, ElrinoAdConfig adConfig) {
        this.application = application;
        this.adConfig = adConfig;
    }

    public boolean isShowMessageTester() {
        return showMessageTester;
    }

    public void setShowMessageTester(boolean showMessageTester) {
        this.showMessageTester = showMessageTester;
    }
}
