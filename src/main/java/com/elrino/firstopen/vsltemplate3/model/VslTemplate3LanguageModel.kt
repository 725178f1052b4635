/*
 * A parcelable language entry; flag is a drawable resource id, or null when there is no flag, and
 * languageCode comes from FOLanguage.
 */
package com.elrino.firstopen.vsltemplate3.model

import com.elrino.firstopen.core.data.model.FOLanguage
import kotlinx.parcelize.Parcelize

@Parcelize
data class VslTemplate3LanguageModel(
    val flag: Int?,
    val languageName : String,
    override val languageCode: String
) : FOLanguage
