/*
 * Hosts the onboarding pages in a ViewPager and acts as their parent. Subclasses supply the pages,
 * the pager and the finish action, and setupContent builds a lazy pager adapter over them. Child
 * fragments call back through FOOnboardingHost.Parent to advance, to learn their own position and
 * to fetch the native ad helper stored with their page. Each advance moves one page forward until
 * the last page, which ends onboarding and closes the activity.
 */
package com.elrino.firstopen.core.onboarding

import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import com.ads.control.helper.adnative.NativeAdHelper
import com.ads.control.helper.adnative.preload.NativeAdPreloadClientOption
import com.elrino.firstopen.core.CoreFirstOpenActivity
import com.elrino.firstopen.core.ads.NativeFactory
import com.elrino.firstopen.core.ads.config.NativeConfig
import com.elrino.firstopen.core.onboarding.component.FOOnboardingHost
import com.elrino.firstopen.core.onboarding.component.OnboardingFragmentLazyPager
import com.elrino.firstopen.core.onboarding.component.OnboardingLazyPagerAdapter
import com.elrino.firstopen.core.onboarding.component.OnboardingViewPagerItem

abstract class FOCoreOnboardingActivity : CoreFirstOpenActivity(), FOOnboardingHost.Parent {
    /**
     * Set in setupPager, so reading it before setupContent has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var pagerAdapter: OnboardingLazyPagerAdapter<OnboardingFragmentLazyPager>
    abstract fun getPages(): ArrayList<OnboardingViewPagerItem<*>>
    abstract fun getViewPager(): ViewPager
    abstract fun onOnboardingFinished()

    override fun setupContent(savedInstanceState: Bundle?) {
        setupPager(savedInstanceState)
    }

    open fun setupPager(savedInstanceState: Bundle?) {
        pagerAdapter = OnboardingLazyPagerAdapter(supportFragmentManager, getPages(), this)
        val adapter = pagerAdapter
        val viewPager = getViewPager()
        adapter.viewPager = viewPager
        val items = adapter.pages
        // Marks every page fragment as initialized up front. The cast assumes each page holds an
        // OnboardingFragmentLazyPager and throws otherwise.
        items.map { it.fragment as OnboardingFragmentLazyPager }
            .forEach { it.initialized.compareAndSet(false, true) }
        viewPager.addOnPageChangeListener(adapter.onPageChangeListener)
        viewPager.adapter = adapter
        // The limit equals the page count, so all pages stay alive off screen. For example, four
        // pages give a limit of four.
        viewPager.offscreenPageLimit = items.size
        if (items.isNotEmpty()) {
            // Page 0 is marked selected and recorded as current here directly, not through the
            // page change listener.
            viewPager.setCurrentItem(0, false)
            (items.getOrNull(0)?.fragment as OnboardingFragmentLazyPager?)?.setPageSelected(true)
            adapter.currentPosition = 0
        }
    }

    final override fun onOnboardingComplete() {
        val currentItem = getViewPager().currentItem
        // On the last page, e.g. lastIndex 2 with currentItem 2, onboarding finishes and the
        // activity closes. Otherwise the pager moves forward by one.
        if (pagerAdapter.pages.lastIndex == currentItem) {
            onOnboardingFinished()
            finish()
        } else {
            this.getViewPager().currentItem += 1
            return
        }
    }

    final override fun getChildIndex(children: FOOnboardingHost.Children): Int {
        // Matches by reference. If the child is not among the pages, indexOfFirst gives -1, takeIf
        // turns that into null, and the !! throws NullPointerException.
        return pagerAdapter.pages.indexOfFirst { it.fragment === children }.takeIf { it != -1 }!!
    }

    final override fun getNativeAdHelper(children: FOOnboardingHost.Children): NativeAdHelper? {
        val index = getChildIndex(children)
        return pagerAdapter.pages[index].nativeAdHelper
    }

    fun createNativeAdHelper(conf: NativeConfig): NativeAdHelper {
        val cacheable = conf.cacheable
        val priority = conf.priority
        val config = NativeFactory.createNativeAdConfig(conf.adUnitId, cacheable, priority)
        val helper = NativeFactory.createNativeAdHelper(
            activity = this,
            lifecycle = this,
            config = config,
        )
        // The preload key and auto-reload flag come straight from the config, and preloading on
        // resume is turned off for these helpers.
        helper.setPreloadKey(conf.preloadKey, conf.autoReload)
        val builder = NativeAdPreloadClientOption.Builder()
        builder.disablePreloadOnResume()
        helper.preloadClientOption = builder.option
        return helper
    }
}
