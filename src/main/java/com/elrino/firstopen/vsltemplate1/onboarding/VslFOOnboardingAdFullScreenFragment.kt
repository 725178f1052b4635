/*
 * Shows a full screen native ad page in onboarding and decides which preloaded ad slot backs it.
 * createAdHelper checks the full screen floor preload keys in order and can pair a hit with the
 * all price unit. It then builds a NativeConfig that the parent activity turns into a helper. A
 * LiveData flag starts false and turns true once an ad loads or the page auto advances.
 * onPageShown reads it to hide the dots indicator while it is false, and the view observer reads
 * it to hide the default view once it is true, when the double unit flag is on. The screen config
 * comes from the arguments the activity sets.
 */
package com.elrino.firstopen.vsltemplate1.onboarding

import Gallery.ClickDispatcher
import Gallery.UseDoubleAdUnitKey
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.MutableLiveData
import com.ads.control.ads.ElrinoAdCallback
import com.ads.control.ads.wrapper.ApAdError
import com.ads.control.ads.wrapper.ApNativeAd
import com.ads.control.helper.adnative.NativeAdHelper
import com.ads.control.helper.adnative.preload.NativeAdPreload
import com.elrino.firstopen.R
import com.elrino.firstopen.core.ads.AdUnitId
import com.elrino.firstopen.core.ads.config.NativeConfig
import com.elrino.firstopen.core.onboarding.FOCoreOnboardingActivity
import com.elrino.firstopen.core.onboarding.FOCoreOnboardingNativeAdFullScreenFragment
import com.elrino.firstopen.vsltemplate1.admanager.NativeOBConfig
import com.elrino.firstopen.vsltemplate1.admanager.NativeOBUtils
import com.elrino.firstopen.vsltemplate1.data.remoteconfig.remoteConfiguration
import com.elrino.firstopen.vsltemplatecore.config.OnboardingConfig.IOnboardingData
import com.facebook.shimmer.ShimmerFrameLayout
import com.ads.control.R as AdsR

class VslFOOnboardingAdFullScreenFragment : FOCoreOnboardingNativeAdFullScreenFragment() {
    /**
     * Resolving the layout reads the fragment arguments, so it must not run before they are set.
     */
    override fun getLayoutResId() = screenConfigLazy.value.layoutId

    override fun getNativeAdView(): FrameLayout {
        return requireView().findViewById<FrameLayout>(R.id.nativeAdView)
    }

    override fun getShimmerView(): ShimmerFrameLayout {
        return requireView().findViewById<ShimmerFrameLayout>(AdsR.id.shimmer_container_native)
    }

    override fun onPageShown() {
        // get native ad result
        getAdHelper()?.let { nativeAdHelper ->
            // Set from the helper's load results: true once an ad is loaded, false on a failure.
            nativeAdHelper.adCallbackManager.addAdCallback(object : ElrinoAdCallback() {
                override fun onNativeAdLoaded(nativeAd: ApNativeAd) {
                    // postValue updates asynchronously, so the value read just below in this same
                    // call still reflects the state before this callback fires.
                    getLiveData().postValue(true)
                }

                override fun onAdFailedToLoad(error: ApAdError?) {
                    getLiveData().postValue(false)
                }
            })
        }
        (activity as VslFOOnboardingActivity).run {
            // Only an explicit false hides the indicator. On first show the callback may not have
            // emitted yet, so the initial false hides it.
            dotsIndicator.visibility = if (getLiveData().value == false) {
                View.INVISIBLE
            } else {
                View.VISIBLE
            }
        }
        super.onPageShown()
    }

    override fun loadContent() {
        // The button is optional in this layout, and no click handler is set when it is absent.
        requireView().findViewById<View?>(R.id.btnNextOnboarding)
            ?.setOnClickListener(ClickDispatcher(this, 1))
    }

    companion object {
        private const val ARG_SCREEN_TYPE = "ARG_SCREEN_TYPE"
    }

    override fun onAutoNext() {
        // Treats an auto advance as if an ad had loaded, so the page counts as filled before the
        // base advances.
        getLiveData().postValue(true)
        super.onAutoNext()
    }

