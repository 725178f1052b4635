package com.ads.control.admob;

/**
 * App-open ads of the ads library: whether the next return to the app skips its app-open ad, and
 * whether app-open ads are paused (while a full-screen ad is on screen).
 */
public class AppOpenManager {
    private static AppOpenManager instance;

    public boolean skipNextAppOpen;
    public boolean appResumeEnabled = true;

    public static synchronized AppOpenManager getInstance() {
        if (instance == null) {
            instance = new AppOpenManager();
        }
        return instance;
    }
}
