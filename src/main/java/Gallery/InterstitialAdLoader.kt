package Gallery

import android.app.Activity
import android.content.Context
import android.util.Log
import com.ads.control.admob.Admob
import com.ads.control.ads.ElrinoAd
import com.ads.control.ads.wrapper.ApInterstitialAd
import com.ads.control.ads.wrapper.StatusAd
import com.ads.control.applovin.AppLovin
import com.ads.control.billing.AppPurchase
import com.elrino.firstopen.core.ads.`InterstitialAdManager$loadInterstitialAd$3$1$1`
import com.applovin.mediation.ads.MaxInterstitialAd
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The continuation goes to the callback; this block never resumes it itself.
 */
public suspend inline fun interstitialAdLoader(context: Context, adUnitId: String): ApInterstitialAd? =
    suspendCancellableCoroutine { continuation ->
        val elrinoAd = ElrinoAd.a()
        val callback = `InterstitialAdManager$loadInterstitialAd$3$1$1`(adUnitId, continuation)
        val interstitialAd = ApInterstitialAd()
        // 0 loads through Admob, 1 through AppLovin
        val mediationType = elrinoAd.a.a
        // Mediation values other than 0 and 1 start no load.
        if (mediationType != 0) {
            if (mediationType == 1) {
                // The context must be an Activity here, or the cast throws ClassCastException.
                val maxInterstitialAd = MaxInterstitialAd(adUnitId, context as Activity)
                val appLovin = AppLovin.a()
                val appLovinCallback = AppLovinInterstitialCallbackAdapter(interstitialAd, callback)
                // Loads only when AppPurchase's b is false and the per-unit count in
                // setting_applovin.pref is below appLovin.c. A missing entry counts as 0.
                if (!AppPurchase.a().b &&
                    context.getSharedPreferences("setting_applovin.pref", 0).getInt(adUnitId, 0) < appLovin.c
                ) {
                    val loadingAd = MaxInterstitialAd(adUnitId, context as Activity)
                    loadingAd.setListener(MaxInterstitialLoadListener(appLovin, appLovinCallback, loadingAd, context))
                    // loadAd is skipped when the ad is already ready.
                    if (!loadingAd.isReady) {
                        loadingAd.loadAd()
                    }
                } else {
                    Log.d("AppLovin", "getInterstitialAds: ignore")
                }
                interstitialAd.c = maxInterstitialAd
                interstitialAd.a = StatusAd.AD_LOADED
            }
        } else {
            Admob.c().d(context, adUnitId, AdmobInterstitialCallbackAdapter(interstitialAd, callback))
        }
    }
