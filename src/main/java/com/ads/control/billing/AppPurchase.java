package com.ads.control.billing;

/**
 * Purchase state of the app. There is no billing here, so the app is never purchased and ads stay
 * on.
 */
public class AppPurchase {
    private static AppPurchase instance;

    public static synchronized AppPurchase getInstance() {
        if (instance == null) {
            instance = new AppPurchase();
        }
        return instance;
    }

    public boolean isPurchased() {
        return false;
    }
}
