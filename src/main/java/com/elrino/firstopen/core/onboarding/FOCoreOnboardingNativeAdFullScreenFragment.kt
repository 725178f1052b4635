/*
 * Base for an onboarding page built around a full-screen native ad. The helper comes from the
 * subclass's createAdHelper. On the first show it is configured once, with a callback that reports
 * load failures. On every show it is then activated and asked for an ad while app-open resume ads
 * are switched off. Hiding the page switches those ads back on, deactivates the helper and logs
 * engagement time. When the auto-next job fires, the page asks the parent to advance, which may
 * end onboarding.
 */
package com.elrino.firstopen.core.onboarding

import android.content.Context
import androidx.annotation.CallSuper
import androidx.core.os.bundleOf
import com.ads.control.admob.AppOpenManager
import com.ads.control.ads.ElrinoAdCallback
import com.ads.control.ads.wrapper.ApAdError
import com.ads.control.helper.AdOptionVisibility
import com.ads.control.helper.adnative.NativeAdHelper
import com.ads.control.helper.adnative.params.NativeAdParam
import com.ads.control.helper.adnative.preload.NativeAdPreloadClientOption
import com.elrino.firstopen.core.onboarding.component.FOOnboardingHost
import com.elrino.firstopen.core.onboarding.component.OnboardingFragmentLazyPager
import com.elrino.firstopen.core.onboarding.job.OnboardingAutoNextAdFullscreenJob
import com.elrino.firstopen.utils.FOLogger
import com.elrino.firstopen.utils.FirebaseAnalyticsUtils
import java.util.concurrent.atomic.AtomicBoolean

abstract class FOCoreOnboardingNativeAdFullScreenFragment : OnboardingFragmentLazyPager(),
    FOOnboardingHost.Children.AdFullScreen, OnboardingAutoNextAdFullscreenJob.AutoNextAdCallback {
    private lateinit var parentOnboarding: FOOnboardingHost.Parent
    private var startTime: Long = System.currentTimeMillis()
    /**
     * Guards the one-time helper setup. compareAndSet lets only the first show configure the views
     * and register the callback.
     */
    private val isAdRequested = AtomicBoolean(false)
    /**
     * createAdHelper runs once, on first access. A null result skips all ad handling and leaves
     * app-open resume untouched.
     */
    private val adHelperLazy = lazy {
        createAdHelper()
    }

    open fun createAdHelper(): NativeAdHelper? {
        return null
    }

    /**
     * Hook called from the ad callback when the helper's ad fails to load. It does nothing by
     * default.
     */
    open fun onAdLoadFailed() {

    }

    override fun onAutoNext() {
        // Follows the same path as a completed page: the pager advances, or the activity finishes
        // if this is the last page.
        parentOnboarding.onOnboardingComplete()
    }

    fun getAdHelper(): NativeAdHelper? {
        return adHelperLazy.value
    }

    fun getParentOnboarding(): FOOnboardingHost.Parent {
        return parentOnboarding
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement FOOnboardingHost.Parent fails here with an explicit
        // ClassCastException message.
        parentOnboarding = (context as? FOOnboardingHost.Parent) ?: throw ClassCastException(
            "You need using with interface FOOnboardingHost"
        )
    }

    @CallSuper
    override fun onPageShown() {
        FOLogger.debug(LOG_TAG, "onFragmentSelected")
        if (isAdRequested.compareAndSet(false, true)) {
            getAdHelper()?.let {
                it.adVisibility = AdOptionVisibility.GONE
                it.setNativeContentView(getNativeAdView())
                it.setShimmerLayoutView(getShimmerView())
                it.preloadClientOption = NativeAdPreloadClientOption()
                it.adCallbackManager.addAdCallback(object : ElrinoAdCallback() {
                    override fun onAdFailedToShow(error: ApAdError?) {
                    }

                    override fun onAdFailedToLoad(error: ApAdError?) {
                        onAdLoadFailed()
                    }

                    override fun onAdImpression() {
                    }
                })
            }
        }
        getAdHelper()?.apply {
            // App-open ads on resume are suppressed while this page is showing and restored in
            // onPageHidden, so the two settings must stay paired.
            AppOpenManager.getInstance().appResumeEnabled = false
            setFlagActive(true)
            // A fresh ad request is made on every show, not only the first.
            getAdHelper()?.requestAds(NativeAdParam.Request.CreateRequest)
        }
    }

    @CallSuper
    override fun onPageHidden() {
        FOLogger.debug(LOG_TAG, "onFragmentUnSelected")
        getAdHelper()?.apply {
            AppOpenManager.getInstance().appResumeEnabled = true
            setFlagActive(false)
        }
        val engagementTime = System.currentTimeMillis() - startTime
        val bundle = bundleOf("engagement_time" to engagementTime)
        // Always logs complete_ob3, whatever this page's position. For example, 2500 ms on the
        // page gives engagement_time 2500.
        FirebaseAnalyticsUtils.analytics?.logEvent("complete_ob3", bundle)
    }

    override fun loadContent() {
        startTime = System.currentTimeMillis()
    }

    companion object {
        private const val LOG_TAG = "OnboardingNativeAdFullScreen"
    }
}
