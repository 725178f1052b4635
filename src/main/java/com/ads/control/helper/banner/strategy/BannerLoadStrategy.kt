package com.ads.control.helper.banner.strategy

import android.app.Activity
import android.util.Log

import com.ads.control.ads.ElrinoAd
import com.ads.control.helper.banner.adapter.admob.BannerAdmobAdapter
import com.ads.control.helper.banner.adapter.max.BannerMaxAdapter
import com.ads.control.helper.banner.params.BannerResult
import com.ads.control.helper.banner.params.BannerSize
import com.ads.control.helper.banner.params.BannerType
import com.ads.control.listener.ElrinoAdCallbackManager

/**
 * Subclasses choose the banner units in load(); loadBanner loads one unit through the mediation
 * network that the library was set up with (0 AdMob, 1 AppLovin MAX).
 */
abstract class BannerLoadStrategy(
    private val bannerType: BannerType,
    private val bannerSize: BannerSize
) {
    /**
     * Receives the events of every banner this strategy loads.
     */
    val callbackManager = ElrinoAdCallbackManager()

    abstract suspend fun load(activity: Activity): BannerResult

    /**
     * A high-floor load keeps its failure from the listeners, as a fallback follows.
     */
    protected suspend fun loadBanner(activity: Activity, adUnitId: String, highFloor: Boolean): BannerResult {
        Log.i("FOR_TESTER_AD_STATE", "Banner with id($adUnitId) starting load ad ...")
        val listener = callbackManager.invokeListenerAdCallback(silentFailures = highFloor)
        val result = if (ElrinoAd.getInstance().adConfig.mediationProvider == 1) {
            BannerMaxAdapter.getAd(BannerMaxAdapter.MaxRequest(activity, adUnitId), listener)
        } else {
            BannerAdmobAdapter.getAd(BannerAdmobAdapter.AdmobRequest(activity, adUnitId, bannerType, bannerSize), listener)
        }
        Log.i("FOR_TESTER_AD_STATE", "Banner with id($adUnitId) has load with result: $result")
        return result
    }
}
