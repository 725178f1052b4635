/*
 * Keeps api.a's saved state between suspensions: the fields carry its values, a Ref, the store and
 * the step label across a pause, and invokeSuspend records the resumed result, flags label and
 * calls api.a again with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package Gallery

import androidx.datastore.core.SingleProcessDataStore
import androidx.datastore.core.`SingleProcessDataStore$readAndInit$api$1`
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

// Continuation state of the initializer api's suspending call in SingleProcessDataStore.readAndInit.
class DataStoreReadContinuation(
    val api: `SingleProcessDataStore$readAndInit$api$1`,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var firstValue: Any? = null
    var secondValue: Any? = null
    var thirdValue: Any? = null
    var valueRef: Ref.ObjectRef<Any?>? = null
    var dataStore: SingleProcessDataStore<*>? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit and leaves the low bits holding the step, so api.a can read both.
        label = label or Int.MIN_VALUE
        return api.a(null, this)
    }
}
