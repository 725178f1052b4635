/*
 * Callbacks for app-open ad events, each doing nothing by default.
 */
package com.ads.control.ads.appopenad

abstract class AppOpenListener {
    open fun onAdShown() {}
    open fun onAdDismissed() {}
    open fun onAdFailed() {}
    open fun onAdClicked() {}
}
