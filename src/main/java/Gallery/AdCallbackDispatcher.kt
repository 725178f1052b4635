/*
 * Turns a numeric kind into one no-argument call on an ElrinoAdCallback, so a single function
 * object can be passed wherever a callback must be notified.
 */
package Gallery

import com.ads.control.ads.ElrinoAdCallback

class AdCallbackDispatcher(private val kind: Int) : Function1<ElrinoAdCallback, Unit> {

    /**
     * Shared instances, one per kind 0 to 5, so callers can reuse them instead of allocating.
     */
    companion object {
        val EVENT_0 = AdCallbackDispatcher(0)
        val EVENT_1 = AdCallbackDispatcher(1)
        val EVENT_2 = AdCallbackDispatcher(2)
        val EVENT_3 = AdCallbackDispatcher(3)
        val EVENT_4 = AdCallbackDispatcher(4)
        val EVENT_5 = AdCallbackDispatcher(5)
    }

    override fun invoke(callback: ElrinoAdCallback) {
        // Kinds 0 to 4 each pick one method; any other value, including 5 or a negative kind,
        // calls j().
        when (kind) {
            0 -> callback.a()
            1 -> callback.b()
            2 -> callback.e()
            3 -> callback.f()
            4 -> callback.h()
            else -> callback.j()
        }
    }
}
