/*
 * Serves a fixed list of onboarding pages to a ViewPager as fragments keyed by each page's pageId,
 * and drives lazy loading through its page-change listener. On selection, the previous page gets
 * onPageHidden and the new page starts loading and gets onPageShown. The host attaches
 * onPageChangeListener and sets viewPager. On the owner's ON_DESTROY the listener is removed and
 * the reference cleared.
 */
package com.elrino.firstopen.core.onboarding.component

import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager.widget.ViewPager

open class OnboardingLazyPagerAdapter<T : OnboardingFragmentLazyPager>(
    manager: FragmentManager,
    val pages: List<OnboardingViewPagerItem<*>>,
    lifecycleOwner: LifecycleOwner,
) : FragmentPagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Starts at -1 for "nothing selected": getOrNull(-1) yields null, so the first selection hides
     * no page.
     */
    var currentPosition = -1
    var viewPager: ViewPager? = null

    val onPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageSelected(position: Int) {
            val previous = pages.getOrNull(currentPosition)
            (previous?.fragment as OnboardingFragmentLazyPager?)?.onPageHidden()

            currentPosition = position

            val current = pages.getOrNull(position)
            (current?.fragment as OnboardingFragmentLazyPager?)?.apply {
                // startLoading runs its body at most once per fragment because of the loadStarted
                // guard, so revisiting a page only repeats onPageShown.
                startLoading(false)
                onPageShown()
            }
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

        override fun onPageScrollStateChanged(state: Int) {}
    }

    init {
        lifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    viewPager?.removeOnPageChangeListener(onPageChangeListener)
                    viewPager = null
                }
            }
        })
    }

    override fun getItem(position: Int): Fragment = pages[position].fragment

    final override fun getItemId(position: Int): Long = pages[position].pageId

    final override fun getCount(): Int = pages.size

    /**
     * No adapter state is saved.
     */
    final override fun saveState(): Parcelable? = null
}
