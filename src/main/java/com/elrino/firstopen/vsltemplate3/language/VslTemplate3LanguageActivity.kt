/*
 * Shared language picker for the first-open flow: it supplies the layout, views, adapter and
 * initial UI state, and subclasses add ad config and the onLanguageComplete hook. setupContent
 * needs the layout already set, because it verifies the required view ids and wires the next
 * button. The button's visibility follows whether uiStateFlow holds a selected language.
 * getCurrentUiState rebuilds the shared language code list from remote config or the local
 * language config, then reorders it around the device language. Tapping next stores the choice,
 * enables the LFO flag, opens the question or onboarding screen and finishes.
 */
package com.elrino.firstopen.vsltemplate3.language

import Gallery.RemoteLanguageCodesKey

import Gallery.QuestionScreenKey
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.elrino.firstopen.R
import com.elrino.firstopen.core.lfo.FOCoreLanguageActivity
import com.elrino.firstopen.core.lfo.adapter.FOCoreLanguageAdapter
import com.elrino.firstopen.utils.LanguageUtils
import com.elrino.firstopen.vsltemplate3.VslTemplate3FirstOpenSDK
import com.elrino.firstopen.vsltemplate3.data.prefs.VslTemplate3PrefsManager
import com.elrino.firstopen.vsltemplate3.data.remoteconfig.VslTemplate3RemoteFirstOpenConfiguration
import com.elrino.firstopen.vsltemplate3.data.remoteconfig.config
import com.elrino.firstopen.vsltemplate3.language.adapter.VslTemplate3LanguageAdapter
import com.elrino.firstopen.vsltemplate3.model.VslTemplate3LanguageModel
import com.elrino.firstopen.vsltemplate3.onboarding.VslTemplate3OnboardingActivity
import com.elrino.firstopen.vsltemplate3.question.VslTemplate3Question1Activity
import com.elrino.firstopen.vsltemplatecore.VslCorePrefsManager
import com.elrino.firstopen.vsltemplatecore.config.LanguageConfig
import com.facebook.shimmer.ShimmerFrameLayout

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

