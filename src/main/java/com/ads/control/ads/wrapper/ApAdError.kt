package com.ads.control.ads.wrapper

import com.applovin.mediation.MaxError
import com.google.android.gms.ads.AdError

/**
 * An ad error of any network, reduced to its message.
 */
class ApAdError(val message: String?) {
    constructor(error: AdError?) : this(error?.message)
    constructor(error: MaxError?) : this(error?.message)

    override fun toString(): String = message ?: ""
}
