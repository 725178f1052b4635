package com.elrino.firstopen.core.onboarding.component

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

abstract class OnboardingFragmentLazyPager : Fragment() {

    private val viewCreated = AtomicBoolean(false)
    private val loadStarted = AtomicBoolean(false)

    val initialized: AtomicBoolean = AtomicBoolean(false)
    private val visibilityFlow = MutableStateFlow(false)

    abstract fun getLayoutResId(): Int

    protected abstract fun loadContent()

    open fun onPageShown() {}

    open fun onPageHidden() {}

    /**
     * Starts loading the page content only once: either by marking [visibilityFlow] as visible,
     * or by launching the loading in the lifecycle scope when the page gets selected.
     */
    fun startLoading(isNeedVisibleSupport: Boolean) {
        // compareAndSet lets only the first call proceed; every later call, including the one on
        // page selection, is ignored.
        if (!loadStarted.compareAndSet(false, true)) return

        if (isNeedVisibleSupport) {
            visibilityFlow.update { true }
            return
        }

        // Loading waits until the fragment is resumed, which under the adapter's
        // resume-only-current behavior means the selected page.
        lifecycleScope.launchWhenResumed {
            loadContent()
        }
    }

    /**
     * Marks the page selected by its host when no pager selection is dispatched for it: its content
     * loads and it is shown once it is resumed.
     */
    fun setPageSelected(isSelected: Boolean) {
        if (!isSelected) return
        startLoading(false)
        lifecycleScope.launchWhenResumed {
            onPageShown()
        }
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent, so layout params on the XML root are not applied.
        return inflater.inflate(getLayoutResId(), null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Until initialized is set, loading is requested as soon as the view exists, which also
        // uses up the one-time start.
        if (initialized.get().not()) {
            startLoading(true)
        }

        // StateFlow hands its current value to a new collector, so an earlier request runs
        // loadContent once collection starts.
        visibilityFlow
            .onEach { isVisible ->
                if (isVisible) {
                    loadContent()
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewCreated.compareAndSet(false, true)
    }
}
