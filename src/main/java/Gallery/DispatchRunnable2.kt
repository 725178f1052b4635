package Gallery

import android.app.Activity
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.activity.ComponentDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.room.InvalidationTracker
import com.adjust.sdk.ActivityHandler
import com.ads.control.applovin.AppOpenMax
import com.airbnb.lottie.LottieTask
import com.airbnb.lottie.utils.Utils
import com.elrino.firstopen.core.onboarding.job.OnboardingAutoNextAdFullscreenJob
import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.communicator.AppLovinCommunicatorMessage
import com.applovin.impl.communicator.MessagingServiceImpl
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import com.brilevia.gallery.R
import com.brilevia.gallery.activity.AllAlbumActivity
import com.brilevia.gallery.activity.ClubImageDefaultViewerActivity
import com.brilevia.gallery.activity.LoadImageTask
import com.brilevia.gallery.ads.AdsConstant
import com.brilevia.gallery.ads.AppOpenManager
import com.brilevia.gallery.async.ClubCopingItemsSync
import com.brilevia.gallery.async.ClubCopingItemsSyncss
import com.brilevia.gallery.async.ClubLoadingData
import com.brilevia.gallery.async.ClubMovingItemsSync
import java.io.InputStream
import java.util.Arrays
import java.util.concurrent.Executors

/**
 * Runs one of several actions chosen by type. target must be the class the chosen branch casts to,
 * or run() throws ClassCastException. Any type without its own branch falls to the last one.
 */
