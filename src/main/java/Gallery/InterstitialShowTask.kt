/*
 * A Function0 whose job is chosen by kind, reading three untyped slots through casts that throw
 * ClassCastException on a mismatch. Kind 0 tries to show an interstitial for an AppCompatActivity.
 * It checks an impression interval and the ad's readiness, then dispatches on elrinoAd.a.a to
 * Admob or to an AppLovin MaxInterstitialAd. The AppLovin path adds a daily count reset, a
 * per-unit show cap and a loading dialog before a delayed show. Every other kind returns a
 * certificate list from a CertificatePinner's b. Skips go through callback.j before dispatch and
 * through listener2.b in the AppLovin path.
 */
package Gallery

import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.ads.control.admob.Admob
import com.ads.control.ads.ElrinoAd
import com.ads.control.ads.wrapper.ApInterstitialAd
import com.ads.control.applovin.AppLovin
import com.ads.control.billing.AppPurchase
import com.ads.control.dialog.PrepareLoadingAdsDialog
import com.elrino.firstopen.core.ads.`InterstitialAdManager$showInterstitialAd$elrinoAdCallback$1`
import com.applovin.mediation.ads.MaxInterstitialAd
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import kotlin.jvm.functions.Function0
import okhttp3.Address
import okhttp3.CertificatePinner
import okhttp3.Handshake
import okhttp3.internal.tls.CertificateChainCleaner

