/*
 * Shows an already loaded app open ad from AdMob or MAX. Both kinds share one listener that
 * forwards clicks and impressions and chains two callbacks on dismissal.
 */
package com.elrino.firstopen.core.ads

import android.app.Activity
import com.elrino.firstopen.core.ads.appopenad.AppOpenResult
import com.elrino.firstopen.core.ads.appopenad.MaxAppOpenListener

internal object AppOpenAdManager {
    /**
     * Shows a loaded app open ad; its dismissal closes the ad and moves the flow on.
     */
    fun showAd(
        result: AppOpenResult,
        activity: Activity,
        onAdClick: () -> Unit,
        onAdImpression: () -> Unit,
        onNextAction: () -> Unit,
        onAdClose: () -> Unit
    ) {
        // onShown does nothing. On dismissal, onAdClose always runs before onNextAction.
        val listener = MaxAppOpenListener(
            onShown = {},
            onClicked = onAdClick,
            onImpression = onAdImpression,
            onDismissed = {
                onAdClose()
                onNextAction()
            }
        )
        // In both branches the listener is added before show is called, so callbacks raised while
        // showing can reach it. AdMob shows on the given activity, while MAX's showAd takes no
        // activity.
        when (result) {
            is AppOpenResult.AdmobAppOpen -> {
                result.listenerManager.addListener(listener)
                result.appOpenAd.show(activity)
            }

            is AppOpenResult.MaxAppOpen -> {
                result.listenerManager.addListener(listener)
                result.appOpenAd.showAd()
            }
        }
    }
}
