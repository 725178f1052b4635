/*
 * Shows a Google Mobile Ads app-open ad each time the whole app returns to the foreground.
 * Constructing the manager registers it for every activity's lifecycle, which tracks the current
 * activity. It also registers for the process lifecycle, whose ON_START runs onStart. loadAd keeps
 * at most one ad in appOpenAd, stamped with loadTime. onStart shows that ad over the current
 * activity, unless that activity type is excluded or a custom tab was just opened, and otherwise
 * requests a new ad. Dismissing a shown ad clears it and starts the next load.
 */
package com.brilevia.gallery.root.commercial

import android.Manifest
import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

import com.brilevia.gallery.ClubGalleryApplication
import com.brilevia.gallery.activity.ClubGalleryPickerActivity
import com.brilevia.gallery.activity.ClubPdfViewActivity
import com.brilevia.gallery.activity.ClubSetWallPaperActivity
import com.brilevia.gallery.activity.ClubSplashScreenActivity
import com.brilevia.gallery.activity.ClubViewActivity
import com.brilevia.gallery.root.app_media.refreshMedia
import com.brilevia.gallery.root.practicality.hasStoragePermissions
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

import orbitGallery.TimeUtils

class AppOpenManager(val app: ClubGalleryApplication) : LifecycleObserver, Application.ActivityLifecycleCallbacks {
    val tag = "AppOpenManager"
    /**
     * Holds the one loaded, unshown ad; null until a load succeeds, and null again after
     * dismissal.
     */
    var appOpenAd: AppOpenAd? = null
    /**
     * Value of TimeUtils.now() at the moment appOpenAd loaded; isAdAvailable measures the ad's age
     * from it.
     */
    var loadTime:Long = 0
    /**
     * True from onAdShowedFullScreenContent until dismissal. A foreground event during a shown ad
     * therefore shows no second ad, and the else-branch loadAd returns at once because the ad is
     * still held.
     */
    var isShowingAd = false

    /**
     * The last activity started or resumed; the ad is shown over it.
     */
    var currentActivity: Activity? = null

    /**
     * Registration happens in the constructor, so each instance created registers again and
     * receives the same events.
     */
    init {
        app.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    /**
     * data[0] names the ad network and data[1] holds the ad unit id, so a "Google" list needs at
     * least two entries. An empty list or any other first entry does nothing, and an ad that is
     * still fresh is kept rather than replaced.
     */
    fun loadAd(data:ArrayList<String>) {
        if (isAdAvailable()) return

        if (data.isNotEmpty()) {
            when (data[0]) {
                "Google" -> {
                    AppOpenAd.load(
                        app,
                        data[1],
                        AdRequest.Builder().build(),
                        AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                        object : AppOpenAd.AppOpenAdLoadCallback() {
                            // Stores the ad and timestamps it; the age check in isAdAvailable
                            // counts from here.
                            override fun onAdLoaded(ad: AppOpenAd) {
                                super.onAdLoaded(ad)
                                appOpenAd = ad
                                loadTime = TimeUtils.now()
                                resetAdState("App_Open")
                            }

                            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                                super.onAdFailedToLoad(loadAdError)
                                // Retries with the next unit; NO_DATA_FOUND from getNextAdList
                                // stops the retries here.
                                loadAd(getNextAdList(app,"App_Open"))
                            }
                        }
                    )
                }
                "NO_DATA_FOUND" -> Log.e(tag, "----------------- *** for NO_DATA_FOUND ads *** -----------------")
            }
        }
    }

    /**
     * An ad is available when one is held and fewer than 4 * 3600 * 1000 = 14,400,000 ticks of
     * TimeUtils.now() have passed, which is four hours if now() counts milliseconds. For example,
     * an ad loaded at 1,000,000 stays usable until just before 15,400,000.
     */
    fun isAdAvailable(): Boolean {
        return (appOpenAd!=null && (TimeUtils.now() - loadTime) < 4 * 3600 * 1000)
    }

    /**
     * Runs when the process moves to the foreground, that is, when the first activity starts after
     * all were stopped, not on every activity start.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        // Media is refreshed on every return to the foreground, but only while both storage
        // permissions are held.
        if (hasStoragePermissions(app, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE))
            refreshMedia(app, true, true)

        if(!isShowingAd && isAdAvailable()) {
            Log.e(tag, "Will show ad.")

            // Built fresh on each show, so the dismissal path can clear the ad and start the next
            // load.
            val fullScreenContentCallback: FullScreenContentCallback =
                object : FullScreenContentCallback() {
                    // Clearing appOpenAd before loadAd matters: with the old ad still held,
                    // isAdAvailable would make loadAd return without loading.
                    override fun onAdDismissedFullScreenContent() {
                        appOpenAd=null
                        isShowingAd = false

                        loadAd(getAdList(app,"App_Open"))

                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    }

                    override fun onAdShowedFullScreenContent() {
                        isShowingAd = true
                    }
                }

            // openLinkInCustomTab sets this flag. Coming back from the tab skips one ad and clears
            // the flag, so the next return to the foreground can show it.
            if (customTabLaunching) {
                customTabLaunching = false
            } else {
                when (currentActivity) {
                    is ClubSetWallPaperActivity -> {
                        try {
                            // The ad shows only when the wallpaper activity was opened without
                            // intent data; any exception from the cast or from show is swallowed.
                            if (!(currentActivity!! as ClubSetWallPaperActivity).hasIntentData) {
                                appOpenAd?.show(currentActivity as ClubSetWallPaperActivity)
                                appOpenAd?.fullScreenContentCallback = fullScreenContentCallback
                            }
                        } catch (e: Exception) {}
                    }
                    is ClubViewActivity -> {
                        // These activity types never get the app-open ad; their branches only log.
                        Log.e(tag, "----------------- *** for ClubViewActivity ads *** -----------------")
                    }
                    is ClubGalleryPickerActivity -> {
                        Log.e(tag, "----------------- *** for ClubGalleryPickerActivity ads *** -----------------")
                    }
                    is ClubPdfViewActivity -> {
                        Log.e(tag, "----------------- *** for ClubPdfViewActivity ads *** -----------------")
                    }
                    is ClubSplashScreenActivity -> {
                        Log.e(tag, "----------------- *** for splash ads *** -----------------")
                    }
                    else -> {
                        // Any other activity gets the ad.
                        appOpenAd?.show(currentActivity!!)
                        appOpenAd?.fullScreenContentCallback = fullScreenContentCallback
                    }
                }
            }
        } else {
            Log.e(tag, "Can not show ad.")
            // Reached when no fresh ad is held or one is on screen. loadAd returns early while an
            // ad is still fresh, so a fetch happens only when appOpenAd is null or older than the
            // limit.
            loadAd(getAdList(app,"App_Open"))
        }
        Log.e(tag, "onStart")
    }

    /**
     * Both started and resumed update currentActivity, so it follows the activity in front.
     */
    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Drops the reference whenever any activity is destroyed, so this field does not keep a
        // destroyed activity.
        currentActivity = null
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
