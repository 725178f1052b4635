/*
 * Holds the suspended state of NativeLFOUtils.e so the call can resume. Its fields keep values
 * across suspension, and invokeSuspend re-enters e with this object.
 */
package Gallery

import android.app.Activity

import com.elrino.firstopen.vsltemplate4.admanager.nativead.lfo.NativeLFOUtils

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class NativeLfoUtilsContinuation(
    private val utils: NativeLFOUtils,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation){
    var nativeUtils: NativeLFOUtils? = null
    var activity: Activity? = null
    var adUnitId: String? = null
    var _result: Any? = null
    var state = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        _result = result
        // OR-ing in the sign bit makes state negative and keeps its lower bits unchanged.
        state = state or Int.MIN_VALUE
        return utils.e(null, null, null, this)
    }

}
