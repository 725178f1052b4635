/*
 * Base listener for app open ad events, where every hook defaults to doing nothing.
 */
package com.elrino.firstopen.core.ads.appopenad

abstract class AppOpenListener {

    open fun onAdShown() {}
    open fun onAdDismissed() {}
    open fun onAdClicked() {}
    open fun onAdImpression() {}

}