class InterstitialShowTask(
    val kind: Int,
    val primary: Any?,
    val secondary: Any?,
    val tertiary: Any?,
) : Function0<Any?> {

    fun cleanedCertificates(): List<Certificate> = when (kind) {
        1 -> {
            val pinner = primary as CertificatePinner
            val cleaner: CertificateChainCleaner? = pinner.b
            // When pinner.b is null or its a returns null, the unchanged list from secondary is
            // used. Each entry is then cast to X509Certificate, so any other certificate type
            // throws ClassCastException.
            val cleaned = cleaner?.a(
                secondary as List<Certificate>,
                tertiary as String
            )
            (cleaned ?: (secondary as List<Certificate>)).map { cert ->
                cert as X509Certificate
            }
        }

        else -> {
            val pinner = primary as CertificatePinner
            // The !! throws NullPointerException when pinner.b is null, while kind 1 falls back to
            // the raw list.
            val cleaner = pinner.b!!
            val address = tertiary as Address
            cleaner.a(
                (secondary as Handshake).a(),
                address.i.d
            )
        }
    }

    /**
     * Kind 0 runs the interstitial flow and returns Unit. Any other kind, 1 included, returns the
     * certificate list.
     */
    override operator fun invoke(): Any? = when (kind) {
        0 -> {
            // The label lets the dialog failure path leave the whole flow, skipping the delayed
            // show and the counter reset.
            run<Unit> interstitial@{
                val elrinoAd = ElrinoAd.a()
                val activity = primary as AppCompatActivity
                val apInterstitialAd: ApInterstitialAd? = secondary as ApInterstitialAd?
                val callback = tertiary as `InterstitialAdManager$showInterstitialAd$elrinoAdCallback$1`
                val prefs = activity.getSharedPreferences("elrino_ad_pref", Context.MODE_PRIVATE)
                val lastImpressionInterstitialTime = prefs.getLong("KEY_LAST_IMPRESSION_INTERSTITIAL_TIME", 0L)
                val now = System.currentTimeMillis()
                // With a 0 ms interval, the skip below fires only when the stored time is later
                // than now. For example, a stamp 5,000 ms ahead gives -5,000 < 0.
                val interstitialIntervalMillis = 0 * 1000L
                if (now - lastImpressionInterstitialTime < interstitialIntervalMillis) {
                    Log.i("ElrinoAd", "forceShowInterstitial: ignore by interval impression interstitial time")
                    callback.j()
                } else {
                    // A null ad, or one whose a() check fails, is reported through callback.j and
                    // nothing is shown.
                    if (apInterstitialAd == null || !apInterstitialAd.a()) {
                        Log.e("ElrinoAd", "forceShowInterstitial: ApInterstitialAd is not ready")
                        callback.j()
                    } else {
                        // Value 0 shows through Admob, 1 takes the AppLovin path, and any other
                        // value ends the block without calling either callback.
                        when (elrinoAd.a.a) {
                            0 -> {
                                val admobCallback = InterstitialCallback(callback, activity, apInterstitialAd)
                                Admob.c().b(
                                    activity,
                                    admobCallback,
                                    apInterstitialAd.b
                                )
                            }

                            1 -> {
                                val lovin = AppLovin.a()
                                val inter: MaxInterstitialAd? = apInterstitialAd.c
                                val listener2 = InterstitialCallback(
                                    callback,
                                    apInterstitialAd,
                                    activity
                                )

                                // The counter is loaded from lovin.b, and the threshold is
                                // captured from it before the increment below.
                                lovin.a = lovin.b
                                val threshold = lovin.a
                                // Clears the stored show counts once a day has passed.
                                val firstOpenPref = activity.getSharedPreferences("setting.pref", Context.MODE_PRIVATE)
                                // IS_FIRST_OPEN defaults to false. When it is true, KEY_FIRST_TIME
                                // is stamped with now; otherwise the stored stamp is checked for
                                // age.
                                val isFirstOpen = firstOpenPref.getBoolean("IS_FIRST_OPEN", false)
                                if (isFirstOpen) {
                                    val tsPref = activity.getSharedPreferences("setting_applovin.pref", Context.MODE_PRIVATE)
                                    tsPref.edit().putLong("KEY_FIRST_TIME", System.currentTimeMillis()).apply()
                                    val firstOpenPref2 = activity.getSharedPreferences("setting.pref", Context.MODE_PRIVATE)
                                    firstOpenPref2.edit().putBoolean("IS_FIRST_OPEN", true).apply()
                                } else {
                                    val tsPref = activity.getSharedPreferences("setting_applovin.pref", Context.MODE_PRIVATE)
                                    // A missing stamp defaults to now, so elapsed time is near 0
                                    // and nothing is cleared. A stamp 90,000,000 ms old passes
                                    // 86,400,000 and clears every key, per-unit counts included,
                                    // before restamping.
                                    val firstTime = tsPref.getLong("KEY_FIRST_TIME", System.currentTimeMillis())
                                    if (System.currentTimeMillis() - firstTime >= 86_400_000L) {
                                        val tsPref2 = activity.getSharedPreferences("setting_applovin.pref", Context.MODE_PRIVATE)
                                        tsPref2.edit().clear().apply()
                                        val tsPref3 = activity.getSharedPreferences("setting_applovin.pref", Context.MODE_PRIVATE)
                                        tsPref3.edit().putLong("KEY_FIRST_TIME", System.currentTimeMillis()).apply()
                                    }
                                }
                                // The show is also skipped through listener2.b when
                                // AppPurchase.a().b is set or the ad is missing or not ready.
                                if (AppPurchase.a().b) {
                                    listener2.b()
                                } else if (inter == null || !inter.isReady()) {
                                    listener2.b()
                                } else {
                                    // Listeners are attached before the cap check, so they stay
                                    // set on inter even when the cap then skips the show.
                                    inter.setRevenueListener(RevenueListener(activity, 1))
                                    inter.setListener(
                                        AppLovinInterstitialListener(lovin, activity, listener2, inter)
                                    )
                                    val adUnitId = inter.getAdUnitId()
                                    val countSp = activity.getSharedPreferences("setting_applovin.pref", Context.MODE_PRIVATE)
                                    // Counts are read per ad unit id and default to 0. With
                                    // lovin.c at 3, a stored count of 3 skips the show.
                                    val currentCount = countSp.getInt(adUnitId, 0)
                                    val maxNumShow = lovin.c
                                    if (currentCount >= maxNumShow) {
                                        listener2.b()
                                    } else {
                                        lovin.a++
                                        if (lovin.a >= threshold) {
                                            // The dialog and the delayed show run only while the
                                            // process is at least RESUMED. Otherwise the counter
                                            // is reset and the ad is skipped through listener2.b.
                                            if (ProcessLifecycleOwner.b().h.d.compareTo(Lifecycle.State.RESUMED) >= 0) {
                                                try {
                                                    // A dialog still showing from an earlier attempt is
                                                    // dismissed before a new one replaces it in lovin.d.
                                                    val currentDialog: Dialog? = lovin.d
                                                    if (currentDialog != null && currentDialog.isShowing) {
                                                        lovin.d.dismiss()
                                                    }
                                                    lovin.d = PrepareLoadingAdsDialog(activity)
                                                    // If listener2.g or dialog setup throws, the skip is
                                                    // reported and the labelled return exits.
                                                    try {
                                                        listener2.g()
                                                        lovin.d.setCancelable(false)
                                                        lovin.d.show()
                                                    } catch (e: Exception) {
                                                        listener2.b()
                                                        return@interstitial
                                                    }
                                                } catch (e: Exception) {
                                                    // A failure while dismissing or building the dialog
                                                    // only clears lovin.d, and the delayed show below
                                                    // still runs.
                                                    lovin.d = null
                                                    e.printStackTrace()
                                                }
                                                // Handler() binds to the calling thread's Looper and
                                                // throws if that thread has none. After 800 ms,
                                                // DispatchRunnable2 runs with inter and 10.
                                                Handler().postDelayed(DispatchRunnable2(inter, 10), 800L)
                                            } else {
                                                listener2.b()
                                            }
                                            // Reached after the dialog path or the lifecycle skip,
                                            // but not after the labelled return.
                                            lovin.a = 0
                                        } else {
                                            // Below the threshold, any leftover dialog is
                                            // dismissed with errors only logged, and the show is
                                            // skipped.
                                            val currentDialog: Dialog? = lovin.d
                                            if (currentDialog != null) {
                                                try {
                                                    currentDialog.dismiss()
                                                } catch (e: Exception) {
                                                    e.printStackTrace()
                                                }
                                            }
                                            listener2.b()
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            kotlin.Unit
        }
        else -> cleanedCertificates()
    }
}
