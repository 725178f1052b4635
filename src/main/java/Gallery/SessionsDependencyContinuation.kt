/*
 * Resumes a suspending call on FirebaseSessionsDependencies as a coroutine continuation. Each
 * resumption stores its result, sets a flag bit in state and calls dependencies.b with this
 * object.
 */
package Gallery

import com.google.firebase.sessions.api.FirebaseSessionsDependencies
import com.google.firebase.sessions.api.SessionSubscriber

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

import kotlinx.coroutines.sync.Mutex

class SessionsDependencyContinuation(
    val dependencies: FirebaseSessionsDependencies,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {

    var subscriberMap: Map<Any?, Any?>? = null
    var iterator: Iterator<Any?>? = null
    var name: SessionSubscriber.Name? = null
    var mutex: Mutex? = null
    var pendingMap: Map<Any?, Dependency2>? = null
    var dependency: Any? = null
    var result: Any? = null
    /**
     * The sign bit of state is set on each resumption, and the lower bits are left as they were.
     */
    var state: Int = 0

    /**
     * The Result is stored as it is, without unwrapping a success value or rethrowing a failure.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        state = state or Integer.MIN_VALUE
        return dependencies.b(this)
    }
}
