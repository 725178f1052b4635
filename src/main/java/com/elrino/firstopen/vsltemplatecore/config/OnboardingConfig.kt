/*
 * Describes the onboarding flow as a layout plus an ordered list of pages. Each page is either a
 * content page or a full-screen ad page, and both kinds carry a NativeAdConfig. The pages
 * implement Parcelable, but OnboardingConfig itself does not.
 */
package com.elrino.firstopen.vsltemplatecore.config

import android.os.Parcelable

import com.brilevia.gallery.R

import kotlinx.parcelize.Parcelize

/**
 * Onboarding Config.
 */
data class OnboardingConfig(
    val layoutId: Int,
    val listOnboarding: List<IOnboardingData>,
) {
    constructor(listOnboarding: List<IOnboardingData>) : this(R.layout.activity_onboarding, listOnboarding)

    /**
     * Because the interface is sealed, every page is one of the two nested classes, and in both
     * nativeAdConfig returns nativeAd.
     */
    sealed interface IOnboardingData : Parcelable {
        val nativeAd: NativeAdConfig

        val nativeAdConfig: NativeAdConfig

        @Parcelize
        data class OnboardingContent(
            val layoutId: Int,
            val layoutSegments: List<Int>,
            override val nativeAd: NativeAdConfig,
        ) : IOnboardingData {
            /**
             * Builds a content page with no layout segments.
             */
            constructor(layoutId: Int, nativeAd: NativeAdConfig) : this(layoutId, emptyList(), nativeAd)

            override val nativeAdConfig: NativeAdConfig
                get() = nativeAd
        }

        @Parcelize
        data class OnboardingAdFullScreen(
            val layoutId: Int,
            override val nativeAd: NativeAdConfig,
        ) : IOnboardingData {
            override val nativeAdConfig: NativeAdConfig
                get() = nativeAd
        }
    }
}
