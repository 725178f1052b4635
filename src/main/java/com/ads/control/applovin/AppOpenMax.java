package com.ads.control.applovin;

/**
 * The ads library's AppLovin app-open side: whether a MAX full-screen ad is up
 * (InterstitialMaxListener sets it on display and clears it when the ad is hidden).
 */
public class AppOpenMax {
    private static AppOpenMax instance;

    public boolean isShowingFullScreenAd;

    public static synchronized AppOpenMax getInstance() {
        if (instance == null) {
            instance = new AppOpenMax();
        }
        return instance;
    }
}
