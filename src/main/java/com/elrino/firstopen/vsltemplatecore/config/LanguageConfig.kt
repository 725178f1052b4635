/*
 * Describes the language screen: its layouts, two native ad slots, the language list and an
 * optional preselected language.
 */
package com.elrino.firstopen.vsltemplatecore.config

import com.elrino.firstopen.core.data.model.FOLanguage
import com.brilevia.gallery.R

/**
 * Language Config.
 */
data class LanguageConfig(
    val layoutId: Int,
    val itemLayoutId: Int,
    val nativeAd1: NativeAdConfig,
    val nativeAd2: NativeAdConfig,
    val listLanguage: List<FOLanguage>,
    val languageSelected: FOLanguage?
) {
    /**
     * Fills in the default language layouts and leaves languageSelected null.
     */
    constructor(
        nativeAd1: NativeAdConfig,
        nativeAd2: NativeAdConfig,
        listLanguage: List<FOLanguage>
    ) : this(R.layout.activity_language, R.layout.item_language, nativeAd1, nativeAd2, listLanguage, null)
}
