/*
 * Abstract base activity that loads and shows ads through fallback chains, and provides shared
 * progress and rating dialogs. Each load method switches on the first entry of an ad list and uses
 * the second entry as the unit id. When a load fails, it asks getNextAdList for the next list and
 * calls itself again. Full-screen timing lives in shared top-level flags (fullScreenPending,
 * fullScreenReady, timersStarted): initAdTimers sets them, showFullScreenAd reads them, and
 * resetFullScreenFlags clears them and restarts the cycle. The Realm opened in onCreate feeds the
 * CUSTOM promotion path and is closed in onDestroy.
 */
package com.brilevia.gallery.activity

import android.app.Dialog
import android.content.Context
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.appcompat.widget.AppCompatTextView
import com.brilevia.gallery.R
import com.brilevia.gallery.root.commercial.BannerFail
import com.brilevia.gallery.root.commercial.ClubFullScreenListener
import com.brilevia.gallery.root.commercial.GoogleAdaptiveBannerListener
import com.brilevia.gallery.root.commercial.MBannerNativeAdmobListener
import com.brilevia.gallery.root.commercial.InterstitialHtmlPageListener
import com.brilevia.gallery.root.commercial.InterstitialPromotion
import com.brilevia.gallery.root.commercial.exitInterstitialAd
import com.brilevia.gallery.root.commercial.firstDelay
import com.brilevia.gallery.root.commercial.fullScreenPending
import com.brilevia.gallery.root.commercial.fullScreenReady
import com.brilevia.gallery.root.commercial.getAdList
import com.brilevia.gallery.root.commercial.getAdaptiveAdSize
import com.brilevia.gallery.root.commercial.getNextAdList
import com.brilevia.gallery.root.commercial.interstitialAd
import com.brilevia.gallery.root.commercial.pickPromotion
import com.brilevia.gallery.root.commercial.promotionAd
import com.brilevia.gallery.root.commercial.promotion.isOnline
import com.brilevia.gallery.root.commercial.promotion.showBanner
import com.brilevia.gallery.root.commercial.promotion.showNativeAds
import com.brilevia.gallery.root.commercial.promotion_callback.InterstitialAdsListener
import com.brilevia.gallery.root.commercial.resetAdState
import com.brilevia.gallery.root.commercial.secondDelay
import com.brilevia.gallery.root.commercial.timersStarted
import com.brilevia.gallery.root.database.firstDelayConfig
import com.brilevia.gallery.root.database.secondDelayConfig
import com.dormeto.livevideocall.commons.advertisement.PromotionHtmlPageDownloading
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.analytics.FirebaseAnalytics
import com.ironsource.mediationsdk.IronSource
import io.realm.Realm
import java.io.File
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import orbitGallery.AdTimeoutTask
import orbitGallery.DialogSizer
import orbitGallery.NativeAdLoadedHandler
import orbitGallery.NativeAdLoadedListener
import orbitGallery.RateButtonListener
import orbitGallery.RateCancelListener
import orbitGallery.RateLayoutListener
import orbitGallery.RateYesListener
import orbitGallery.RatingChangeListener
import orbitGallery.ScanFinishTask
import org.json.JSONArray

/**
 * The type Root activity.
 */
abstract class ClubRootActivity : AppCompatActivity() {
    /**
     * Opened in onCreate and closed in onDestroy; reading it before onCreate throws because it is
     * lateinit.
     */
    private lateinit var realm: Realm
    /**
     * showFullScreenAd uses this directly, so it needs onCreate to have run; logAdEvent checks
     * isInitialized instead.
     */
    lateinit var analytics: FirebaseAnalytics
    lateinit var reviewManager: ReviewManager
    /**
     * Set only by the google_app_open branch of loadFullScreenAd.
     */
    var appOpenAd: AppOpenAd? = null
    var preferences: SharedPreferences? = null
    /**
     * IronSourceInitTask writes through this with safe calls, so while it is null those writes are
     * skipped.
     */
    var preferencesEditor: SharedPreferences.Editor? = null
    var rating: Float? = 0f
    /**
     * Cached by showProgressDialog so repeated calls reuse one dialog.
     */
    var progressDialog: Dialog? = null
        set(value) {
            field = value
        }
        get() = field