    override fun createAdHelper(): NativeAdHelper? {
        // Pick the first full screen floor that already has a preloaded ad
        val liveConfig = when {
            NativeAdPreload.getInstance().hasPreloadedAd("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR") ->
                NativeOBConfig.createObFullScreenConfig("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR")

            NativeAdPreload.getInstance().hasPreloadedAd("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1") ->
                NativeOBConfig.createObFullScreenConfig("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1")

            NativeAdPreload.getInstance().hasPreloadedAd("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2") ->
                NativeOBConfig.createObFullScreenConfig("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2")

            else -> null
        }
        // Built unconditionally because it supplies the second unit of a double pairing and is the
        // fallback when no floor is preloaded.
        val allPriceConfig =
            NativeOBConfig.createObFullScreenConfig("PRELOAD_KEY_NATIVE_OB_FULL_SCR_ALL_PRICE")

        // Example: only the _1 floor is preloaded and the double flag is on, so the unit pairs
        // that floor's unit with the all price unit; with the flag off, only the floor's unit is
        // used. When no floor is preloaded but a full screen flow exists, the plain 2FLOOR unit is
        // paired with all price. Otherwise only the all price unit remains, which may be null.
        val adUnitId = if (liveConfig != null) {
            if (remoteConfiguration.getBoolean(UseDoubleAdUnitKey.INSTANCE)) {
                AdUnitId.AdUnitIdDouble(
                    (liveConfig.adUnitId as AdUnitId.AdUnitIdSingle).adUnitId,
                    (allPriceConfig!!.adUnitId as AdUnitId.AdUnitIdSingle).adUnitId
                )
            } else {
                liveConfig.adUnitId
            }
        } else if (NativeOBUtils.hasFullScreenFlow()) {
            AdUnitId.AdUnitIdDouble(
                (NativeOBConfig.createObFullScreenConfig("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR")!!
                    .adUnitId as AdUnitId.AdUnitIdSingle).adUnitId,
                (allPriceConfig!!.adUnitId as AdUnitId.AdUnitIdSingle).adUnitId
            )
        } else {
            allPriceConfig?.adUnitId
        }

        // Floor values win over the all price ones field by field. The config is dropped, and no
        // helper is created, if the unit, the priority or a non-empty preload key is missing.
        val preloadKey = liveConfig?.preloadKey ?: allPriceConfig?.preloadKey
        val priority = liveConfig?.priority ?: allPriceConfig?.priority
        val nativeConfig = if (adUnitId == null || priority == null || preloadKey.isNullOrEmpty()) {
            null
        } else {
            NativeConfig(
                adUnitId,
                priority,
                null,
                true,
                preloadKey,
                NativeOBUtils.shouldShowOnboardingAd(),
            )
        }
        // The parent activity creates the helper, so this cast requires the fragment to be
        // attached to a FOCoreOnboardingActivity.
        return nativeConfig?.let {
            (requireActivity() as FOCoreOnboardingActivity).createNativeAdHelper(it)
        }
    }

    /**
     * Starts false, meaning no ad shown yet; being lazy, the callbacks, onAutoNext and the
     * observer all share one instance.
     */
    private val liveDataLazy = lazy {
        MutableLiveData(false)
    }

    private fun getLiveData() = liveDataLazy.value

    /**
     * The !! makes a missing argument crash on first read instead of leaving a null config;
     * getLayoutResId is what triggers that read.
     */
    private val screenConfigLazy = lazy {
        requireArguments().getParcelable<IOnboardingData.OnboardingAdFullScreen>(
            ARG_SCREEN_TYPE
        )!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each required id is checked before the base setup, so a layout missing one fails with
        // that id's name.
        requireNotNull(view.findViewById<View>(R.id.nativeAdView)) {
            "Require id nativeAdView as FrameLayout for fragment_onboarding_ad_full_screen.xml"
        }
        requireNotNull(view.findViewById<View>(AdsR.id.shimmer_container_native)) {
            "Require id shimmer_container_native as ShimmerFrameLayout for fragment_onboarding_ad_full_screen.xml"
        }
        requireNotNull(view.findViewById<View>(R.id.fullScreenDefaultView)) {
            "Require id fullScreenDefaultView as View for fragment_onboarding_ad_full_screen.xml"
        }
        super.onViewCreated(view, savedInstanceState)
        // Bound to the view lifecycle, so values posted after the view is destroyed are not
        // delivered. A later false never makes the default view visible again.
        getLiveData().observe(viewLifecycleOwner) {
            // Kiểm tra lại biến hiển thị native ads
            if (remoteConfiguration.getBoolean(UseDoubleAdUnitKey.INSTANCE)) {
                if (it) { // Quảng cáo đã được đưa lên UI
                    // Ẩn giao diện mặc định
                    requireView().findViewById<View?>(R.id.fullScreenDefaultView)?.visibility =
                        View.INVISIBLE
                }
            }
        }
    }
}
