/*
 * Suspends the caller while one native ad is requested from AdMob or AppLovin, with the network
 * chosen by elrinoAd.a.a. The continuation goes only to the NativeAdManager callback, so
 * resumption comes through that callback and the listeners built here, not from this block.
 * Neither path sends a request when AppPurchase.a().b is true.
 */
package Gallery

import android.content.Context

import com.ads.control.R
import com.ads.control.admob.Admob
import com.ads.control.ads.ElrinoAd
import com.ads.control.applovin.AppLovin
import com.ads.control.billing.AppPurchase
import com.ads.control.event.AperoLogEventManager
import com.ads.control.funtion.AdType
import com.ads.control.helper.adnative.`NativeAdManager$loadNativeAd$2$1$callback$1`
import com.ads.control.listener.ElrinoAdCallbackManager
import com.ads.control.listener.`ElrinoAdCallbackManager$invokeListenerAdCallback$1`
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAdOptions

import kotlinx.coroutines.suspendCancellableCoroutine

class NativeAdLoaderCoroutine(
    private val layoutId: Int,
    private val appCtx: Context,
    private val adCallback: ElrinoAdCallbackManager?,
    private val adId: String,
    private val isShowLoadingDefault: Boolean
) {

    suspend fun getNativeAdSuspend(): Any? = suspendCancellableCoroutine<Any?> { cont ->
        val elrinoAdCallbackManager = ElrinoAdCallbackManager().apply {
            adCallback?.let {
                c(ElrinoAdCallbackManager.b(it, false, 3))
            }
        }

        // The start time is captured before any SDK call, alongside the continuation, the manager
        // and the ad id.
        val callback = `NativeAdManager$loadNativeAd$2$1$callback$1`(
            System.currentTimeMillis(),
            cont,
            elrinoAdCallbackManager,
            adId
        )
        val elrinoAd = ElrinoAd.a()
        // Both network listeners receive this same wrapper, so either path reports through one
        // callback that carries isShowLoadingDefault.
        val invokeListenerAdCallback = `ElrinoAdCallbackManager$invokeListenerAdCallback$1`(
            callback,
            elrinoAdCallbackManager,
            isShowLoadingDefault
        )
        // elrinoAd.a.a selects the path: 0 loads through Admob, 1 through AppLovin, and any other
        // value requests nothing.
        if (elrinoAd.a.a == 0) {
            val admob = Admob.c()
            val admobNativeListener = AdmobNativeListener(
                invokeListenerAdCallback, layoutId, adId
            )
            // Admob.a(appCtx, 5, adId) runs when adId appears in R.array.list_id_test, and break
            // stops after the first match so duplicate entries do not repeat the call.
            for (adUnit in appCtx.resources.getStringArray(R.array.list_id_test)) {
                if (adUnit == adId) {
                    Admob.a(appCtx, 5, adId)
                    break
                }
            }
            if (!AppPurchase.a().b) {
                val videoOptions =
                    VideoOptions.Builder().setStartMuted(true).build()
                // Despite its name, this is the NativeAdOptions, carrying only the muted video
                // setting; the AdRequest that loadAd sends is a default one.
                val adRequest = NativeAdOptions.Builder().setVideoOptions(videoOptions)
                    .build()
                val adLoader =
                    AdLoader.Builder(appCtx, adId).forNativeAd(
                        AdmobNativeAdLoadedListener(appCtx, admobNativeListener, adId)
                    ).withAdListener(
                        AdmobAdListener(
                            admob, admobNativeListener, appCtx, adId, 0
                        )
                    ).withNativeAdOptions(adRequest).build()
                AperoLogEventManager.g(appCtx, adId, AdType.NATIVE)
                adLoader.loadAd(AdRequest.Builder().build())
            }
        } else if (elrinoAd.a.a == 1) {
            val appLovin = AppLovin.a()
            val appLovinAdListener =
                AppLovinAdListener(invokeListenerAdCallback, layoutId, adId)
            if (!AppPurchase.a().b) {
                // The binder maps the ad's title, body, advertiser, icon, media, options and
                // call-to-action to these R.id views inside layoutId.
                val nativeAdViewBinder = MaxNativeAdViewBinder.Builder(
                    layoutId
                ).setTitleTextViewId(R.id.ad_headline).setBodyTextViewId(R.id.ad_body)
                    .setAdvertiserTextViewId(R.id.ad_advertiser)
                    .setIconImageViewId(R.id.ad_app_icon).setMediaContentViewGroupId(R.id.ad_media)
                    .setOptionsContentViewGroupId(R.id.ad_options_view)
                    .setCallToActionButtonId(R.id.ad_call_to_action)
                    .build()
                // The view stored in appLovin.f is the same object that is later passed to loadAd.
                appLovin.f = MaxNativeAdView(nativeAdViewBinder, appCtx)
                val maxNativeAdLoader = MaxNativeAdLoader(adId, appCtx)
                // The revenue and native ad listeners are attached before loadAd, so the loader
                // has them from the start of the request.
                maxNativeAdLoader.setRevenueListener(AdRevenueListener(appCtx, 0))
                maxNativeAdLoader.setNativeAdListener(
                    AppLovinNativeAdListener(
                        appLovin, appLovinAdListener
                    )
                )
                maxNativeAdLoader.loadAd(appLovin.f)
            }
        }
    }

}
