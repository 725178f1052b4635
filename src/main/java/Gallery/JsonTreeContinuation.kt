/*
 * Keeps the state of a suspended JsonTreeReader.a call: scope, reader, map and key hold its locals
 * between suspensions. invokeSuspend stores the resumed result and calls JsonTreeReader.a again
 * with this object, so the call picks up where it stopped.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package Gallery

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.serialization.json.internal.JsonTreeReader

class JsonTreeContinuation(
    val treeReader: JsonTreeReader,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var scope: DeepRecursiveScope<*, *>? = null
    var reader: JsonTreeReader? = null
    var map: LinkedHashMap<*, *>? = null
    var key: String? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit lets the callee tell a resumed call from a fresh one.
        label = label or Int.MIN_VALUE
        return JsonTreeReader.a(treeReader, null, this)
    }
}
