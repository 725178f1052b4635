/*
 * Describes a native ad slot as a parcelable IAdConfig, so it can be passed in a Bundle or Intent.
 */
package com.elrino.firstopen.core.ads.config

import android.os.Parcelable
import com.elrino.firstopen.core.ads.AdUnitId
import kotlinx.parcelize.Parcelize

@Parcelize
open class NativeConfig(
    val adUnitId: AdUnitId,
    val priority: Int,
    val resId: Int?,
    val autoReload: Boolean,
    val preloadKey: String,
    val cacheable: Boolean,
) : IAdConfig, Parcelable {
    /**
     * Shorter form for callers without a resource id: it sets resId to null and autoReload to
     * true.
     */
    constructor(adUnitId: AdUnitId, priority: Int, preloadKey: String, cacheable: Boolean) : this(
        adUnitId, priority, null, true, preloadKey, cacheable
    )
}
