/*
 * Registers a timeout for a select. A zero or negative time calls select.b with Unit at once. A
 * positive time schedules a runnable holding the select and the clause on the context's delay, and
 * passes the handle that L returns to select.c.
 */
package Gallery

import kotlinx.coroutines.DelayKt
import kotlinx.coroutines.selects.`OnTimeout$register$$inlined$Runnable$1`
import kotlinx.coroutines.selects.SelectImplementation
import kotlinx.coroutines.selects.SelectInstance

object TimeoutRegisterFunction : Function3<TimeoutClause, SelectInstance<*>, Any?, Unit> {

    override fun invoke(timeout: TimeoutClause, select: SelectInstance<*>, param: Any?) {
        val delayMillis = timeout.timeMillis
        // Example: timeMillis 0 takes the immediate branch, while 500 passes 500 to L along with
        // the runnable.
        if (delayMillis <= 0L) {
            select.b(Unit)
        } else {
            val onTimeout = `OnTimeout$register$$inlined$Runnable$1`(select, timeout)
            select as SelectImplementation<*>
            val context = select.context
            select.c(DelayKt.b(context).L(delayMillis, onTimeout, context))
        }
    }
}
