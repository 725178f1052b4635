package Gallery

import com.vungle.ads.internal.presenter.MRAIDPresenter
import com.vungle.ads.internal.util.SuspendableTimer

/** Creates a repeating suspendable timer for [presenter], set to six seconds. */
class MRAIDLifecycleTimerInitializer(
    private val presenter: MRAIDPresenter
) : () -> SuspendableTimer {

    override fun invoke(): SuspendableTimer {
        // Built once, so every repeat of the six-second timer reuses the same action.
        val onFinish = MraidMissingHeartbeatAction(presenter)
        return SuspendableTimer(6.0, true) { onFinish() }
    }
}
