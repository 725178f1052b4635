/*
 * A content onboarding page that shows an optional native ad and, on its first showing, starts
 * preloading ads for later pages. Its position among the parent's children decides everything. On
 * page 0 it preloads the native ad for the next page and possibly a full-screen ad. On page 1 it
 * starts the full-screen preload and the third native ad. shouldRequestAd uses the same position
 * together with remote-config flags to decide whether this page requests its own ad.
 */
package com.elrino.firstopen.vsltemplate3.onboarding

import Gallery.NativeOb1DefaultKey
import Gallery.NativeOnb2Key
import Gallery.NativeOnboarding3Key
import Gallery.ShouldPreloadFullScreenNativeAtIntroOne

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

import androidx.lifecycle.lifecycleScope

import com.ads.control.helper.adnative.preload.NativeAdPreload
import com.elrino.firstopen.R
import com.elrino.firstopen.core.ads.preloadNativeAd
import com.elrino.firstopen.core.onboarding.FOCoreOnboardingContentFragment
import com.elrino.firstopen.vsltemplate3.admanager.NativeOBConfig
import com.elrino.firstopen.vsltemplate3.admanager.NativeOBUtils
import com.elrino.firstopen.vsltemplate3.data.remoteconfig.config
import com.elrino.firstopen.vsltemplatecore.config.OnboardingConfig
import com.facebook.shimmer.ShimmerFrameLayout

import kotlinx.coroutines.launch

internal class VslTemplate3OnboardingFragment : FOCoreOnboardingContentFragment() {

    companion object

    private val contentConfig by lazy {
        // The cast throws ClassCastException unless the configured data is OnboardingContent; its
        // layoutId supplies the page layout.
        getScreenTypeGetter<OnboardingScreenType, Content>().invoke() as OnboardingConfig.IOnboardingData.OnboardingContent
    }

    override fun getNativeAdView(): FrameLayout {
        return requireView().findViewById<FrameLayout>(R.id.nativeAdView)
    }

    override fun getShimmerView(): ShimmerFrameLayout {
        return requireView().findViewById<ShimmerFrameLayout>(com.ads.control.R.id.shimmer_container_native)
    }

    override fun getLayoutResId(): Int = contentConfig.layoutId

    override fun onPageShown() {
        // Preloading runs only while isFirstSelection is set, so later showings of the same page
        // do not start preloads again.
        if (isFirstSelection.get()) {
            val parentActivity = activity as VslTemplate3OnboardingActivity
            // Preload next Ad
            when (getParentOnboarding().getChildIndex(this@VslTemplate3OnboardingFragment)) {
                0 -> {
                    if (config.getBoolean(NativeOnb2Key.INSTANCE))
                        NativeOBUtils.preloadNativeAd(parentActivity, 1)
                    // This only runs when 2FLOOR has no preload yet, and it loads 2FLOOR_1, which
                    // the full-screen page checks right after 2FLOOR when choosing its config.
                    if (config.getBoolean(ShouldPreloadFullScreenNativeAtIntroOne.INSTANCE)
                        && !NativeOBUtils.isPreloaded("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR")
                    )
                        NativeAdPreload.getInstance().preloadNativeAd(parentActivity, NativeOBConfig.getFullScreenConfig(
                            "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1"))
                }

                1 -> {
                    // Only run the lifecycle launcher when full screen is enabled
                    if(NativeOBUtils.isFullScreenEnabled()){
                        // The job runs in the activity's lifecycleScope, not this fragment's, so
                        // the full-screen preload is tied to the activity's lifecycle rather than
                        // this page's.
                        parentActivity.lifecycleScope.launch {
                            NativeOBUtils.preloadFullScreenAd(parentActivity)
                        }
                    }

                    if (config.getBoolean(NativeOnboarding3Key.KEY))
                        NativeOBUtils.preloadNativeAd(parentActivity, 3)
                }
            }
        }
        // The onboarding indicator lives in the activity, so it is handled there
        (activity as VslTemplate3OnboardingActivity).indicatorView.visibility = View.VISIBLE
        super.onPageShown()
    }

    override fun loadContent() {
        super.loadContent()
        val btnNext = requireView().findViewById<View>(R.id.btnNextOnboarding)
        // A non-null call is used here because onViewCreated has already required
        // btnNextOnboarding to exist in the layout.
        btnNext.setOnClickListener {
            getParentOnboarding().onOnboardingComplete()
        }
    }

    override fun shouldRequestAd(): Boolean {
        val isFirstScreen =
            getParentOnboarding().getChildIndex(this@VslTemplate3OnboardingFragment)

        // Position 0 requests an ad when 2-floor is enabled or the default flag is on. Positions 1
        // and 3 follow their own flags. Any other position, such as 2, always requests.
        return when (isFirstScreen) {
            0 -> NativeOBUtils.isNative2FloorEnabled() || config.getBoolean(
                NativeOb1DefaultKey.INSTANCE
            )

            1 -> config.getBoolean(NativeOnb2Key.INSTANCE)
            3 -> config.getBoolean(NativeOnboarding3Key.KEY)
            else -> true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Missing views fail with IllegalArgumentException before super.onViewCreated, which lets
        // getNativeAdView, getShimmerView and loadContent rely on them.
        require(view.findViewById<View>(R.id.nativeAdView) != null) { "Require id nativeAdView as FrameLayout for fragment_onboarding.xml" }
        require(view.findViewById<View>(com.ads.control.R.id.shimmer_container_native) != null) { "Require id shimmer_container_native as ShimmerFrameLayout for fragment_onboarding.xml" }
        require(view.findViewById<View>(R.id.btnNextOnboarding) != null) { "Require id btnNextOnboarding as View for fragment_onboarding.xml" }
        super.onViewCreated(view, savedInstanceState)
    }
}
