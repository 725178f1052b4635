/*
 * Describes the splash screen's ad setup: which full-screen ad to show, whether a banner appears,
 * and how ad loading is scheduled. Each ad choice is a sealed interface whose NoAd object turns
 * that ad off, so a when over it must handle every case.
 */
package com.elrino.firstopen.core.config

import com.elrino.firstopen.core.ads.AdUnitId

data class SplashConfiguration(
    val splashAdFullScreenType: SplashAdFullScreenType,
    val splashAdBannerType: SplashAdBannerType,
    val loadAdSplashType: SplashLoadAdType
) {
    sealed interface SplashAdFullScreenType {
        data object NoAd : SplashAdFullScreenType

        data class InterstitialAd(val adUnitId: AdUnitId) : SplashAdFullScreenType

        data class AppOpenAd(val adUnitId: AdUnitId) : SplashAdFullScreenType

        data class NativeAd(val adUnitId: AdUnitId) : SplashAdFullScreenType
    }

    sealed interface SplashAdBannerType {
        data object NoAd : SplashAdBannerType

        data class Banner(
            val adUnitId: AdUnitId
        ) : SplashAdBannerType
    }

    /**
     * Only carries the chosen scheduling mode, SAME_TIME or ALTERNATE, for the code that loads the
     * ads.
     */
    enum class SplashLoadAdType {
        SAME_TIME,
        ALTERNATE,
    }
}
