/*
 * Adapts four caller lambdas into an AppOpenListener for app open ads, one lambda per hook. Unlike
 * the AdMob listener, it also forwards dismissal.
 */
package com.elrino.firstopen.core.ads.appopenad

class MaxAppOpenListener(
    private val onShown: () -> Unit,
    private val onClicked: () -> Unit,
    private val onImpression: () -> Unit,
    private val onDismissed: () -> Unit
) : AppOpenListener() {
    override fun onAdShown() {
        onShown()
    }

    override fun onAdDismissed() {
        onDismissed()
    }

    override fun onAdClicked() {
        onClicked()
    }

    override fun onAdImpression() {
        onImpression()
    }

}
