/*
 * Adapts three caller lambdas into an AppOpenListener, so shown, click and impression callbacks
 * run caller code.
 */
package com.elrino.firstopen.core.ads.appopenad

/**
 * The dismissal hook is not overridden here, so it keeps the base class's empty behaviour.
 */
class AdmobAppOpenListener(
    private val onShown: () -> Unit,
    private val onClicked: () -> Unit,
    private val onImpression: () -> Unit
) : AppOpenListener() {
    override fun onAdShown() {
        onShown()
    }

    override fun onAdClicked() {
        onClicked()
    }

    override fun onAdImpression() {
        onImpression()
    }

}
