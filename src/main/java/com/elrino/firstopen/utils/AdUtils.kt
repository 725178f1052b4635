/*
 * Turns one to three ad unit id strings into the matching AdUnitId variant, for callers that pass
 * ids as varargs.
 */
package com.elrino.firstopen.utils

import com.elrino.firstopen.core.ads.AdUnitId

object AdUtils {
    fun createAdUnitId(
        vararg adUnitIds: String
    ): AdUnitId {
        // An empty call throws a plain Throwable, not an Exception, so a catch (e: Exception)
        // block will not catch it.
        if (adUnitIds.isEmpty()) {
            throw Throwable("No ad unit id provided")
        }
        // Four or more ids fall back to a single id built from the first one; the rest are
        // dropped.
        return when (adUnitIds.size) {
            1 -> AdUnitId.AdUnitIdSingle(adUnitIds[0])
            2 -> AdUnitId.AdUnitIdDouble(adUnitIds[0], adUnitIds[1])
            3 -> AdUnitId.AdUnitIdTriple(adUnitIds[0], adUnitIds[1], adUnitIds[2])
            else -> AdUnitId.AdUnitIdSingle(adUnitIds[0])
        }
    }

}
