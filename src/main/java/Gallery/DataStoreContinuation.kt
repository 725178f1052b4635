/*
 * Continuation frame for SingleProcessDataStore.g. Each resume stores the result, sets the top bit
 * of stateFlags, and calls store.g again with this same frame, which carries state between
 * suspensions.
 */
package Gallery

import androidx.datastore.core.SingleProcessDataStore
import java.io.FileInputStream
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class DataStoreContinuation(
    val store: SingleProcessDataStore<*>, continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var lastStore: SingleProcessDataStore<*>? = null
    var inputStream: FileInputStream? = null
    var result: Any? = null
    var stateFlags: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        stateFlags = stateFlags or Int.MIN_VALUE
        return store.g(this)
    }
}
