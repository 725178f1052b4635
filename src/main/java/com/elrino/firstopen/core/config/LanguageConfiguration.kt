/*
 * Describes the native ad setup for the language screen: either no ad, or a native ad with its
 * unit id, layout resource and preload options.
 */
package com.elrino.firstopen.core.config

import androidx.annotation.LayoutRes
import com.elrino.firstopen.core.ads.AdUnitId

data class LanguageConfiguration(
    val splashAdNativeType: LanguageAdNativeType,
) {
    sealed interface LanguageAdNativeType {
        data object NoAd : LanguageAdNativeType

        data class Native(
            val adUnitId: AdUnitId,
            @LayoutRes val layoutId: Int,
            val canPreloadAd: Boolean,
            val preloadKey: String?,
        ) : LanguageAdNativeType
    }
}
