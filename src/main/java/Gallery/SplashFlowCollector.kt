/*
 * Turns KeyUtils.asSequence(1..10) into a flow and runs a SplashDelayAction step for each element.
 * Completion is handed to SplashErrorHandler with mode 1, and c on the cancellable flow ends the
 * chain.
 */
package Gallery

import com.elrino.firstopen.vsltemplate2.splash.VslTemplate2SplashActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.c
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

class SplashFlowCollector(private val activity: VslTemplate2SplashActivity) {
    suspend fun collectSplashFlow(scopeItem: CoroutineScope) {
        // cancellable() makes each emission check for cancellation, so a cancelled collector stops
        // before the next delay step.
        KeyUtils.asSequence(1..10)
            .asFlow()
            .onEach { SplashDelayAction(activity, scopeItem).delayAndCancel() }
            .onCompletion(SplashErrorHandler(activity, 1))
            .cancellable()
            .c()
    }
}
