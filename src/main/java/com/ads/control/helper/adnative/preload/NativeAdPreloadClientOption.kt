/*
 * Preload settings: preloading after show is off by default, the buffer is 1, and preloading on
 * resume is on; the Builder can only turn off preload on resume.
 */
package com.ads.control.helper.adnative.preload

data class NativeAdPreloadClientOption (
    val preloadAfterShow: Boolean = false,
    val preloadBuffer: Int = 1,
    val preloadOnResume: Boolean = true,
) {
    companion object {

    }

    class Builder {
        var option: NativeAdPreloadClientOption = NativeAdPreloadClientOption()

        fun disablePreloadOnResume() {
            // copy keeps preloadBuffer and preloadAfterShow unchanged and only clears
            // preloadOnResume.
            option = option.copy(
                preloadAfterShow = option.preloadAfterShow,
                preloadOnResume = false,
            )
        }
    }
}
