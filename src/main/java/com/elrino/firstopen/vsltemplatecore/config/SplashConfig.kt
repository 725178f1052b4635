/*
 * Describes the ad setup of the splash screen: banner, interstitial and native ads, plus an
 * optional full-screen native layout.
 */
package com.elrino.firstopen.vsltemplatecore.config

import com.brilevia.gallery.R

/**
 * Splash Config.
 */
data class SplashConfig(
    val banner: List<String>,
    val nativeAdConfig: NativeAdConfig?,
    val interstitialAd: List<String>,
    val nativeAdFullScreenConfig: NativeAdConfig?,
    val layoutNativeFullScreen: Int?
) {
    /**
     * Fills layoutNativeFullScreen with the default full-screen splash layout.
     */
    constructor(
        banner: List<String>,
        nativeAdConfig: NativeAdConfig?,
        interstitialAd: List<String>,
        nativeAdFullScreenConfig: NativeAdConfig?
    ) : this(banner, nativeAdConfig, interstitialAd, nativeAdFullScreenConfig, R.layout.layout_native_full_spl)
}
