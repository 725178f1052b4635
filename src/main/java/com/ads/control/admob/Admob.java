package com.ads.control.admob;

import android.content.Context;

/**
 * AdMob side of the ads library: the context AdMob was started with and its switches.
 */
public class Admob {
    private static Admob instance;

    public Context context;
    // Set once the first-open flow has handed over to the app.
    public boolean firstOpenDone;
    private boolean openAppAdEnabled = true;

    public static synchronized Admob getInstance() {
        if (instance == null) {
            instance = new Admob();
        }
        return instance;
    }

    public boolean isOpenAppAdEnabled() {
        return openAppAdEnabled;
    }
}
