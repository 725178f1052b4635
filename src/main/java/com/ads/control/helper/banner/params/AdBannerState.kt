/*
 * Possible states of a banner slot; only Loaded carries data, the BannerResult.Loaded.
 */
package com.ads.control.helper.banner.params

sealed class AdBannerState {
    object None : AdBannerState()
    object Loading : AdBannerState()
    object Cancel : AdBannerState()
    object Fail : AdBannerState()

    data class Loaded(
        val result: BannerResult.Loaded
    ) : AdBannerState()
}
