// Stand-in for the IronSource SDK: no network here, it initializes and serves no ads.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class IronSource {
    private static String userId;

    private IronSource() {
    }

    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
        Log.i("IronSource", "IronSource stand-in initialized for app key " + appKey + " and user " + userId + "; ads will not fill");
    }

    public static void setUserId(String userId) {
        IronSource.userId = userId;
    }

    /** The advertising id comes from Google Play services, which this machine lacks: none. */
    public static String getAdvertiserId(Context context) {
        return "";
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public enum AD_UNIT {
        REWARDED_VIDEO,
        INTERSTITIAL,
        OFFERWALL,
        BANNER,
        NATIVE_AD
    }
}
