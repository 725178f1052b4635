/*
 * Drives a first-open language picker. It builds the language list from a remote comma-separated
 * code string, or else from the template's configured list, then reorders it around the device's
 * system language and hands it to the base language activity as UI state. The chosen codes are
 * also written into the shared VslTemplate4RemoteFirstOpenConfiguration.items collection, so code
 * reading it sees the list this screen last built. The base class gets its layout, prefs, adapter
 * and views through final overrides, and setupContent checks the layout's required view ids before
 * wiring the Next button to the UI state flow.
 */
package com.elrino.firstopen.vsltemplate4.language

import Gallery.ClickDispatcher
import Gallery.RemoteLanguageCodesKey

import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.elrino.firstopen.R
import com.elrino.firstopen.core.lfo.FOCoreLanguageActivity
import com.elrino.firstopen.core.lfo.adapter.FOCoreLanguageAdapter
import com.elrino.firstopen.utils.LanguageUtils
import com.elrino.firstopen.utils.restartApp
import com.elrino.firstopen.vsltemplate4.VslTemplate4FirstOpenSDK
import com.elrino.firstopen.vsltemplate4.data.prefs.VslTemplate4PrefsManager
import com.elrino.firstopen.vsltemplate4.data.remoteconfig.VslTemplate4RemoteFirstOpenConfiguration
import com.elrino.firstopen.vsltemplate4.data.remoteconfig.configuration
import com.elrino.firstopen.vsltemplate4.language.adapter.VslTemplate4LanguageAdapter
import com.elrino.firstopen.vsltemplate4.model.VslTemplate4LanguageModel
import com.elrino.firstopen.vsltemplatecore.VslCorePrefsManager
import com.facebook.shimmer.ShimmerFrameLayout

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

