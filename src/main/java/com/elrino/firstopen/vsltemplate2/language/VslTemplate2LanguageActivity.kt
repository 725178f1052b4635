/*
 * Shows the first-open language picker, with its layout, item layout and language list taken from
 * the VslTemplate2FirstOpenSDK template config. getCurrentUiState builds the ordered list from the
 * system locale and preselects its first entry. setupContent checks that the layout has the
 * required views, wires the Next button and keeps that button enabled only while uiStateFlow holds
 * a selected language. The shimmer, ad, list and adapter overrides hand those views and the item
 * adapter to FOCoreLanguageActivity.
 */
package com.elrino.firstopen.vsltemplate2.language

import Gallery.ClickDispatcher
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.elrino.firstopen.R
import com.elrino.firstopen.core.lfo.FOCoreLanguageActivity
import com.elrino.firstopen.core.lfo.FOCoreLanguageActivity.LanguageUiState
import com.elrino.firstopen.core.lfo.adapter.FOCoreLanguageAdapter
import com.elrino.firstopen.vsltemplate2.VslTemplate2FirstOpenSDK
import com.elrino.firstopen.vsltemplate2.data.prefs.VslTemplate2PrefsManager
import com.elrino.firstopen.vsltemplate2.language.adapter.VslTemplate2LanguageAdapter
import com.elrino.firstopen.vsltemplate2.model.VslTemplate2LanguageModel
import com.elrino.firstopen.vsltemplatecore.VslCorePrefsManager
import com.facebook.shimmer.ShimmerFrameLayout
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

abstract class VslTemplate2LanguageActivity : FOCoreLanguageActivity<VslTemplate2LanguageModel>() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Lazy, so the SDK language config is read on first use (getLayoutResId) rather than when the
     * activity is constructed.
     */
    private val languageConfig = lazy {
        VslTemplate2FirstOpenSDK.configTemplate.languageConfig
    }

    /**
     * The layout comes from the template config, so the config must already be set when the base
     * class asks for it.
     */
    final override fun getLayoutResId(): Int = languageConfig.value.layoutId

    final override fun getPrefsManager(): VslCorePrefsManager {
        return VslTemplate2PrefsManager.getInstance()
    }

    final override fun setupContent(savedInstanceState: Bundle?) {
        // Each require throws IllegalArgumentException with its message if the view is missing,
        // before any listener is attached.
        require(findViewById<RecyclerView?>(R.id.recyclerViewLanguageList) != null) {
            "Require id recyclerViewLanguageList as RecyclerView for activity_language.xml"
        }
        require(findViewById<View?>(R.id.buttonLanguageNext) != null) {
            "Require id buttonLanguageNext as View for activity_language.xml"
        }
        require(findViewById<FrameLayout?>(R.id.nativeAdView) != null) {
            "Require id nativeAdView as FrameLayout for activity_language.xml"
        }
        require(findViewById<ShimmerFrameLayout?>(com.ads.control.R.id.shimmer_container_native) != null) {
            "Require id shimmer_container_native as ShimmerFrameLayout for activity_language.xml"
        }

        // Next stores the language and opens the questions or onboarding (ClickDispatcher case 3).
        findViewById<View>(R.id.buttonLanguageNext).setOnClickListener(ClickDispatcher(this, 3))
        // Only changes in whether something is selected reach the button. The collection runs in
        // lifecycleScope, so it stops when the activity is destroyed.
        uiStateFlow.map { it.languageSelected != null }
            .distinctUntilChanged()
            .onEach { isSelected ->
                findViewById<View>(R.id.buttonLanguageNext).isEnabled = isSelected
            }
            .launchIn(lifecycleScope)
    }

    final override fun getCurrentUiState(): LanguageUiState<VslTemplate2LanguageModel> {
        // Reads the primary locale of the system resources, so a locale set only for this app does
        // not change the ordering.
        val mLocal = Resources.getSystem().configuration.locales[0].language
        var list: MutableList<VslTemplate2LanguageModel> = languageConfig.value.listLanguage
            .map { it as VslTemplate2LanguageModel }
            .toMutableList()

        // Each branch reorders a copy of the config list in place. For "en" the config order is
        // kept.
        when (mLocal) {
            "fr" -> {
                // French, English and Hindi go to the end of the list, Hindi first
                val france = list.find { it.languageCode == "fr" }!!
                val english = list.find { it.languageCode == "en" }!!
                val hindi = list.find { it.languageCode == "hi" }!!
                val topTree = arrayListOf(hindi, english, france)
                // Example: [en, fr, hi, de, es] keeps [de, es] and becomes [de, es, hi, en, fr],
                // so "de" is preselected.
                val listKeep = list.filter { item ->
                    item.languageCode !in listOf(
                        "fr",
                        "en",
                        "hi"
                    )
                }
                list = (listKeep + topTree) as MutableList<VslTemplate2LanguageModel>
            }

            "en" -> { }
            else -> {
                // The device language is moved to the third position
                val item = list.find { it.languageCode == mLocal }
                // Example for "de": [en, fr, hi, de] becomes [en, fr, hi] and then [en, fr, de,
                // hi]. Inserting at index 2 needs at least two remaining entries.
                if (item != null) {
                    list.remove(item)
                    val indexAdd = DEFAULT_INDEX + 2
                    list.add(indexAdd, item)
                }
            }
        }
        // The first entry is preselected, so the list must not be empty.
        return LanguageUiState(list.toList(), list[DEFAULT_INDEX])
    }

    final override fun createAdapter(): FOCoreLanguageAdapter<VslTemplate2LanguageModel, *> {
        return VslTemplate2LanguageAdapter()
    }

    final override fun getShimmerLayout(): ShimmerFrameLayout {
        return requireViewById<View>(com.ads.control.R.id.shimmer_container_native) as ShimmerFrameLayout
    }

    final override fun getAdLayout(): FrameLayout? {
        return findViewById(R.id.nativeAdView)
    }

    final override fun getRecyclerView(): RecyclerView {
        return requireViewById<View>(R.id.recyclerViewLanguageList) as RecyclerView
    }

    /**
     * An empty hook that subclasses may override.
     */
    open fun onLanguageListLoaded() {

    }

}
