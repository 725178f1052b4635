// Stand-in for Firebase Analytics: no network here, events go to logcat only.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /**
     * Unlike Firebase, which rejects malformed event names, any name is logged here unchecked.
     */
    public void logEvent(String name, Bundle params) {
        Log.d("FA", "Logging event: " + name + (params == null ? "" : ", params: " + params));
    }
}
