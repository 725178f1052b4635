/*
 * First question screen: it gives the shared question base the first question ad's config and view
 * lookups, then in onCreate either preloads onboarding ads and stops, or preloads the second
 * question's ad. FlagShowQuestionScreen picks the branch, and further flags decide which
 * onboarding ads are preloaded. An answer click reaches openNextQuestion, which hands the chosen
 * answer and the list's scroll offset to the second question screen and closes this one.
 */
package com.elrino.firstopen.vsltemplate2.question

import Gallery.FlagShowQuestionScreen
import Gallery.IsPreloadIntroOneNative
import Gallery.ShouldPreloadFullScreenNativeAtQuestion
import Gallery.ShouldPreloadOnboardingNativeAtQuestion
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.FrameLayout
import com.ads.control.R
import com.ads.control.helper.adnative.preload.NativeAdPreload
import com.elrino.firstopen.core.ads.config.NativeConfig
import com.elrino.firstopen.core.ads.preloadNativeAd
import com.elrino.firstopen.vsltemplate2.VslTemplate2Config
import com.elrino.firstopen.vsltemplate2.VslTemplate2FirstOpenSDK
import com.elrino.firstopen.vsltemplate2.admanager.NativeOBConfig
import com.elrino.firstopen.vsltemplate2.admanager.NativeOBUtils
import com.elrino.firstopen.vsltemplate2.data.remoteconfig.configuration
import com.facebook.shimmer.ShimmerFrameLayout
import java.io.Serializable

class VslTemplate2Question1Activity : VslTemplate2QuestionActivity() {
    override fun getNativeConfig(): NativeConfig =
        (VslTemplate2FirstOpenSDK.configTemplate as VslTemplate2Config).questionConfig.nativeAd1.nativeConfig

    /**
     * requireViewById throws when the shimmer id is missing, while getNativeAdView returns null
     * instead, which makes the base skip its ad setup.
     */
    override fun getShimmerContainer(): ShimmerFrameLayout =
        requireViewById<View>(R.id.shimmer_container_native) as ShimmerFrameLayout

    override fun getNativeAdView(): FrameLayout? = findViewById(com.elrino.firstopen.R.id.nativeAdView)

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate runs first, so the base's ad setup for this screen happens before any
        // preload below.
        super.onCreate(savedInstanceState)
        // When the flag is false, only onboarding ads are preloaded, each behind its own flag, and
        // the early return skips the nativeAd2 preload.
        if (!configuration.getBoolean(FlagShowQuestionScreen.INSTANCE)) {
            if (configuration.getBoolean(ShouldPreloadOnboardingNativeAtQuestion.INSTANCE)) {
                if (configuration.getBoolean(ShouldPreloadFullScreenNativeAtQuestion.INSTANCE)) {
                    NativeAdPreload.getInstance()
                        .preloadNativeAd(
                            this,
                            NativeOBConfig.getFullScreenNativeConfig("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR")
                        )
                }

                if (configuration.getBoolean(IsPreloadIntroOneNative.INSTANCE)) {
                    NativeOBUtils.preloadNativeAd(
                        this,
                        0
                    )
                }
            }
            return
        }
        // The second question's native ad is preloaded while this one shows.
        NativeAdPreload.getInstance().preloadNativeAd(this,
            (VslTemplate2FirstOpenSDK.configTemplate as VslTemplate2Config).questionConfig.nativeAd2.nativeConfig)
    }

    override fun openNextQuestion() {
        val intent = Intent(
            this,
            VslTemplate2Question2Activity::class.java
        ).apply {
            // Runs first, so the two values set below replace incoming extras with the same keys.
            putExtras(getIntent())
            // Null when nothing is selected; the cast picks the Parcelable overload, and the next
            // screen reads it back with getParcelableExtra.
            putExtra(
                "ARG_SELECTED_ANSWER",
                answerAdapter.value.getSelectedItems().firstOrNull() as Parcelable?
            )
            // runCatching turns any failure while reading the offset into null; the next screen
            // reads this key with getIntExtra and a default of -1.
            putExtra(
                "ARG_OFFSET_RECYCLER_VIEW",
                runCatching { answerList.value.computeVerticalScrollOffset() }.getOrNull() as Serializable?
            )
        }

        startActivity(intent)
        // finish follows startActivity so this screen leaves the back stack, and
        // overridePendingTransition(0, 0) drops the switch animation.
        finish()
        overridePendingTransition(0, 0)
    }
}
