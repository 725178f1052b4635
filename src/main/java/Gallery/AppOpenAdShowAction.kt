/*
 * Callable that shows an app-open ad that was loaded earlier. It picks the Admob or Max display
 * routine from the concrete subtype of the result and passes the four callbacks through unchanged.
 */
package Gallery

import androidx.appcompat.app.AppCompatActivity
import com.elrino.firstopen.core.ads.appopenad.AdmobAppOpen
import com.elrino.firstopen.core.ads.appopenad.AppOpenResult
import com.elrino.firstopen.core.ads.appopenad.MaxAppOpen

/**
 * It implements () -> Unit so the whole show step can be stored and run later wherever a plain
 * callback is expected. Every branch receives the callbacks in the order click, impression, next
 * action, close.
 */
internal class AppOpenAdShowAction(
    private val result: AppOpenResult?,
    private val activity: AppCompatActivity,
    private val onAdClick: () -> Unit,
    private val onAdImpression: () -> Unit,
    private val onNextAction: () -> Unit,
    private val onAdClose: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        // A null result shows no ad and goes straight to onNextAction. Only
        // the Admob path is given the activity.
        when (result) {
            is AppOpenResult.AdmobAppOpen -> AdmobAppOpen.showAdmobAppOpenAd(
                activity,
                result,
                onAdClick,
                onAdImpression,
                onNextAction,
                onAdClose,
            )
            is AppOpenResult.MaxAppOpen -> MaxAppOpen.showMaxAppOpenAd(
                result,
                onAdClick,
                onAdImpression,
                onNextAction,
                onAdClose,
            )
            null -> onNextAction()
        }
    }
}
