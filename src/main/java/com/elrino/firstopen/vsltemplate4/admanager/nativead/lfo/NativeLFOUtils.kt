/*
 * Chooses which LFO native ad slots to preload and in what order, then hands each chosen
 * NativeLFOConfig result to the shared NativeAdPreload singleton. LFO1 loading follows the two
 * keys its caller passes in. LFO2 loading uses fixed keys and returns early when a floor ad is
 * already stored.
 */
package com.elrino.firstopen.vsltemplate4.admanager.nativead.lfo

import Gallery.Show201Lfo1NativeHigh1Key
import Gallery.Show201Lfo1NativeHigh2Key
import Gallery.ShowLfo1NativeFloorKey
import Gallery.ShowLfo2NativeFloorKey
import Gallery.ShowLfo2NativeHigh2Key
import Gallery.ShowLfo2NativeKey
import Gallery.ShowLfo2NativeAllPriceKey

import android.app.Activity

import com.ads.control.helper.adnative.preload.NativeAdPreload
import com.elrino.firstopen.core.ads.preloadNativeAd
import com.elrino.firstopen.vsltemplate4.data.remoteconfig.configuration
import com.elrino.firstopen.vsltemplate4.language.language1.VslTemplate4Language1BaseActivity
import com.elrino.firstopen.vsltemplate4.splash.VslTemplate4SplashActivity

object NativeLFOUtils {

    /**
     * The config comes from getConfigForKey, so an LFO2 key here would preload the LFO1 all-price
     * config.
     */
    fun preloadForKey(activity: Activity, key: String) {
        NativeAdPreload.getInstance().preloadNativeAd(activity, NativeLFOConfig.getConfigForKey(key))
    }

    /**
     * True when any of the three LFO1 floor flags is set; the all-price flag SHOW_NATIVE_201 is
     * not consulted.
     */
    fun isLfo1Enabled(): Boolean =
        configuration.getBoolean(ShowLfo1NativeFloorKey.INSTANCE) ||
        configuration.getBoolean(Show201Lfo1NativeHigh1Key.INSTANCE) ||
        configuration.getBoolean(Show201Lfo1NativeHigh2Key.SHOW_201_LFO1_NATIVE_HIGH2)

    /**
     * Likewise, ShowLfo2NativeAllPriceKey does not count toward LFO2 being enabled.
     */
    fun isLfo2Enabled(): Boolean =
        configuration.getBoolean(ShowLfo2NativeFloorKey.INSTANCE) ||
        configuration.getBoolean(ShowLfo2NativeKey.SHOW_LFO2_NATIVE_HIGH1) ||
        configuration.getBoolean(ShowLfo2NativeHigh2Key.INSTANCE)

    fun hasPreloadedAd(key: String): Boolean =
        NativeAdPreload.getInstance().getPreloadedAds(key).isNotEmpty()

    suspend fun loadLfo1Ads(
        activity: VslTemplate4SplashActivity,
        higherKey: String,
        lowerKey: String
    ) {
        // Each cacheable value is that key's remote flag; for example,
        // PRELOAD_KEY_NATIVE_LFO1_2FLOOR_1 reads Show201Lfo1NativeHigh1Key. If neither flag is
        // set, no branch matches and nothing is preloaded.
        val higherCacheable = NativeLFOConfig.getConfigForKey(higherKey).cacheable
        val lowerCacheable  = NativeLFOConfig.getConfigForKey(lowerKey).cacheable
        when {
            higherCacheable && !lowerCacheable -> preloadForKey(activity, higherKey)
            higherCacheable && lowerCacheable -> {
                preloadForKey(activity, higherKey)
                // sequential: only load lower if higher not loaded
                val loaded = NativeAdPreload.getInstance().getLoadedAd(higherKey)
                // The lower key is requested only when, right after the higher preload call
                // returns, the store holds no entry under higherKey or an entry without a
                // nativeAd.
                if (loaded == null || loaded.nativeAd == null) {
                    preloadForKey(activity, lowerKey)
                }
            }
            !higherCacheable && lowerCacheable -> preloadForKey(activity, lowerKey)
        }
    }

    suspend fun loadLfo2Ads(activity: VslTemplate4Language1BaseActivity) {
        val hasFloorAd  = hasPreloadedAd("PRELOAD_KEY_NATIVE_LFO2_2FLOOR")
        val hasFloor1Ad = hasPreloadedAd("PRELOAD_KEY_NATIVE_LFO2_2FLOOR_1")
        // The floor2 and all-price keys are not checked here.
        if (hasFloorAd || hasFloor1Ad) return

        // Only these two flags choose the slots: allPrice true with floor2 false preloads just the
        // all-price config, and both false preloads nothing.
        val allPrice = configuration.getBoolean(ShowLfo2NativeAllPriceKey.INSTANCE)
        val floor2   = configuration.getBoolean(ShowLfo2NativeHigh2Key.INSTANCE)
        when {
            allPrice && floor2 -> {
                NativeAdPreload.getInstance().preloadNativeAd(activity, NativeLFOConfig.getLfo2Floor2Config())
                // sequential fallback
                val loaded = NativeAdPreload.getInstance().getLoadedAd("PRELOAD_KEY_NATIVE_LFO2_2FLOOR_2")
                // All-price is requested only when nothing usable sits under the floor2 key right
                // after its preload call.
                if (loaded == null || loaded.nativeAd == null) {
                    NativeAdPreload.getInstance().preloadNativeAd(activity, NativeLFOConfig.getLfo2AllPriceConfig())
                }
            }
            allPrice && !floor2 -> NativeAdPreload.getInstance()
                .preloadNativeAd(activity, NativeLFOConfig.getLfo2AllPriceConfig())
            !allPrice && floor2 -> NativeAdPreload.getInstance()
                .preloadNativeAd(activity, NativeLFOConfig.getLfo2Floor2Config())
        }
    }
}
