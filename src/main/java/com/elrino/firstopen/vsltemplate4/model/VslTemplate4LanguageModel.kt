/*
 * Parcelable language entry holding a display name, an optional Int flag and the language code
 * that FOLanguage requires.
 */
package com.elrino.firstopen.vsltemplate4.model

import com.elrino.firstopen.core.data.model.FOLanguage

import kotlinx.parcelize.Parcelize

@Parcelize
data class VslTemplate4LanguageModel(
    val languageName: String,
    val flag: Int?,
    override val languageCode: String,
) : FOLanguage {

    // Hashes and prints the flag first, then name and code
    override fun hashCode(): Int {
        // A null flag hashes as 0, and each later field is folded in with a multiplier of 31.
        var result = flag?.hashCode() ?: 0
        result = result * 31 + languageName.hashCode()
        return result * 31 + languageCode.hashCode()
    }

    override fun toString(): String {
        return "VslTemplate4LanguageModel(flag=$flag, languageName=$languageName, languageCode=$languageCode)"
    }
}
