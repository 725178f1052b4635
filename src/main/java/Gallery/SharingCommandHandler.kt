/*
 * Reacts to a SharingCommand for a shared flow. START collects upstream into mutableSharedFlow and
 * suspends until that ends, STOP does nothing, and STOP_AND_RESET_REPLAY_CACHE calls h() when
 * value is NO_VALUE, otherwise a(value).
 */
package Gallery

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.NO_VALUE
import kotlinx.coroutines.flow.SharingCommand

class SharingCommandHandler(private val upstream: Flow<Any?>, private val mutableSharedFlow: MutableSharedFlow<Any?>, private val value: Any?) {
    suspend fun handle(command: SharingCommand) {
        when (command) {
            SharingCommand.START -> upstream.collect(mutableSharedFlow)
            SharingCommand.STOP -> {} // do nothing
            SharingCommand.STOP_AND_RESET_REPLAY_CACHE -> {
                if (value === NO_VALUE) mutableSharedFlow.h()
                else mutableSharedFlow.a(value)
            }
        }
    }
}