    /**
     * Re-shows the cached dialog if there is one; otherwise builds a non-cancelable, untitled
     * dialog with a transparent, undimmed background, shows it and caches it.
     */
    fun showProgressDialog() {
        progressDialog?.let {
            it.show()

        } ?: run {
            val dialog = Dialog(this).apply {
                window
                // Window features must be requested before setContentView, or the framework
                // throws.
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                setContentView(R.layout.dialog_club_progessbar)
                window?.decorView?.setBackgroundResource(android.R.color.transparent)
                window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                setCancelable(false)
                show()
            }
            progressDialog = dialog
        }
    }

    /**
     * Has two modes. If a full-screen request is pending, it marks the ad ready and loads it at
     * once. Otherwise it starts the delay timers, but only once per cycle.
     */
    fun initAdTimers() {
        if (fullScreenPending) {
            fullScreenPending = false
            fullScreenReady = true
            timersStarted = true
            // The same "Full_Screen" key is used for the reset, the list lookup and the load, so
            // getNextAdList fallbacks stay on that chain.
            resetAdState("Full_Screen")
            val adsList = getAdList(this, "Full_Screen")
            loadFullScreenAd(adsList, "Full_Screen")
        } else {
            // The timers are already posted, so nothing is done and no second pair of tasks is
            // queued.
            if (timersStarted) {

            } else {
                timersStarted = true

                // An empty config keeps the current firstDelay; a non-numeric one such as "abc"
                // falls back to 45000 ms, while "30000" gives 30 s.
                if (firstDelayConfig != "") run {
                    firstDelay = try {
                        Integer.parseInt(firstDelayConfig)
                    } catch (e: NumberFormatException) {
                        45000
                    }
                }
                if (secondDelayConfig != "") run {
                    secondDelay = try {
                        Integer.parseInt(secondDelayConfig)
                    } catch (e: NumberFormatException) {
                        60000
                    }
                }
                // Posting on the main looper makes both tasks run on the UI thread. The Handler is
                // not kept, so these posts cannot be cancelled from here.
                Handler(Looper.getMainLooper()).postDelayed(
                    ScanFinishTask(this),
                    firstDelay.toLong()
                )
                Handler(Looper.getMainLooper()).postDelayed(
                    AdTimeoutTask.task,
                    secondDelay.toLong()
                )
            }
        }
    }

    /**
     * super.onCreate runs first, then the Realm, analytics and review manager are set up; the
     * review manager uses this activity if applicationContext is null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        realm = Realm.getDefaultInstance()
        analytics = FirebaseAnalytics.getInstance(this)
        reviewManager =
            ReviewManagerFactory.create(applicationContext ?: this)
    }

    /**
     * The isInitialized guard keeps close from throwing if onCreate never reached the Realm setup.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (this::realm.isInitialized) {
            realm.close()
        }
        // promotionAd is shared top-level state, so this runs for whichever activity is destroyed.
        // The receiver is unregistered on the context that registered it, and the
        // IllegalArgumentException thrown for a receiver that is not registered is caught.
        promotionAd?.let { promotion ->
            promotion.adsReady = false
            promotion.context?.let { context ->
                try {
                    context.unregisterReceiver(promotion.broadcastListener)
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                }
            }

        }
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }
    /**
     * IronSource gets the activity's pause and resume through this pair of overrides.
     */
    override fun onPause() {
        super.onPause()
        IronSource.onPause(this);

    }
    override fun onResume() {
        super.onResume()
        IronSource.onResume(this);

    }

