package com.elrino.firstopen.vsltemplate3.admanager

import android.app.Activity
import com.ads.control.helper.adnative.preload.NativeAdPreload
import com.elrino.firstopen.core.ads.config.NativeConfig
import com.elrino.firstopen.core.ads.preloadNativeAd

/**
 * Preloads a question screen's native ad, so the screen finds it ready when it opens.
 */
object NativeQuestionUtils {
    fun preloadNativeQuestion(activity: Activity, nativeConfig: NativeConfig?) =
        NativeAdPreload.getInstance().preloadNativeAd(activity, nativeConfig)
}
