/*
 * Shows a selectable language list with an optional native ad, with subclasses supplying the
 * views, the adapter and the starting data. A single MutableStateFlow holds the list and the
 * selection. Adapter callbacks write the selection into it, and two collectors push each part into
 * the adapter when that part changes. openActivity hands the selection and the scroll offset to
 * the next screen through intent extras, and onCreate reads the same two extras back, so chained
 * screens keep the row selected and the list in place.
 */
package com.elrino.firstopen.core.lfo

import Gallery.NativeAdHelperFactory
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ads.control.helper.adnative.NativeAdHelper
import com.ads.control.helper.adnative.params.NativeAdParam
import com.elrino.firstopen.core.CoreFirstOpenActivity
import com.elrino.firstopen.core.ads.config.NativeConfig
import com.elrino.firstopen.core.data.model.FOLanguage
import com.elrino.firstopen.core.lfo.adapter.FOCoreLanguageAdapter
import com.elrino.firstopen.core.lfo.adapter.FOCoreLanguageAdapterCallback
import com.facebook.shimmer.ShimmerFrameLayout
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

/**
 * Base activity of language list screen
 *
 */
abstract class FOCoreLanguageActivity<LanguageModel : FOLanguage> : CoreFirstOpenActivity() {

    /**
     * Built once from createAdapter on first use, so the recycler view and both collectors share
     * one instance.
     */
    private val adapterLazy: Lazy<FOCoreLanguageAdapter<LanguageModel, *>> = lazy {
        createAdapter()
    }

    /**
     * Resolved in onCreate only when an ad container exists; a null helper means no ad for this
     * screen.
     */
    private val nativeAdHelperLazy: Lazy<NativeAdHelper?> = lazy(NativeAdHelperFactory(this))

    /**
     * Starts empty; the real list and selection arrive in the update at the end of onCreate.
     */
    private val uiState =
        MutableStateFlow(LanguageUiState<LanguageModel>(listLanguage = listOf(), languageSelected = null))
    val uiStateFlow =
        uiState.asStateFlow()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getAdLayout()?.apply {
            val shimmerFrameLayout = getShimmerLayout()
            val adHelper = nativeAdHelperLazy.value
            // Both the container and its shimmer are hidden, so no empty placeholder space
            // remains.
            if (adHelper == null) {
                visibility = View.GONE
                shimmerFrameLayout.visibility = View.GONE
            } else {
                adHelper.setNativeContentView(this)
                adHelper.setShimmerLayoutView(shimmerFrameLayout)
                adHelper.requestAds(NativeAdParam.Request.CreateRequest)
            }
        }
        getRecyclerView().apply {
            // Example: if the previous screen was scrolled 240 px, item 0 is placed at offset
            // -240, its top 240 px above the list top, which reproduces that scroll.
            val layoutManager = LinearLayoutManager(this@FOCoreLanguageActivity)
            // Restore the scroll offset passed on by openActivity, if any
            intent.getIntExtra("ARG_OFFSET_RECYCLER_VIEW", -1)
                .takeIf { offset -> offset != -1 }?.let { offset ->
                    layoutManager.scrollToPositionWithOffset(0, offset * -1)
                }
            this.layoutManager = layoutManager
            setHasFixedSize(true)
            adapter = adapterLazy.value
        }
        adapterLazy.value.callback = object : FOCoreLanguageAdapterCallback<LanguageModel> {
            override fun onLanguageSelected(language: LanguageModel) {
                uiState.update {
                    it.copy(languageSelected = language)
                }
                // State is updated before the subclass hook runs, so the hook already sees the new
                // selection in uiStateFlow.
                this@FOCoreLanguageActivity.onLanguageSelected(language)
            }
        }
        // distinctUntilChanged keeps a selection change from reassigning the items and a list
        // change from resetting the selection.
        uiState.map { it.listLanguage }.distinctUntilChanged()
            .onEach {
                adapterLazy.value.items = it
                adapterLazy.value.notifyDataSetChanged()
            }.launchIn(lifecycleScope)
        uiState.map { it.languageSelected }.distinctUntilChanged().onEach {
            // A null selection marks no row.
            adapterLazy.value.selectedLanguage = it
            adapterLazy.value.notifyDataSetChanged()
        }.launchIn(lifecycleScope)
        // Runs after the collectors are launched; a language passed in as ARG_LFO_ITEM wins over
        // the subclass's default selection.
        uiState.update {
            val currentUiState = getCurrentUiState()
            it.copy(
                listLanguage = currentUiState.listLanguage,
                languageSelected = intent.getParcelableExtra<LanguageModel>("ARG_LFO_ITEM")
                    ?: currentUiState.languageSelected
            )
        }
    }

    open fun onLanguageSelected(language: LanguageModel) {}

    /**
     * Get current UI state
     */
    abstract fun getCurrentUiState(): LanguageUiState<LanguageModel>

    /**
     * Opens [intentClass], passing on the selected language and the list scroll offset
     */
    fun openActivity(intentClass: Class<*>) {
        Intent(this, intentClass).apply {
            // The incoming intent's extras are copied first, so the values set below replace its
            // language and offset.
            putExtras(intent)
            putExtra("ARG_LFO_ITEM", uiState.value.languageSelected)
            // runCatching passes null instead of letting a failed offset computation abort the
            // navigation.
            putExtra(
                "ARG_OFFSET_RECYCLER_VIEW",
                runCatching { getRecyclerView().computeVerticalScrollOffset() }.getOrNull()
            )
        }.run(::startActivity)
        // Closing this screen and suppressing the transition makes the next screen appear to
        // replace it in place.
        finish()
        overridePendingTransition(0, 0)
    }

    abstract fun createAdapter(): FOCoreLanguageAdapter<LanguageModel, *>

    /**
     * Returning null skips ad loading entirely.
     */
    abstract fun getAdLayout(): FrameLayout?

    abstract fun getShimmerLayout(): ShimmerFrameLayout

    abstract fun getRecyclerView(): RecyclerView

    abstract fun getNativeConfig(): NativeConfig?

    data class LanguageUiState<LanguageModel : FOLanguage>(
        val listLanguage: List<LanguageModel>,
        val languageSelected: LanguageModel?
    )

}
