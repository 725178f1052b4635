/*
 * Keeps an app open ad fresh and shows it when the app comes to the foreground. The activity
 * lifecycle callbacks track the current activity. The ON_START handler shows a loaded ad that is
 * under four hours old in that activity, unless it is the splash screen. When no such ad exists,
 * it calls loadAppOpenAd, which fetches one on a background thread.
 */
package com.brilevia.gallery.ads;

import Gallery.AdCallbackForwarder;
import Gallery.DispatchRunnable2;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.brilevia.gallery.activity.ClubSplashScreenActivity;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    public AppOpenAd appOpenAd = null;
    /**
     * onStart reads this so that a second ad is not shown over one already on screen; no method in
     * this class sets it.
     */
    public boolean isShowingAd = false;
    /**
     * Epoch milliseconds of the last load, compared against new Date().getTime().
     */
    public long loadTimeMillis = 0;
    public Activity currentActivity;

    /**
     * Skips reloading while the ad is under four hours old: 1000*60*60*4 = 14,400,000 ms, which
     * fits in an int.
     */
    public final void loadAppOpenAd() {
        // Check if the ad is already loaded and not expired
        if (appOpenAd != null && (new Date().getTime() - loadTimeMillis) < (1000 * 60 * 60 * 4)) {
            return; // Ad is already loaded and not expired
        }
        // Load the App Open Ad
        ExecutorService backgroundExecutor = Executors.newSingleThreadExecutor();
        // DispatchRunnable2 receives this manager, so the load runs off the calling thread.
        backgroundExecutor.execute(new DispatchRunnable2(this,26));
        backgroundExecutor.shutdown();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // Uses the same four-hour window as loadAppOpenAd, so a stale ad is reloaded rather than
        // shown.
        if (!isShowingAd && appOpenAd != null && (new Date().getTime() - loadTimeMillis) < (1000 * 60 * 60 * 4)) {
            // Show the ad if it's ready
            appOpenAd.setFullScreenContentCallback(new AdCallbackForwarder(this,1));
            Activity activity = currentActivity;
            // On the splash screen the ad is neither shown nor reloaded.
            if (!(activity instanceof ClubSplashScreenActivity)) {
                appOpenAd.show(activity);
            }
        } else {
            loadAppOpenAd();
        }
    }

    // Detect the current activity of the Activity Lifecycle.
    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Clears the reference for any destroyed activity, even one that is not the current one.
        currentActivity = null;
    }

    // Unused Activity Lifecycle methods
    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }
}
