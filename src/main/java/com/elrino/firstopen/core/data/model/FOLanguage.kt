/*
 * Defines a language entry, identified by its code, that can be passed as a Parcelable.
 */
package com.elrino.firstopen.core.data.model

import android.os.Parcelable

interface FOLanguage: Parcelable {
    val languageCode: String
}
