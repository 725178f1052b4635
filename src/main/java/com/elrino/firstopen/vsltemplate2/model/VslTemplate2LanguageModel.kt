/*
 * Parcelable language entry that satisfies FOLanguage through languageCode and also carries an
 * optional integer flag and a display name.
 */
package com.elrino.firstopen.vsltemplate2.model

import android.os.Parcelable
import com.elrino.firstopen.core.data.model.FOLanguage
import kotlinx.parcelize.Parcelize

@Parcelize
data class VslTemplate2LanguageModel(
    val flag: Int?,
    val languageName: String,
    override val languageCode: String
) : FOLanguage, Parcelable