abstract class VslTemplate3LanguageActivity :
    FOCoreLanguageActivity<VslTemplate3LanguageModel>() {

    /**
     * Read lazily from the SDK config on first use, so that config must exist before the layout id
     * or language list is requested.
     */
    private val languageConfig: LanguageConfig by lazy {
        VslTemplate3FirstOpenSDK.config.languageConfig
    }

    override fun getLayoutResId(): Int = languageConfig.layoutId

    override fun getPrefsManager(): VslCorePrefsManager = VslTemplate3PrefsManager.getInstance()

    override fun setupContent(bundle: Bundle?) {
        // Fails fast with IllegalArgumentException when the layout lacks any view that the getters
        // below look up.
        require(findViewById<View>(R.id.recyclerViewLanguageList) != null) {
            "Require id recyclerViewLanguageList as RecyclerView for activity_language.xml"
        }

        require(findViewById<View>(R.id.buttonLanguageNext) != null) {
            "Require id buttonLanguageNext as View for activity_language.xml"
        }

        require(findViewById<View>(R.id.nativeAdView) != null) {
            "Require id nativeAdView as FrameLayout for activity_language.xml"
        }

        require(findViewById<View>(com.ads.control.R.id.shimmer_container_native) != null) {
            "Require id shimmer_container_native as ShimmerFrameLayout for activity_language.xml"
        }

        val buttonNext = findViewById<View>(R.id.buttonLanguageNext)
        // The selection is saved and the next screen launched before the subclass completion hook
        // runs.
        buttonNext.setOnClickListener {
            onDoneClicked()
            onLanguageComplete()
        }

        // distinctUntilChanged toggles the button only when the selected-or-not state flips.
        // Collection is bound to the activity's lifecycle scope.
        uiStateFlow.map { state ->
            state.languageSelected != null
        }.distinctUntilChanged().onEach { isReady ->
            buttonNext.isVisible = isReady
        }.launchIn(this.lifecycleScope)
    }

    /**
     * Does nothing by default; subclasses override it to report completion.
     */
    open fun onLanguageComplete() {}

    /** Stores the selected language, then opens the questions or onboarding. */
    private fun onDoneClicked() {
        VslTemplate3PrefsManager.getInstance().enableLfo()
        // The non-null assertion relies on the button being shown, and so clickable, only while a
        // language is selected.
        VslTemplate3PrefsManager.getInstance().setSelectedLanguage(uiStateFlow.value.languageSelected!!.languageCode)
        // The remote showQuestionScreenKey flag picks the next screen, and finish removes this one
        // from the back stack.
        startActivity(
            if (config.getBoolean(QuestionScreenKey.showQuestionScreenKey)) Intent(this, VslTemplate3Question1Activity::class.java)
            else Intent(this, VslTemplate3OnboardingActivity::class.java)
        )
        finish()
    }

    override fun getAdLayout(): FrameLayout = findViewById(R.id.nativeAdView)

    override fun getShimmerLayout(): ShimmerFrameLayout =
        requireViewById<View>(com.ads.control.R.id.shimmer_container_native) as ShimmerFrameLayout

    override fun getRecyclerView(): RecyclerView =
        requireViewById<View>(R.id.recyclerViewLanguageList) as RecyclerView

    override fun getCurrentUiState(): FOCoreLanguageActivity.LanguageUiState<VslTemplate3LanguageModel> {
        // Uses the device's primary system locale language, not the app's locale, e.g. "fr" or
        // "de".
        val initialLanguageCode = Resources.getSystem().configuration.locales[0].language
        val fallbackLangs = config.getString(RemoteLanguageCodesKey.INSTANCE)
        // All whitespace is stripped, so "fr, en-US, hi" becomes "fr,en-US,hi".
        val filteredLangs = fallbackLangs.replace("\\s".toRegex(), "")

        // The shared items list is cleared first so that repeated calls do not append duplicates.
        VslTemplate3RemoteFirstOpenConfiguration.items.clear()

        val vslLanguages = when {
            // The remote list is used only if it starts, case-sensitively, with "fr,en-US,hi". An
            // empty string or any other prefix falls back to the codes from languageConfig.
            filteredLangs.isEmpty() || !filteredLangs.startsWith("fr,en-US,hi",/* Ignore case */ false) -> {
                languageConfig.listLanguage
                    .map { it.languageCode }
            }

            else -> {
                filteredLangs.split(",")
                    .map { it.trim() }
            }
        }

        VslTemplate3RemoteFirstOpenConfiguration.items.addAll(vslLanguages)


        // Models are built from the codes just stored in items and cast to this screen's model
        // type.
        var languageList: MutableList<VslTemplate3LanguageModel> = LanguageUtils.buildLanguageList(
            context = this,
            codes = VslTemplate3RemoteFirstOpenConfiguration.items,
            reference = VslTemplate3LanguageModel::class
        ).map { it as VslTemplate3LanguageModel }.toMutableList()

        // For device language "fr", the codes fr, en-US and hi move to the end as hi, en-US, fr,
        // so [fr, en-US, hi, de] becomes [de, hi, en-US, fr]. An exact "en-US" match leaves the
        // order unchanged.
        when (initialLanguageCode) {
            "fr" -> {
                // Each lookup asserts that its code exists, so this branch requires all three
                // codes in the list.
                val newFR = languageList.find { it.languageCode == "fr" }!!
                val newEN = languageList.find { it.languageCode == "en-US" }!!
                val newHI = languageList.find { it.languageCode == "hi" }!!
                val languagesToAdd = arrayListOf(newHI, newEN, newFR)
                val oldLanguageList = languageList.filter { model ->
                    model.languageCode !in listOf("fr", "en-US", "hi")
                }
                languageList = (oldLanguageList + languagesToAdd).toMutableList()
            }

            "en-US" -> {} // Nothing
            else -> {
                // Any other device language found in the list moves to index 2, e.g. "de" turns
                // [fr, en-US, hi, de] into [fr, en-US, de, hi]. The insert needs at least two
                // remaining entries. A language not in the list leaves the order as it is.
                val selectedItem = languageList.find { it.languageCode == initialLanguageCode }
                selectedItem?.let {
                    languageList.remove(it)
                    languageList.add(index = 2, it)
                }
            }
        }

        // The first entry after reordering becomes the initial selection, so the list must not be
        // empty, and the next button can show at once.
        return FOCoreLanguageActivity.LanguageUiState(languageList.toList(), languageList[0])
    }

    override fun createAdapter(): FOCoreLanguageAdapter<VslTemplate3LanguageModel, *> {
        return VslTemplate3LanguageAdapter()
    }
}