abstract class VslTemplate4LanguageActivity :
    FOCoreLanguageActivity<VslTemplate4LanguageModel>() {
    /**
     * Read only on first access, which happens in getLayoutResId.
     */
    private val languageConfig by lazy {
        VslTemplate4FirstOpenSDK.configTemplate.languageConfig
    }

    final override fun getCurrentUiState(): FOCoreLanguageActivity.LanguageUiState<VslTemplate4LanguageModel> {
            // Takes only the language part of the first system locale, such as "fr" on a
            // French-France device, regardless of the app's own resources.
            val localeCode =
                Resources.getSystem().configuration.locales[DEFAULT_INDEX].language
            // All whitespace is stripped first, so a remote value like "fr, en-US, hi, de" becomes
            // "fr,en-US,hi,de" before the check below.
            val remoteConfigLanguage =
                configuration.getString(RemoteLanguageCodesKey.INSTANCE).replace("\\s".toRegex(), "")
            val languagesSelectedCode = VslTemplate4RemoteFirstOpenConfiguration.items
            // Cleared before refilling, so repeated calls replace the shared codes instead of
            // appending to them.
            languagesSelectedCode.clear()
            val codes = ArrayList<String>()
            // The remote list is used only if it holds the exact substring "fr,en-US,hi". For
            // example, "fr,en-US,hi,de" passes and yields four codes, while "de,fr" falls back to
            // the template's languageCode list.
            if (remoteConfigLanguage.isEmpty() || !remoteConfigLanguage
                    .contains("fr,en-US,hi")
            ) {
                val currentConfigTemplate =
                    VslTemplate4FirstOpenSDK.configTemplate
                        .languageConfig.listLanguage

                codes.addAll(currentConfigTemplate
                    .map { it.languageCode })
            } else {
                remoteConfigLanguage.split(",")
                    .forEach { languageCode -> codes.add(languageCode.trim()) }
            }
            languagesSelectedCode.addAll(codes)
            val languageItems = LanguageUtils.buildLanguageList(
                this@VslTemplate4LanguageActivity,
                languagesSelectedCode,
                VslTemplate4LanguageModel::class
            ).map { it as VslTemplate4LanguageModel }.toMutableList()

            when (localeCode) {
                "fr" -> {
                    val firstLanguage = languageItems.firstOrNull { it.languageCode == "fr" }!!
                    val secondLanguage = languageItems.firstOrNull { it.languageCode == "en-US" }!!
                    val thirdLanguage = languageItems.firstOrNull { it.languageCode == "hi" }!!
                    val systemLanguageItems =
                        arrayListOf( // hi, en-US and fr, in this order
                            thirdLanguage,
                            secondLanguage,
                            firstLanguage
                        )

                    val remainingItems = languageItems.filterNot { language ->
                        listOf("fr", "en-US", "hi").contains(language.languageCode)
                    }
                    // With a French system, for example, [en-US, fr, hi, de] leaves remaining
                    // [de], and the result is [de, hi, en-US, fr].
                    val combinedLanguages = remainingItems + // Remaining languages followed by hi, en-US and fr
                        systemLanguageItems
                    languageItems.clear()
                    languageItems.addAll(combinedLanguages)
                }

                "en-US" -> {
                    // keep the order as it is
                }

                else -> {
                    // Other locales move the matching item to index 2, so [en-US, fr, hi, de] with
                    // locale "de" becomes [en-US, fr, de, hi]. A locale with no matching item
                    // leaves the list untouched.
                    val contain = languageItems.firstOrNull { it.languageCode == localeCode }
                    contain?.let {
                        languageItems.remove(it)
                        languageItems.add(2, it)
                    }
                }
            }
            // The preselected language is the first item, so the reordering above decides the
            // default.
            return FOCoreLanguageActivity.LanguageUiState(
                listLanguage = languageItems.toList(),
                languageSelected = languageItems[DEFAULT_INDEX]
            )
        }

    /**
     * Empty by default, so overriding it is optional.
     */
    open fun onLanguageUiReady() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val sdk = VslTemplate4FirstOpenSDK
        if (!VslTemplate4FirstOpenSDK.showLogs || !sdk.isConfigured) {
            restartApp()
        }
        super.onCreate(savedInstanceState)
    }

    final override fun getLayoutResId(): Int = languageConfig.layoutId

    final override fun getPrefsManager(): VslCorePrefsManager = VslTemplate4PrefsManager.getInstance()

    final override fun setupContent(savedInstanceState: Bundle?) {
        // Each require throws IllegalArgumentException with its message when the layout lacks the
        // id. A wrong layout therefore fails here, not in the view getters below, which return
        // these views as non-null types.
        require(
            findViewById<View>(R.id.recyclerViewLanguageList) != null
        ) { "Require id recyclerViewLanguageList as RecyclerView for activity_language.xml" }
        require(
            findViewById<View>(R.id.buttonLanguageNext) != null
        ) { "Require id buttonLanguageNext as View for activity_language.xml" }
        require(findViewById<View>(R.id.nativeAdView) != null) { "Require id nativeAdView as FrameLayout for activity_language.xml" }
        require(findViewById<View>(com.ads.control.R.id.shimmer_container_native) != null) { "Require id shimmer_container_native as ShimmerFrameLayout for activity_language.xml" }
        // Next logs the screen's completion, stores the language and hands on (onboarding or the app).
        findViewById<View>(R.id.buttonLanguageNext).setOnClickListener(ClickDispatcher(this, 11))
        // Enables Next only while a language is selected. distinctUntilChanged skips repeated
        // equal values, and launchIn(lifecycleScope) ties the collection to the activity's
        // lifecycle.
        uiStateFlow
            .map { it.languageSelected != null }
            .distinctUntilChanged()
            .onEach { isLanguageSelected ->
                findViewById<View>(R.id.buttonLanguageNext).isEnabled = isLanguageSelected
            }
            .launchIn(lifecycleScope)
    }

    final override fun createAdapter(): FOCoreLanguageAdapter<VslTemplate4LanguageModel, *> = VslTemplate4LanguageAdapter()

    final override fun getShimmerLayout(): ShimmerFrameLayout =
        findViewById(com.ads.control.R.id.shimmer_container_native)

    final override fun getAdLayout(): FrameLayout = findViewById(R.id.nativeAdView)

    final override fun getRecyclerView(): RecyclerView = findViewById(R.id.recyclerViewLanguageList)

    companion object {
        // Used both for the first system locale and for the preselected list item.
        const val DEFAULT_INDEX = 0
    }
}