class DispatchRunnable2(val target: Any, val type: Int) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                val host = target as PendingRunnableHost
                val runnable = host.pendingRunnable
                if (runnable != null) {
                    runnable.run()
                    // Cleared only after the runnable returns, so a runnable that throws stays
                    // pending.
                    host.pendingRunnable = null
                }
            }
            1 -> ComponentDialog.a(target as ComponentDialog)
            4 -> {
                val activity = target as Activity
                // A finishing activity is left alone and nothing is recreated.
                if (!activity.isFinishing) {
                    val sdkInt = Build.VERSION.SDK_INT
                    if (sdkInt >= 28) {
                        activity.recreate()
                        return
                    }
                    // Below API 28 the activity is relaunched through its activity thread by reflection
                    val isApi26or27 = sdkInt == 26 || sdkInt == 27
                    val relaunchMethod = ActivityRecreateHelper.requestRelaunchActivityMethod
                    // The reflective path needs a performStop method on every API below 28, and
                    // also requestRelaunchActivity on 26 and 27. Otherwise it falls through to the
                    // plain recreate() at the end.
                    if ((!isApi26or27 || relaunchMethod != null) &&
                        (ActivityRecreateHelper.performStopActivity2ParamsMethod != null ||
                            ActivityRecreateHelper.performStopActivity3ParamsMethod != null)
                    ) {
                        try {
                            // A null token or activity thread skips to the plain recreate() below.
                            val token = ActivityRecreateHelper.tokenField.get(activity)
                            if (token != null) {
                                val activityThread = ActivityRecreateHelper.mainThreadField.get(activity)
                                if (activityThread != null) {
                                    val application = activity.application
                                    val cb = ActivityRecreateCallbacks(activity)
                                    // The callbacks are registered before the relaunch starts. The
                                    // finally block below still queues the follow-up post if the
                                    // relaunch throws.
                                    application.registerActivityLifecycleCallbacks(cb)
                                    val handler = ActivityRecreateHelper.mainHandler
                                    handler.post(PairedDispatchRunnable(cb, token, 3))
                                    try {
                                        if (isApi26or27) {
                                            // Arguments are positional, so their count and order
                                            // must match the reflected method's signature on API
                                            // 26 and 27.
                                            relaunchMethod!!.invoke(activityThread, token, null, null, 0, false, null, null, false, false)
                                        } else {
                                            activity.recreate()
                                        }
                                    } finally {
                                        handler.post(PairedDispatchRunnable(application, cb, 4))
                                    }
                                    // Returning here stops the success path from also running the
                                    // fallback recreate().
                                    return
                                }
                            }
                        } catch (_: Throwable) {
                        }
                    }
                    // Fallback for every case the reflective path skips, and for any Throwable it
                    // raises.
                    activity.recreate()
                }
            }
            5 -> {
                val owner = target as ProcessLifecycleOwner
                // ON_PAUSE is sent only when no activity is resumed. ON_STOP is sent only when
                // none is started and pause was already sent, so STOP never comes before PAUSE.
                if (owner.resumedCounter == 0) {
                    owner.pauseSent = true
                    owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                }
                if (owner.startedCounter == 0 && owner.pauseSent) {
                    owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                    owner.stopSent = true
                }
            }
            8 -> {
                val tracker = target as InvalidationTracker
                // Lock order is m, then j. Code that takes both locks must use the same order.
                synchronized(tracker.m) {
                    tracker.h = false
                    val tableTracker = tracker.j
                    synchronized(tableTracker) {
                        Arrays.fill(tableTracker.b, false)
                        tableTracker.d = true
                    }
                    // Closed while m is still held. A null i is skipped.
                    tracker.i?.close()
                }
            }
            9 -> ActivityHandler.b(target as ActivityHandler)
            10 -> (target as MaxInterstitialAd).showAd()
            11 -> {
                target as AppOpenMax
                throw NullPointerException()
            }
            12 -> Utils.b(target as InputStream)
            13 -> (target as LottieTask<*>).c()
            14 -> {
                target as OnboardingAutoNextAdFullscreenJob
                throw NullPointerException()
            }
            15 -> AppLovinFullscreenActivity.a(target as AppLovinFullscreenActivity)
            16 -> com.applovin.exoplayer2.ui.b.b(target as com.applovin.exoplayer2.ui.b)
            17 -> MessagingServiceImpl.c(target as AppLovinCommunicatorMessage)
            18 -> com.applovin.impl.sdk.b.a(target as com.applovin.impl.sdk.b)
            19 -> com.applovin.impl.sdk.f.a(target as com.applovin.impl.sdk.f)
            20 -> com.applovin.impl.sdk.k.b(target as com.applovin.impl.sdk.k)
            21 -> MaxNativeAdView.c(target as MaxNativeAdView)
            22 -> MaxAdPlacer.c(target as MaxAdPlacer)
            23 -> AllAlbumActivity.resumeAndInitDatabase(target as AllAlbumActivity)
            24 -> ClubImageDefaultViewerActivity.loadImageFromIntent(target as ClubImageDefaultViewerActivity)
            // 0 is Toast.LENGTH_SHORT.
            25 -> Toast.makeText(
                (target as LoadImageTask).activity,
                target.activity.resources.getString(R.string.out_of_memory),
                0
            ).show()
            26 -> {
                val manager = target as AppOpenManager
                val ad = AdsConstant.getAdForName("App_Open")
                // Posted to the main looper so the task runs on the UI thread.
                Handler(Looper.getMainLooper()).post(TaskRunnable(25, manager, ad))
            }
            27 -> {
                val sync = target as ClubCopingItemsSync
                // Each call gets its own single-thread executor. shutdown() refuses new work, but
                // the queued load still runs, and then the thread exits.
                val executor = Executors.newSingleThreadExecutor()
                ClubLoadingData(ActionCallback(sync, 16)).executeOnExecutor(executor, *arrayOfNulls<String>(0))
                executor.shutdown()
            }
            28 -> {
                val sync = target as ClubCopingItemsSyncss
                val executor = Executors.newSingleThreadExecutor()
                ClubLoadingData(ActionCallback(sync, 17)).executeOnExecutor(executor, *arrayOfNulls<String>(0))
                executor.shutdown()
            }
            else -> {
                // Shares this body with 27 and 28, but the target is a ClubMovingItemsSync and the
                // callback tag is 19.
                val sync = target as ClubMovingItemsSync
                val executor = Executors.newSingleThreadExecutor()
                ClubLoadingData(ActionCallback(sync, 19)).executeOnExecutor(executor, *arrayOfNulls<String>(0))
                executor.shutdown()
            }
        }
    }
}
