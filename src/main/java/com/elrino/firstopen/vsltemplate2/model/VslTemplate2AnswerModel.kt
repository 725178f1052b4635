/*
 * Parcelable answer option with an integer title, an optional integer description and a mutable
 * selection flag.
 */
package com.elrino.firstopen.vsltemplate2.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VslTemplate2AnswerModel(
    val title: Int,
    val description: Int?,
    var isSelected: Boolean
) : Parcelable
