/*
 * Shows one onboarding content page and starts preloading ads for pages further along. The page's
 * position in the parent onboarding, not the config entry, decides two things: which preloads
 * onPageShown runs, and whether shouldRequestAd lets this page ask for its own native ad. Remote
 * config flags gate each preload and each request. The layout comes from the content entry the
 * activity put into the arguments.
 */
package com.elrino.firstopen.vsltemplate1.onboarding

import Gallery.ClickDispatcher
import Gallery.Show302Onb2NativeKey
import Gallery.Show304Onb4NativeKey
import Gallery.ShowOb1NativeKey
import Gallery.TwoFloorOneKey
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import com.ads.control.helper.adnative.preload.NativeAdPreload
import com.elrino.firstopen.R
import com.elrino.firstopen.core.ads.preloadNativeAd
import com.elrino.firstopen.core.onboarding.FOCoreOnboardingContentFragment
import com.elrino.firstopen.vsltemplate1.admanager.NativeOBConfig
import com.elrino.firstopen.vsltemplate1.admanager.NativeOBUtils
import com.elrino.firstopen.vsltemplate1.data.remoteconfig.remoteConfiguration
import com.elrino.firstopen.vsltemplatecore.config.OnboardingConfig.IOnboardingData
import com.facebook.shimmer.ShimmerFrameLayout
import com.ads.control.R as AdsR
import kotlinx.coroutines.launch

class VslFOOnboardingFragment : FOCoreOnboardingContentFragment() {

    companion object {
        private const val ARG_SCREEN_TYPE = "ARG_SCREEN_TYPE"
    }

    override fun getNativeAdView(): FrameLayout {
        return requireView().findViewById<FrameLayout>(R.id.nativeAdView)
    }

    override fun getShimmerView(): ShimmerFrameLayout {
        return requireView().findViewById<ShimmerFrameLayout>(AdsR.id.shimmer_container_native)
    }

    override fun getLayoutResId(): Int = configLazy.value.layoutId

    override fun onPageShown() {
        // Preloads run only while isFirstSelection holds; the dots are shown on every call.
        if (isFirstSelection.get()) {
            val activity = this.activity as VslFOOnboardingActivity
            // Position 0 asks NativeOBUtils to preload index 1 and may preload the _1 full screen
            // floor. Position 1 preloads the 2FLOOR full screen slot and index 3. Other positions
            // preload nothing.
            when (getParentOnboarding().getChildIndex(this)) {
                0 -> {
                    if (remoteConfiguration.getBoolean(Show302Onb2NativeKey.SHOW_302_ONB2_NATIVE)) {
                        NativeOBUtils.preloadNativeAd(activity, 1)
                    }
                    if (remoteConfiguration.getBoolean(TwoFloorOneKey.INSTANCE)) {
                        // Fall back to the second floor when nothing is preloaded for the first one
                        if (NativeAdPreload.getInstance()
                                .getPreloadedAds(
                                    "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR"
                                ).isEmpty()
                        ) {
                            // Example: with the flag on and nothing stored under 2FLOOR, the _1
                            // floor is preloaded so the full screen page's createAdHelper can
                            // still find a floor.
                            NativeAdPreload.getInstance().preloadNativeAd(
                                activity,
                                NativeOBConfig.createObFullScreenConfig(
                                    "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1"
                                )
                            )
                        }
                    }
                }

                1 -> {
                    if (NativeOBUtils.shouldShowOnboardingAd()) {
                        // Launched in the activity's scope, so the preload keeps going when this
                        // page is swapped out but stops if the activity is destroyed.
                        activity.lifecycleScope.launch {
                            NativeAdPreload.getInstance().preloadNativeAd(
                                activity,
                                NativeOBConfig.createObFullScreenConfig(
                                    "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR"
                                )
                            )
                        }
                    }
                    if (remoteConfiguration.getBoolean(Show304Onb4NativeKey.SHOW_304_ONB4_NATIVE)) {
                        NativeOBUtils.preloadNativeAd(activity, 3)
                    }
                }
            }
        }
        (activity as VslFOOnboardingActivity).run {
            // Content pages always show the dots, which restores them after a full screen page hid
            // them.
            dotsIndicator.visibility = View.VISIBLE
        }
        super.onPageShown()
    }

    override fun loadContent() {
        // Unlike the full screen page, this lookup is not null-safe, since the layout must contain
        // the button.
        super.loadContent()
        requireView().findViewById<View>(R.id.btnNextOnboarding).setOnClickListener(ClickDispatcher(this, 2))
    }


    /**
     * The !! makes a missing argument fail on first read; getLayoutResId is what triggers that
     * read.
     */
    private val configLazy = lazy {
        requireArguments().getParcelable<IOnboardingData.OnboardingContent>(
            ARG_SCREEN_TYPE
        )!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // All three ids are checked before the base setup, so a mismatched layout fails with a
        // named message.
        requireNotNull(view.findViewById<View>(R.id.nativeAdView)) {
            "Require id nativeAdView as FrameLayout for fragment_onboarding.xml"
        }
        requireNotNull(view.findViewById<View>(AdsR.id.shimmer_container_native)) {
            "Require id shimmer_container_native as ShimmerFrameLayout for fragment_onboarding.xml"
        }
        requireNotNull(view.findViewById<View>(R.id.btnNextOnboarding)) {
            "Require id btnNextOnboarding as View for fragment_onboarding.xml"
        }
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Example: at position 2 the page always requests an ad, while positions 0, 1 and 3 each
     * follow their own remote flag.
     */
    override fun shouldRequestAd(): Boolean {
        return when (getParentOnboarding().getChildIndex(this)) {
            0 -> remoteConfiguration.getBoolean(ShowOb1NativeKey.SHOW_OB1_NATIVE)
            1 -> remoteConfiguration.getBoolean(Show302Onb2NativeKey.SHOW_302_ONB2_NATIVE)
            3 -> remoteConfiguration.getBoolean(Show304Onb4NativeKey.SHOW_304_ONB4_NATIVE)
            else -> true
        }
    }
}
