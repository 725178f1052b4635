package Gallery

import com.vungle.ads.internal.util.HandlerScheduler

/**
 * Supplies a new [HandlerScheduler] on each call.
 */
internal object HandlerSchedulerFactory : () -> HandlerScheduler {

    override fun invoke(): HandlerScheduler {
        // Each call builds a new scheduler, so callers never share one.
        return HandlerScheduler()
    }
}
