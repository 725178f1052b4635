/*
 * Parcelable native ad setup holding ad unit IDs and one or two layouts.
 */
package com.elrino.firstopen.vsltemplatecore.config

import android.os.Parcelable

import com.elrino.firstopen.core.data.remoteconfig.RemoteValue

import kotlinx.parcelize.Parcelize

/**
 * Native Ad Config.
 */
@Parcelize
data class NativeAdConfig(
    val nativeAdIds: List<String>,
    val layoutId: Int,
    val layoutId2: Int?,
) : Parcelable {
    /**
     * LAYOUT_2 picks layoutId2, or layoutId when layoutId2 is null; any other value picks
     * layoutId.
     */
    fun resolveLayoutId(remoteLayoutValue: RemoteValue.LayoutNative): Int {
        return if (remoteLayoutValue == RemoteValue.LayoutNative.LAYOUT_2) layoutId2 ?: layoutId
        else layoutId
    }
}
