/*
 * Shows the first-open language picker, taking its layout and language list from the SDK's
 * language config. It orders that list by the system locale and selects the first entry. The base
 * activity is expected to call getCurrentUiState, setupContent and the getters for views and the
 * adapter. The views looked up by id must exist in the layout, and setupContent checks that first.
 * The Next button is enabled only while uiStateFlow holds a selected language.
 */
package com.elrino.firstopen.vsltemplate1.language

import Gallery.ClickDispatcher
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.elrino.firstopen.R
import com.elrino.firstopen.core.lfo.FOCoreLanguageActivity
import com.elrino.firstopen.core.lfo.adapter.FOCoreLanguageAdapter
import com.elrino.firstopen.vsltemplate1.VslFirstOpenSDK
import com.elrino.firstopen.vsltemplate1.data.prefs.VslFOPrefsManager
import com.elrino.firstopen.vsltemplate1.language.adapter.VslFOLanguageAdapter
import com.elrino.firstopen.vsltemplate1.model.VslFOLanguageModel
import com.elrino.firstopen.vsltemplatecore.VslCorePrefsManager
import com.elrino.firstopen.vsltemplatecore.config.LanguageConfig
import com.facebook.shimmer.ShimmerFrameLayout
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

abstract class VslFOLanguageActivity :
    FOCoreLanguageActivity<VslFOLanguageModel>() {

    /**
     * Read lazily on first use, so VslFirstOpenSDK.configTemplate must be set before the layout or
     * the list is requested.
     */
    private val languageConfig: LanguageConfig by lazy {
        VslFirstOpenSDK.configTemplate.languageConfig
    }

    companion object {
        const val DEFAULT_LANGUAGE_INDEX = 0
    }

    override fun getPrefsManager(): VslCorePrefsManager = VslFOPrefsManager.getInstance()

    override fun getLayoutResId(): Int = languageConfig.layoutId

    override fun getCurrentUiState(): FOCoreLanguageActivity.LanguageUiState<VslFOLanguageModel> {

        // Uses the system locale, not the app's own configuration, so a language changed inside
        // the app does not alter the order.
        val languageCode = Resources.getSystem().configuration.locales.get(0).language

        // Every config entry must be a VslFOLanguageModel or the cast throws. toMutableList makes
        // a new list, so remove and add below leave the config list unchanged.
        val listLanguage = languageConfig.listLanguage
            .map { it as VslFOLanguageModel }
            .toMutableList()

        val listPriority = if (languageCode == "fr") {
            // For a French locale, the fr, en and hi entries must all be in the config, or the !!
            // throws.
            val defaultFrLanguageItem = listLanguage.firstOrNull { it.languageCode == "fr" }!!
            val defaultEnLanguageItem = listLanguage.firstOrNull { it.languageCode == "en" }!!
            val defaultHiLanguageItem = listLanguage.firstOrNull { it.languageCode == "hi" }!!
            val priorityListLanguage = listOf(
                defaultHiLanguageItem, defaultEnLanguageItem, defaultFrLanguageItem
            )
            val listLanguageToSwap =
                listLanguage.filterNot { it.languageCode in listOf("fr", "en", "hi") }
            // hi, en and fr follow the remaining languages
            listLanguageToSwap + priorityListLanguage
        } else if (languageCode != "en") {
            // Not every locale has an entry; if it has none, the list keeps its config order.
            val defaultLanguageItem = listLanguage.firstOrNull { it.languageCode == languageCode }
            // Move the device language to the third position
            listLanguage.apply {
                if (defaultLanguageItem != null) {
                    remove(defaultLanguageItem)
                    // Index 2 needs at least two entries left after the removal. For example, with
                    // locale es, [en, fr, hi, es] becomes [en, fr, es, hi].
                    add(DEFAULT_LANGUAGE_INDEX + 2, defaultLanguageItem)
                }
            }
        } else {
            listLanguage
        }

        // The first entry is preselected, so the list must not be empty. In the fr case, [en, fr,
        // hi, de] gives [de, hi, en, fr] with de selected.
        return FOCoreLanguageActivity.LanguageUiState(
            listLanguage = listPriority.toList(),
            languageSelected = listPriority[0]
        )
    }

    // Hook for subclasses; does nothing by default
    open fun onPostSetup() {

    }

    override fun setupContent(savedInstanceState: Bundle?) {
        // Validate required views in the layout
        requireNotNull(findViewById<RecyclerView>(R.id.recyclerViewLanguageList)) {
            "Require id recyclerViewLanguageList as RecyclerView for activity_language.xml"
        }
        requireNotNull(findViewById<View>(R.id.buttonLanguageNext)) {
            "Require id buttonLanguageNext as View for activity_language.xml"
        }
        requireNotNull(findViewById<FrameLayout>(R.id.nativeAdView)) {
            "Require id nativeAdView as FrameLayout for activity_language.xml"
        }
        requireNotNull(findViewById<ShimmerFrameLayout>(com.ads.control.R.id.shimmer_container_native)) {
            "Require id shimmer_container_native as ShimmerFrameLayout for activity_language.xml"
        }

        // Setup views
        // Next stores the language and opens onboarding.
        findViewById<View>(R.id.buttonLanguageNext).setOnClickListener(ClickDispatcher(this, 0))

        // distinctUntilChanged sets isEnabled only when having a selection flips, not on every
        // state emission. launchIn(lifecycleScope) stops the collection when the activity is
        // destroyed.
        uiStateFlow.map { it.languageSelected != null }.distinctUntilChanged().onEach {
            findViewById<View>(R.id.buttonLanguageNext).isEnabled = it
        }.launchIn(lifecycleScope)
    }

    override fun createAdapter(): FOCoreLanguageAdapter<VslFOLanguageModel, *> {
        return VslFOLanguageAdapter()
    }

    override fun getShimmerLayout(): ShimmerFrameLayout {
        return findViewById(com.ads.control.R.id.shimmer_container_native)
    }

    override fun getAdLayout(): FrameLayout? {
        return findViewById<FrameLayout>(R.id.nativeAdView)
    }

    override fun getRecyclerView(): RecyclerView {
        return findViewById(R.id.recyclerViewLanguageList)
    }
}
