/*
 * A parcelable answer option whose isSelected flag can change while its title and description stay
 * fixed.
 */
package com.elrino.firstopen.vsltemplate3.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VslTemplate3AnswerModel(
    val title: Int,
    val description: Int?,
    var isSelected: Boolean
) : Parcelable
