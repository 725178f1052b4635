/*
 * Holds the suspended state for SessionFirelogPublisherImpl's static b. Each resume stores the
 * result, sets the sign bit of stateFlags and calls b again with the publisher and this
 * continuation, so the call continues from where it stopped.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package Gallery

import com.google.firebase.sessions.SessionFirelogPublisherImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SessionFirelogContinuation(
    val publisher: SessionFirelogPublisherImpl,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var publisherRef: com.google.firebase.sessions.SessionFirelogPublisherImpl? = null
    var result: Any? = null
    var stateFlags: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.stateFlags = this.stateFlags or Integer.MIN_VALUE
        return SessionFirelogPublisherImpl.b(publisher, this)
    }
}
