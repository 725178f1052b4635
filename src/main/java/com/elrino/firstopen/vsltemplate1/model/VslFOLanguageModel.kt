/*
 * Parcelable language choice holding an optional flag Int, a display name, and the code FOLanguage
 * requires.
 */
package com.elrino.firstopen.vsltemplate1.model

import android.os.Parcel
import android.os.Parcelable
import com.elrino.firstopen.core.data.model.FOLanguage
import kotlinx.parcelize.Parcelize

@Parcelize
data class VslFOLanguageModel(
    val flag: Int?,
    val languageName: String,
    override val languageCode: String,
) : Parcelable, FOLanguage
