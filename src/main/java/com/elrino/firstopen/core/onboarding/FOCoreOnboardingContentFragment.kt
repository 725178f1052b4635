/*
 * Base for an ordinary onboarding page that may show a native ad held by its parent activity. The
 * parent is captured in onAttach, and the ad helper is looked up lazily on the first page show, so
 * by then the fragment must be attached and listed among the pager's pages. Each show activates
 * the helper and, if shouldRequestAd allows it, requests an ad. Each hide deactivates the helper
 * and logs the time spent since loadContent.
 */
package com.elrino.firstopen.core.onboarding

import android.content.Context
import androidx.annotation.CallSuper
import androidx.core.os.bundleOf
import com.ads.control.helper.AdOptionVisibility
import com.ads.control.helper.adnative.params.NativeAdParam
import com.ads.control.helper.adnative.preload.NativeAdPreloadClientOption
import com.elrino.firstopen.core.onboarding.component.FOOnboardingHost
import com.elrino.firstopen.core.onboarding.component.OnboardingFragmentLazyPager
import com.elrino.firstopen.utils.FirebaseAnalyticsUtils
import java.util.concurrent.atomic.AtomicBoolean

abstract class FOCoreOnboardingContentFragment : OnboardingFragmentLazyPager(),
    FOOnboardingHost.Children.Onboarding {
    private lateinit var parentOnboarding: FOOnboardingHost.Parent
    /**
     * Reset by loadContent. Until then it holds the time the fragment was created.
     */
    private var startTime: Long = System.currentTimeMillis()
    /**
     * Stays true until the first onPageShown completes, so the helper's views are wired only once.
     */
    protected val isFirstSelection = AtomicBoolean(true)
    /**
     * Resolved on first use. If getNativeAdHelper returns null, every ad call below is skipped.
     */
    private val adHelperLazy = lazy {
        getParentOnboarding().getNativeAdHelper(this)
    }

    open fun shouldRequestAd(): Boolean {
        return false
    }

    fun getParentOnboarding(): FOOnboardingHost.Parent {
        return parentOnboarding
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host activity does not implement
        // FOOnboardingHost.Parent.
        parentOnboarding = context as FOOnboardingHost.Parent
    }

    @CallSuper
    override fun onPageShown() {
        if (isFirstSelection.get()) {
            adHelperLazy.value?.apply {
                preloadClientOption = NativeAdPreloadClientOption()
                adVisibility = AdOptionVisibility.INVISIBLE
                setNativeContentView(getNativeAdView())
                setShimmerLayoutView(getShimmerView())
            }
        }
        adHelperLazy.value?.setFlagActive(true)
        isFirstSelection.get()
        // Subclasses opt in to requests. The default returns false, so no request is made.
        if (shouldRequestAd()) {
            adHelperLazy.value?.requestAds(NativeAdParam.Request.CreateRequest)
        }
        isFirstSelection.set(false)
    }

    @CallSuper
    override fun onPageHidden() {
        adHelperLazy.value?.setFlagActive(false)
        val engagementTime = System.currentTimeMillis() - startTime
        val indexFragment = parentOnboarding.getChildIndex(this)
        // Only positions 0, 1 and 3 log an event. For example, leaving page 1 after 4000 ms logs
        // complete_ob2 with engagement_time 4000. Other positions log nothing, and nothing is
        // logged while analytics is null.
        when (indexFragment) {
            0 -> {
                val bundle = bundleOf("engagement_time" to engagementTime)
                FirebaseAnalyticsUtils.analytics?.logEvent("complete_ob1", bundle)
            }

            1 -> {
                val bundle = bundleOf("engagement_time" to engagementTime)
                FirebaseAnalyticsUtils.analytics?.logEvent("complete_ob2", bundle)
            }

            3 -> {
                val bundle = bundleOf("engagement_time" to engagementTime)
                FirebaseAnalyticsUtils.analytics?.logEvent("complete_ob4", bundle)
            }
        }
    }

    override fun loadContent() {
        startTime = System.currentTimeMillis()
    }
}
