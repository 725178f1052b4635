/*
 * A sealed, parcelable choice of one, two or three ad unit ids, ordered by priority. It can travel
 * in a Bundle or Intent, and a when over it is checked for exhaustiveness.
 */
package com.elrino.firstopen.core.ads

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface AdUnitId : Parcelable {
    @Parcelize
    data class AdUnitIdSingle(val adUnitId: String) : AdUnitId

    @Parcelize
    data class AdUnitIdDouble(
        val adUnitIdHighPriority: String,
        val adUnitIdLowPriority: String
    ) : AdUnitId

    @Parcelize
    data class AdUnitIdTriple(
        val adUnitIdHighPriority: String,
        val adUnitIdMediumPriority: String,
        val adUnitIdLowPriority: String
    ) : AdUnitId
}