    /**
     * Tries a loaded Google interstitial first, then a ready custom promotion, and only while
     * fullScreenReady is set. Once an ad is shown, its callbacks call resetFullScreenFlags and
     * then notify the listener. If nothing can be shown, it starts a new load when ready and calls
     * onClosed at once, so the caller is never left waiting.
     */
    fun showFullScreenAd(listener: ClubFullScreenListener) {
        if (fullScreenReady) {
            interstitialAd?.let { ad ->
                ad.show(this)
                val bundle = Bundle()
                bundle.putString("name", "GoogleShow")
                analytics.logEvent("ADS_Interstitial", bundle)
                interstitialAd?.fullScreenContentCallback =
                    object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent()
                            resetFullScreenFlags()

                            // The Google path reports onOpened on both dismissal and show failure,
                            // while the promotion path reports onClosed.
                            listener.onOpened()
                        }

                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            super.onAdFailedToShowFullScreenContent(adError)
                            resetFullScreenFlags()

                            listener.onOpened()
                        }

                        override fun onAdShowedFullScreenContent() {
                            super.onAdShowedFullScreenContent()
                            // Cleared on show so the same ad cannot be shown twice; the next one
                            // comes from loadFullScreenAd.
                            interstitialAd = null

                        }
                    }
                return
            }
        }
        // Reached only when no Google interstitial is held; adsReady stays false until the
        // promotion's downloads set it.
        if (fullScreenReady && ((promotionAd != null && promotionAd!!.adsReady))) {
            promotionAd?.let { promotion ->
                promotion.show()
                // This replaces the placeholder listener set in loadFullScreenAd's CUSTOM branch.
                promotionAd?.setOnInterstitialAdsListener(object : InterstitialAdsListener {
                    override fun onAdClicked() {
                    }

                    override fun onAdClosed() {
                        promotionAd = null
                        resetFullScreenFlags()

                        listener.onClosed()
                    }
                    // Being shown is handled the same way as being closed: the promotion is
                    // dropped and the cycle restarts.
                    override fun onAdShown() {

                        promotionAd = null
                        resetFullScreenFlags()

                        listener.onClosed()
                    }
                })
                return

            }

        }
        // Nothing was available, so an ad is requested for the next call. When fullScreenReady is
        // false, only onClosed runs.
        if (fullScreenReady) {
            val adsList = getAdList(this, "Full_Screen")
            loadFullScreenAd(adsList, "Full_Screen")
        }

        listener.onClosed()
    }


    /**
     * The cached dialog is kept after dismissal; the IllegalArgumentException from a window that
     * is no longer attached is swallowed.
     */
    fun dismissProgressDialog() {
        progressDialog?.let {
            try {
                it.dismiss()
            } catch (e: IllegalArgumentException) {
            }
        }

    }


    /**
     * Dispatches on adsList[0], so an empty list throws IndexOutOfBoundsException. A first value
     * other than the three listed does nothing. Google failures recurse through getNextAdList
     * until a list starting with NO_DATA_FOUND hides the layout or CUSTOM hands it to
     * showNativeAds.
     */
    fun loadNativeAd(adsList: ArrayList<String>, name: String, layout: LinearLayout?) {
        when (adsList[0]) {
            "NO_DATA_FOUND" -> {
                layout?.visibility = View.GONE
                return

            }

            "Google", "open_biding" -> {
                val builder = AdLoader.Builder(this, adsList[1])
                // NativeAdLoadedHandler receives the loaded ad; only the failure path is handled
                // here.
                builder.forNativeAd(NativeAdLoadedHandler(this, layout)).withAdListener(
                    object : AdListener() {
                        override fun onAdFailedToLoad(adError: LoadAdError) {
                            Log.e("adError ", "adError -----------" + adError)
                            val nextAdsList = getNextAdList(this@ClubRootActivity, name)
                            loadNativeAd(nextAdsList, name, layout)
                        }
                    }
                ).build().loadAd(AdRequest.Builder().build())

            }
            "CUSTOM" -> {
                layout?.let {
                    showNativeAds(it)
                }
                return
            }

        }
    }

    /**
     * name picks the fallback chain and the storage slot: "Full_Exit" loads go to
     * exitInterstitialAd, and every other name goes to interstitialAd. Any branch that fails moves
     * to the next list from getNextAdList for the same name.
     */
    fun loadFullScreenAd(adsList: ArrayList<String>, name: String) {



        Log.e("fullScreenAdsLoading " + name + " ", adsList.toString())
        when (adsList[0]) {
            "NO_DATA_FOUND" -> {

                // Only names other than "Full_Exit" and "Splash" reset their ad state when the
                // chain runs out.
                if ("Full_Exit" == name) {
                    return
                } else if ("Splash" == name) {

                } else {
                    resetAdState(name)
                }
            }

            "google_app_open" -> {

                // Requests a portrait app-open ad and keeps it in appOpenAd when it loads.
                AppOpenAd.load(
                    this,
                    adsList[1],
                    AdRequest.Builder().build(),
                    AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,


                    object : AppOpenAd.AppOpenAdLoadCallback() {
                        override fun onAdFailedToLoad(adError: LoadAdError) {
                            super.onAdFailedToLoad(adError)
                            val nextAdsList = getNextAdList(this@ClubRootActivity, name)
                            loadFullScreenAd(nextAdsList, name)
                        }

                        override fun onAdLoaded(appOpenAd: AppOpenAd) {
                            super.onAdLoaded(appOpenAd)
                            this@ClubRootActivity.appOpenAd = appOpenAd

                        }
                    })
            }
            "Google", "open_biding" -> {


                val s = adsList[1]
                // It is a var because each callback assigns a fresh Bundle before logging, so the
                // request bundle is never changed after it is logged.
                var bundle = Bundle()
                bundle.putString("name", "GoogleRequest")
                logAdEvent(bundle, "ADS_Interstitial")

                InterstitialAd.load(this,
                    s,
                    AdRequest.Builder().build(),

                    object : InterstitialAdLoadCallback() {
                        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                            super.onAdFailedToLoad(loadAdError)


                            bundle = Bundle()
                            // The load error code is part of the logged name, for example
                            // "GoogleFailedCode 3".
                            bundle.putString("name", "GoogleFailedCode " + loadAdError.code)
                            logAdEvent(bundle, "ADS_Interstitial")

                            val adsListNext = getNextAdList(this@ClubRootActivity, name)
                            loadFullScreenAd(adsListNext, name)
                        }

                        override fun onAdLoaded(loadedAd: InterstitialAd) {
                            super.onAdLoaded(loadedAd)
                            bundle = Bundle()
                            bundle.putString("name", "GoogleLoaded")
                            logAdEvent(bundle, "ADS_Interstitial")
                            if ("Full_Exit" == name) {
                                exitInterstitialAd = loadedAd

                            } else {
                                interstitialAd = loadedAd
                            }
                        }
                    })
            }
            "CUSTOM" -> {
                // The shared slot is replaced before pickPromotion runs. If pickPromotion returns
                // null, a new promotion is still left here with none of the setup below.
                promotionAd = InterstitialPromotion()
                val promotionData = pickPromotion(this, realm)
                promotionData?.let {
                    promotionAd?.let { activityAds ->
                    val nameFilter = ClubHomeActivity::class.java.name
                    activityAds.context = this
                    // Stays false until the downloads mark it ready; showFullScreenAd only shows
                    // the promotion when it is ready.
                    activityAds.adsReady = false
                    activityAds.nameFilter = nameFilter
                    // The broadcast action is ClubHomeActivity's class name. onDestroy later
                    // unregisters this receiver through activityAds.context.
                    registerReceiver(
                        activityAds.broadcastListener,
                        IntentFilter(nameFilter)
                    )
                    // Three threads and a queue of 15 allow at most 18 tasks at once. Further
                    // submissions are rejected by the default AbortPolicy. Each load builds its
                    // own pool, so idle threads end after a minute.
                    val ThreadExecutor =
                        ThreadPoolExecutor(3, 3, 60, TimeUnit.SECONDS, ArrayBlockingQueue(15))
                    // With core timeout enabled, all three threads can exit when idle, so a
                    // finished pool holds no threads.
                    ThreadExecutor.allowCoreThreadTimeOut(true)
                    // dArrayList collects file names still missing from disk. dArrayList2 holds
                    // the icon from note plus each item's icon, and spriteSheetImage holds each
                    // item's banner.
                    val dArrayList = java.util.ArrayList<String>()
                    val dArrayList2 = java.util.ArrayList<String>()
                    val spriteSheetImage = java.util.ArrayList<String>()
                    // Files live in filesDir/custom_ads; a single mkdir is enough because filesDir
                    // is the parent.
                    val sFilesDir = filesDir.toString()
                    val sFolderName = "custom_ads"
                    val folder = File(sFilesDir, sFolderName)
                    if (!folder.exists()) {
                        folder.mkdir()
                    }
                    val appIcon: String = it.note
                    activityAds.cid = it.promotionKey
                    dArrayList2.add(appIcon)
                    val spriteSheet: String? = it.image
                    if (spriteSheet != null && spriteSheet != "") {
                            // image is parsed as a JSON array of objects with banner, icon and
                            // design_page fields; malformed JSON throws JSONException out of this
                            // method.
                            val jsonObject = JSONArray(spriteSheet)
                            val size2 = jsonObject.length()
                            if (size2 > 0) {
                                run {

                                    var position2 = 0
                                    // A do-while is fine here because size2 > 0 was checked. With
                                    // two items, spriteSheetImage gets 2 entries, dArrayList2 gets
                                    // 3, and adsUrl keeps the second item's design_page.
                                    do {

                                        var objectx = jsonObject.getJSONObject(position2)
                                        spriteSheetImage.add(((objectx.getString("banner"))))
                                        dArrayList2.add((objectx.getString("icon")))
                                        activityAds.adsUrl = objectx.getString("design_page")

                                    } while (++position2 < size2)
                                }
                            }
                    }

                    // Drops everything up to the first '/' of adsUrl. For example,
                    // "pages/promo.html" maps to custom_ads/promo.html. With no '/', indexOf
                    // returns -1, so the whole string is kept.
                    var activityString: String =
                        folder.toString() + File.separator + activityAds.adsUrl
                            .substring(activityAds.adsUrl.indexOf('/') + 1)
                    var file = File(activityString)
                    // Banners are queued for download only if no file with that name exists yet.
                    for (i in 0 until spriteSheetImage.size) {
                        val scDirectory = File(folder, spriteSheetImage[i])
                        if (!scDirectory.exists()) {
                            dArrayList.add(spriteSheetImage[i])
                        }
                    }

                    for (i in 0 until dArrayList2.size) {
                        // This file shadows the page file; the page-existence check below uses the
                        // outer one.
                        val file = File(folder, dArrayList2[i])
                        if (!file.exists()) {
                            dArrayList.add(dArrayList2[i])
                        }
                    }

                    // If the page is already cached, only the assets are downloaded. Otherwise the
                    // page is fetched first, and InterstitialHtmlPageListener carries on with the
                    // assets. When offline, nothing is started and the promotion stays not ready.
                    if (file.exists()) {
                        // When the page is cached, only the missing assets are downloaded, on the
                        // same pool.
                        if (isOnline(this)) {
                            activityAds.downloadAssets(
                                this,
                                dArrayList,
                                dArrayList2,
                                spriteSheetImage,
                                it,
                                ThreadExecutor
                            )
                        }
                    } else {
                        if (isOnline(this)) {
                            val htmlPageDownloading = PromotionHtmlPageDownloading(
                                this,
                                folder.absolutePath.toString(),
                                InterstitialHtmlPageListener(
                                    activityAds, this,
                                    dArrayList, dArrayList2, spriteSheetImage,
                                    it, ThreadExecutor
                                )
                            )
                            // The page download runs on the same pool, so it counts toward the
                            // pool's limit of 18 tasks.
                            htmlPageDownloading.executeOnExecutor(
                                ThreadExecutor,
                                activityAds.adsUrl
                            )
                        }
                    }
                }
                }
                // This placeholder only logs when the ad is shown; it is also set when
                // pickPromotion returned null.
                promotionAd?.setOnInterstitialAdsListener(object : InterstitialAdsListener {
                    override fun onAdClicked() {
                    }

                    override fun onAdClosed() {
                    }

                    override fun onAdShown() {

                        Log.e("------------>>> ", "customAdsInter adError ")
                    }
                })
            }

        }
    }


    /**
     * Lets helpers such as IronSourceInitTask reach this activity's Realm; it throws before
     * onCreate.
     */
    fun getRealm(): Realm {
        return realm
    }

    /**
     * G_Banner and open_biding load an adaptive AdView, Google loads a native ad into the layout,
     * and CUSTOM uses showBanner. Both Google routes recurse through getNextAdList on failure.
     * There is no NO_DATA_FOUND case, so that value, or any other unlisted value, ends the chain
     * and leaves the layout as it is.
     */
    fun loadBannerAd(adsList: ArrayList<String>, name: String, layout: LinearLayout) {
        Log.e("mAdsLoadBanner ", adsList.toString())
        when (adsList.get(0)) {
            "G_Banner", "open_biding" -> {

                val bannerAdMob = object : BannerFail {
                    override fun onFailed() {
                        layout?.let {
                            val adsListNext = getNextAdList(this@ClubRootActivity, name)
                            loadBannerAd(adsListNext, name, layout)
                        }
                    }

                }
                val adUnitId = adsList[1]
                try {
                    // No AdView is created for an activity that is already finishing.
                    if (!isFinishing) {
                        val mAdView = AdView(this)
                        val adSize = getAdaptiveAdSize()
                        mAdView.setAdSize(adSize)
                        mAdView.setAdUnitId(adUnitId)
                        mAdView.loadAd(AdRequest.Builder().build())
                        mAdView.setAdListener(GoogleAdaptiveBannerListener(layout, mAdView, bannerAdMob))
                    }
                } catch (e: Resources.NotFoundException) {
                    e.printStackTrace()
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            "Google" -> {
                val bannerAdMob = object : BannerFail {
                    override fun onFailed() {
                        layout?.let {
                            val adsListNext = getNextAdList(this@ClubRootActivity, name)
                            loadBannerAd(adsListNext, name, layout)
                        }
                    }

                }
                val adUnitId = adsList[1]
                // The layout is made visible before the request so NativeAdLoadedListener has a
                // visible container to fill.
                layout.setVisibility(View.VISIBLE)
                val builder: AdLoader.Builder =
                    AdLoader.Builder(layout.context, adUnitId)
                builder.forNativeAd(NativeAdLoadedListener(layout))
                val adLoader =
                    builder.withAdListener(MBannerNativeAdmobListener(bannerAdMob)).build()
                adLoader.loadAd(AdRequest.Builder().build())


            }
            "CUSTOM" -> {
                showBanner(layout)

                return

            }

        }
    }



    /**
     * The back button triggers RateCancelListener, while touches outside the dialog are ignored.
     * isExit decides whether the no button reads "exit app" or the tapExitRate text is hidden.
     */
    fun showRateDialog(isExit: Boolean) {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.dialog_rate_us)
        dialog.window?.setBackgroundDrawableResource(R.color.dialog_bg)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(true)
        dialog.setOnCancelListener(RateCancelListener(dialog, isExit))
        if (isExit) {
            dialog.findViewById<AppCompatButton>(R.id.btn_no).text = "exit app"
        } else {
            dialog.findViewById<AppCompatButton>(R.id.btn_no).visibility = View.VISIBLE
            dialog.findViewById<AppCompatTextView>(R.id.tapExitRate).visibility = View.GONE
        }
        // The no button passes 0 and tapExitRate passes 1 to RateButtonListener, so the two routes
        // can be told apart.
        dialog.findViewById<AppCompatButton>(R.id.btn_no).setOnClickListener(
            RateButtonListener(
                dialog,
                isExit,
                0
            )
        )
        dialog.findViewById<LinearLayout>(R.id.layoutRateClick).setOnClickListener(
            RateLayoutListener(
                dialog,
                0
            )
        )

        dialog.findViewById<AppCompatTextView>(R.id.tapExitRate).setOnClickListener(
            RateButtonListener(
                dialog,

                isExit,
                1
            )
        )
        dialog.findViewById<AppCompatButton>(R.id.btn_yes).setOnClickListener(
            RateYesListener(this, isExit, dialog)
        )
        dialog.findViewById<AppCompatRatingBar>(R.id.rating)
            .setOnRatingBarChangeListener(RatingChangeListener(this))

        // Sizing is done by DialogSizer using the default display and the values -1, -1.
        val display = (getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
        DialogSizer.setSize(display, dialog, -1, -1)
    }


    /**
     * Calls made before onCreate are dropped instead of throwing.
     */
    fun logAdEvent(bundle: Bundle, subName: String) {
        if (this::analytics.isInitialized) {
            analytics.logEvent(subName, bundle)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Clearing timersStarted first is what lets initAdTimers post new delays. If fullScreenPending
     * has been set by then, a new ad loads at once instead.
     */
    fun resetFullScreenFlags() {
        fullScreenReady = false
        timersStarted = false
        initAdTimers()
    }
}
