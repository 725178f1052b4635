/*
 * Shows a full-screen native ad as one onboarding page and hides the shared dots indicator while
 * an ad is on screen. The page layout comes from the parcelable config passed under
 * ARG_SCREEN_TYPE. createAdHelper picks an ad unit from whichever preload pool has ads, falling
 * back to the all-price config, and asks the hosting activity to build the helper. A nullable
 * Boolean LiveData carries the ad state: null before any result, false once the helper reports
 * Loaded and true when loading fails. Both onPageShown and the observer set up in onViewCreated
 * map false to an invisible indicator and any other value to visible.
 */
package com.elrino.firstopen.vsltemplate2.onboarding

import Gallery.ClickDispatcher
import Gallery.DoubleTrickOBFullScreenKey
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.ads.control.helper.adnative.NativeAdHelper
import com.ads.control.helper.adnative.params.AdNativeState
import com.ads.control.helper.adnative.preload.NativeAdPreload
import com.elrino.firstopen.R
import com.elrino.firstopen.core.ads.AdUnitId
import com.elrino.firstopen.core.ads.config.NativeConfig
import com.elrino.firstopen.core.onboarding.FOCoreOnboardingActivity
import com.elrino.firstopen.core.onboarding.FOCoreOnboardingNativeAdFullScreenFragment
import com.elrino.firstopen.vsltemplate2.admanager.NativeOBConfig
import com.elrino.firstopen.vsltemplate2.admanager.NativeOBUtils
import com.elrino.firstopen.vsltemplate2.data.remoteconfig.configuration
import com.elrino.firstopen.vsltemplatecore.config.OnboardingConfig
import com.facebook.shimmer.ShimmerFrameLayout
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class VslTemplate2OnboardingAdFullScreenFragment : FOCoreOnboardingNativeAdFullScreenFragment() {
    override fun getNativeAdView(): FrameLayout = requireView().findViewById<FrameLayout>(R.id.nativeAdView)

    override fun getShimmerView(): ShimmerFrameLayout =
        requireView().findViewById<ShimmerFrameLayout>(com.ads.control.R.id.shimmer_container_native)

    override fun getLayoutResId(): Int = screenConfig.layoutId

    /**
     * The !! throws if the activity did not set this argument. getLayoutResId reads this value, so
     * the arguments must already be in place when the layout is requested.
     */
    private val screenConfig: OnboardingConfig.IOnboardingData.OnboardingAdFullScreen by lazy {
        requireArguments().getParcelable<OnboardingConfig.IOnboardingData.OnboardingAdFullScreen>("ARG_SCREEN_TYPE")!!
    }
    /**
     * Three states: null means no result yet, false means the ad loaded and true means the load
     * failed.
     */
    private val liveData by lazy { MutableLiveData<Boolean?>(null) }

    /**
     * Kept so the next onPageShown can cancel the earlier collector before starting a new one.
     */
    private var adStateJob: Job? = null

    override fun onPageShown() {
        // Without a helper no collector starts, and the indicator simply follows the current
        // LiveData value.
        getAdHelper()?.let { helper ->
            adStateJob?.cancel()
            adStateJob = lifecycleScope.launch {
                // Each onPageShown call replaces the previous collector on lifecycleScope.
                helper.adNativeState.collect { state ->
                    if (state is AdNativeState.Loaded) {
                        // Only the Loaded state writes here, and every other state leaves the
                        // value unchanged. lifecycleScope runs on the main thread, so setting
                        // value directly is allowed.
                        liveData.value = false
                    }
                }
            }
        }
        (activity as VslTemplate2OnboardingActivity)
            .getIndicatorView()
            .visibility = when (liveData.value) {
            // Reapplied on every show because the indicator belongs to the activity and other
            // pages can change it. For example, returning after a load keeps it hidden, because
            // the value is still false.
            false -> View.INVISIBLE
            else -> View.VISIBLE
        }
        super.onPageShown()
    }

    override fun loadContent() {
        // listen on click event of next button
        super.loadContent()
        // Next completes this page (ClickDispatcher case 4).
        requireView().findViewById<View>(R.id.btnNextOnboarding)?.setOnClickListener(ClickDispatcher(this, 4))
    }

    override fun createAdHelper(): NativeAdHelper? {
        val config: NativeConfig? =
            if (NativeAdPreload.getInstance().getPreloadedAds("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR").isNotEmpty()) {
                NativeOBConfig.getFullScreenNativeConfig("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR")
            } else if (NativeAdPreload.getInstance().getPreloadedAds("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1").isNotEmpty()) {
                NativeOBConfig.getFullScreenNativeConfig("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1")
            } else if (NativeAdPreload.getInstance().getPreloadedAds("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2").isNotEmpty()) {
                NativeOBConfig.getFullScreenNativeConfig("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2")
            } else {
                // Null when none of the three pools has a preloaded ad.
                null
            }
        // The all-price config is always fetched. It serves as the second unit in a double id, as
        // the fallback unit and as the fallback priority source.
        val configAllPrice = NativeOBConfig.getFullScreenNativeConfig("PRELOAD_KEY_NATIVE_OB_FULL_SCR_ALL_PRICE")
        val adUnitId = if (config != null) {
            // When this remote flag is on, the preloaded unit is paired with the all-price unit.
            // Both configs are expected to hold single unit ids at this point.
            if (configuration.getBoolean(DoubleTrickOBFullScreenKey.INSTANCE)) {
                AdUnitId.AdUnitIdDouble(
                    (config.adUnitId as AdUnitId.AdUnitIdSingle).adUnitId,
                    (configAllPrice!!.adUnitId as AdUnitId.AdUnitIdSingle).adUnitId
                )
            } else {
                config.adUnitId
            }
        } else if (NativeOBUtils.isTwoFloorEnabled()) {
            val config2Floor = NativeOBConfig.getFullScreenNativeConfig("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR")
            AdUnitId.AdUnitIdDouble(
                (config2Floor!!.adUnitId as AdUnitId.AdUnitIdSingle).adUnitId,
                (configAllPrice!!.adUnitId as AdUnitId.AdUnitIdSingle).adUnitId
            )
        } else {
            // Otherwise only the all-price unit is used, which is null when that config is absent.
            configAllPrice?.adUnitId
        }
        // Key and priority come from the preloaded config when one was found, and from the
        // all-price config otherwise.
        val priorityKey = config?.preloadKey ?: configAllPrice?.preloadKey
        val priority = config?.priority ?: configAllPrice?.priority
        // All three values must be present, and the key must be non-empty. Otherwise no config is
        // built and createAdHelper returns null, so no ad helper exists for this page.
        val nativeConfig = if (adUnitId != null && priority != null && !priorityKey.isNullOrEmpty()) {
            NativeConfig(adUnitId, priority, null, true, priorityKey, NativeOBUtils.isNativeFlowEnabled())
        } else {
            null
        }

        // Construction is delegated to the hosting onboarding activity, the same factory the
        // activity uses for content pages.
        return nativeConfig?.let {
            (requireActivity() as FOCoreOnboardingActivity).createNativeAdHelper(it)
        }
    }

    override fun onAdLoadFailed() {
        // A failed load sets true, which makes both the observer and onPageShown show the
        // indicator.
        liveData.value = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Checked before super.onViewCreated, so a layout missing any required id fails before the
        // base class touches those views.
        require(view.findViewById<View>(R.id.nativeAdView) != null) {
            "Require id nativeAdView as FrameLayout for fragment_onboarding_ad_full_screen.xml"
        }
        require(view.findViewById<View>(com.ads.control.R.id.shimmer_container_native) != null) {
            "Require id shimmer_container_native as ShimmerFrameLayout for fragment_onboarding_ad_full_screen.xml"
        }
        require(view.findViewById<View>(R.id.fullScreenDefaultView) != null) {
            "Require id fullScreenDefaultView as View for fragment_onboarding_ad_full_screen.xml"
        }
        super.onViewCreated(view, savedInstanceState)
        // Bound to the view lifecycle, so updates stop when the view is destroyed. Both null and
        // true keep the indicator visible.
        liveData.observe(viewLifecycleOwner) { isAdFailed ->
            (activity as? VslTemplate2OnboardingActivity)?.getIndicatorView()?.visibility =
                if (isAdFailed == false) View.INVISIBLE else View.VISIBLE
        }
    }
}
