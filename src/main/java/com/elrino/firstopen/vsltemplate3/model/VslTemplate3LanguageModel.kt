package com.elrino.firstopen.vsltemplate3.model

import com.elrino.firstopen.core.data.model.FOLanguage
import kotlinx.parcelize.Parcelize

@Parcelize
data class VslTemplate3LanguageModel(
    val flag: Int?,
    val languageName : String,
    private val languageCode: String
) : FOLanguage {
    /**
     * languageCode stays private and is exposed only through FOLanguage.
     */
    override fun getLanguageCode(): String = languageCode
}
