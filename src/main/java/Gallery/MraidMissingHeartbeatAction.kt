/*
 * Handles an MRAID template lacking the Heartbeat component by logging the error with placement
 * and ad identifiers, then reporting an internal error and closing the ad.
 */
package Gallery

import com.vungle.ads.AnalyticsClient
import com.vungle.ads.InternalError
import com.vungle.ads.internal.presenter.MRAIDPresenter

/**
 * Lambda invoked when the MRAID template is missing the required Heartbeat
 * component.
 */
class MraidMissingHeartbeatAction(private val presenter: MRAIDPresenter) : () -> Unit {

    override fun invoke() {
        AnalyticsClient.logError(
            318,
            "Error ad template missing Heartbeat",
            presenter.placement.referenceId,
            presenter.advertisement.getCreativeId(),
            presenter.advertisement.eventId(),
        )
        presenter.reportErrorAndCloseAd(InternalError(10043))
    }
}
