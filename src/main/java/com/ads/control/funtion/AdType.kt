package com.ads.control.funtion

/**
 * Format of an ad, as the ad events name it.
 */
enum class AdType {
    BANNER, NATIVE, INTERSTITIAL
}
