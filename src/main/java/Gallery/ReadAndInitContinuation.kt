/*
 * Holds the paused state of a data store's read-and-init call. On resume it records the outcome,
 * sets the label's sign bit and calls store.d again with itself.
 */
package Gallery

import androidx.datastore.core.SingleProcessDataStore
import androidx.datastore.core.`SingleProcessDataStore$readAndInit$api$1`

import java.io.Serializable

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ReadAndInitContinuation(
    val store: SingleProcessDataStore<*>,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    /**
     * This class never touches these slots itself. They persist between invocations because they
     * live on the continuation object.
     */
    var readAndInitApi: `SingleProcessDataStore$readAndInit$api$1`? = null
    var pendingValue: Any? = null
    var pendingOwner: Any? = null
    var pendingIterator: Iterator<*>? = null
    var pendingSerializable: Serializable? = null
    var pendingStore: SingleProcessDataStore<*>? = null
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(opResult: Result<Any?>): Any? {
        result = opResult
        label = label or Int.MIN_VALUE
        return store.d(this)
    }
}
