/*
 * A full-screen native-ad onboarding page that chooses and builds its own ad configuration and
 * hides the activity's page indicator once an ad has loaded. createAdHelper picks a preloaded "2
 * floor" config if one exists, otherwise falls back to the all-price config, and returns no helper
 * when key data is missing. The stateData LiveData is the shared signal: the ad-state collector
 * posts false on load and onAdLoadFailed posts true. An observer registered in onViewCreated maps
 * that value onto the activity's indicatorView, and onPageShown also applies the current value
 * directly.
 */
package com.elrino.firstopen.vsltemplate3.onboarding

import Gallery.UseDoubleAdUnitKey

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope

import com.ads.control.helper.adnative.params.AdNativeState
import com.ads.control.helper.adnative.NativeAdHelper
import com.ads.control.helper.adnative.preload.NativeAdPreload
import com.elrino.firstopen.R
import com.elrino.firstopen.core.ads.AdUnitId
import com.elrino.firstopen.core.ads.config.NativeConfig
import com.elrino.firstopen.core.onboarding.FOCoreOnboardingActivity
import com.elrino.firstopen.core.onboarding.FOCoreOnboardingNativeAdFullScreenFragment
import com.elrino.firstopen.vsltemplate3.admanager.NativeOBConfig
import com.elrino.firstopen.vsltemplate3.admanager.NativeOBUtils
import com.elrino.firstopen.vsltemplate3.data.remoteconfig.config
import com.elrino.firstopen.vsltemplatecore.config.OnboardingConfig
import com.facebook.shimmer.ShimmerFrameLayout

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class VslTemplate3OnboardingAdFullScreenFragment :
    FOCoreOnboardingNativeAdFullScreenFragment() {

    companion object

    /**
     * The cast throws ClassCastException if the screen-type getter yields anything other than
     * OnboardingAdFullScreen, so this page must only be configured with that data type; its
     * layoutId drives getLayoutResId.
     */
    private val adConfig by lazy {
        getScreenTypeGetter<OnboardingScreenType, Content>().invoke() as OnboardingConfig.IOnboardingData.OnboardingAdFullScreen
    }

    /**
     * Null until the first post; false means an ad loaded (indicator hidden), true means loading
     * failed (indicator visible), and null also leaves the indicator visible.
     */
    private val stateData by lazy { MutableLiveData<Boolean>() }

    /**
     * Kept so that each new showing of the page cancels the previous collector before starting
     * another, instead of stacking collectors on the same flow.
     */
    private var adStateJob: Job? = null

    override fun getNativeAdView(): FrameLayout {
        return requireView().findViewById<FrameLayout>(R.id.nativeAdView)
    }

    override fun getShimmerView(): ShimmerFrameLayout {
        return requireView().findViewById<ShimmerFrameLayout>(com.ads.control.R.id.shimmer_container_native)
    }

    override fun getLayoutResId(): Int = adConfig.layoutId

    override fun onPageShown() {
        getAdHelper()?.let {
            adStateJob?.cancel()
            adStateJob = lifecycleScope.launch {
                // Only Loaded states post anything; other states leave stateData as it was.
                it.adNativeState.collect { state -> if (state is AdNativeState.Loaded) stateData.postValue(false) }
            }
        }

        // The onboarding indicator lives in the activity, so it is handled there
        val indicatorView = (activity as VslTemplate3OnboardingActivity).indicatorView
        // postValue delivers asynchronously, so a Loaded state that arrives during this call may
        // not be visible here yet; the observer set in onViewCreated applies it once it lands.
        indicatorView.visibility = if(stateData.value == false) View.INVISIBLE else View.VISIBLE
        super.onPageShown()
    }

    override fun loadContent() {
        val btnNext = requireView().findViewById<View>(R.id.btnNextOnboarding)
        // The next button on this page calls the parent's onOnboardingComplete rather than moving
        // to another page.
        btnNext?.setOnClickListener { getParentOnboarding().onOnboardingComplete() }
    }

    override fun onAdLoadFailed() {
        stateData.postValue(true)
    }

    override fun createAdHelper(): NativeAdHelper? {
        // Preload keys are checked in a fixed order, 2FLOOR, then 2FLOOR_1, then 2FLOOR_2, and the
        // first one holding a preloaded ad wins; if none does, the value is null and the all-price
        // path below is used.
        val nativeConfig2Floor =
            if(NativeAdPreload.getInstance().hasPreloadedAd("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR"))
                NativeOBConfig.getFullScreenConfig("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR")
            else if(NativeAdPreload.getInstance().hasPreloadedAd("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1")){
                NativeOBConfig.getFullScreenConfig("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1")
            }
            else if(NativeAdPreload.getInstance().hasPreloadedAd("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2")){
                NativeOBConfig.getFullScreenConfig("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2")
            }
            else null
        val nativeConfigAllPrice = NativeOBConfig.getFullScreenConfig("PRELOAD_KEY_NATIVE_OB_FULL_SCR_ALL_PRICE")
        // With a 2-floor config and the double-unit flag on, the result pairs the 2-floor id with
        // the all-price id. Both must be AdUnitIdSingle and the all-price config must be non-null,
        // otherwise the casts or !! throw. Without a 2-floor config, a full-screen flow pairs the
        // 2FLOOR config's id with the all-price id; otherwise the all-price id is used alone.
        val adUnitId = if (nativeConfig2Floor != null) {
            nativeConfig2Floor.adUnitId.run {
                if (config.getBoolean(UseDoubleAdUnitKey.INSTANCE))
                    AdUnitId.AdUnitIdDouble(
                        (this as AdUnitId.AdUnitIdSingle).adUnitId,
                        (nativeConfigAllPrice!!.adUnitId as AdUnitId.AdUnitIdSingle).adUnitId
                    )
                else
                    this
            }
        } else {
            if(NativeOBUtils.hasFullScreenFlow()){
                val native2FloorNativeAdConfig = NativeOBConfig.getFullScreenConfig("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR")
                AdUnitId.AdUnitIdDouble(
                    (native2FloorNativeAdConfig!!.adUnitId as AdUnitId.AdUnitIdSingle).adUnitId,
                    (nativeConfigAllPrice!!.adUnitId as AdUnitId.AdUnitIdSingle).adUnitId
                )
            }else nativeConfigAllPrice?.adUnitId
        }
        // Both values prefer the chosen 2-floor config. When none was chosen they come from the
        // all-price config, even in the full-screen-flow branch where the unit id is a double
        // pair.
        val preloadKey = nativeConfig2Floor?.preloadKey ?: nativeConfigAllPrice?.preloadKey
        val priority = nativeConfig2Floor?.priority ?: nativeConfigAllPrice?.priority
        // All three parts are required. For example, a null priority or an empty preload key
        // yields null here, so no helper is created and the page shows no ad.
        val nativeAdConfig = if (adUnitId != null && priority != null && preloadKey?.isNotEmpty() == true)
            NativeConfig(adUnitId, priority, null, true, preloadKey, NativeOBUtils.isFullScreenEnabled())
        else null
        return nativeAdConfig?.let { (requireActivity() as FOCoreOnboardingActivity).createNativeAdHelper(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // These checks fail fast with IllegalArgumentException before super.onViewCreated runs,
        // naming the missing view id.
        require(view.findViewById<View>(R.id.nativeAdView) != null) { "Require id nativeAdView as FrameLayout for fragment_onboarding_ad_full_screen.xml" }
        require(view.findViewById<View>(com.ads.control.R.id.shimmer_container_native) != null) { "Require id shimmer_container_native as ShimmerFrameLayout for fragment_onboarding_ad_full_screen.xml" }
        require(view.findViewById<View>(R.id.fullScreenDefaultView) != null) { "Require id fullScreenDefaultView as View for fragment_onboarding_ad_full_screen.xml" }
        super.onViewCreated(view, savedInstanceState)
        stateData.observe(viewLifecycleOwner) {
            (activity as? VslTemplate3OnboardingActivity)?.indicatorView?.visibility = if (it == false) View.INVISIBLE else View.VISIBLE
        }
    }
}
