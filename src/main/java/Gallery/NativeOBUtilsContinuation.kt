/*
 * Carries the paused state of a suspending NativeOBUtils.e call, with slots for the utils
 * instance, an activity and the last result. Resuming records the result, flags the label and
 * calls e again with this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package Gallery

import android.app.Activity
import com.elrino.firstopen.vsltemplate2.admanager.NativeOBUtils
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class NativeOBUtilsContinuation(val utils: NativeOBUtils, completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {
    var savedUtils: NativeOBUtils? = null
    var activity: Activity? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.label = this.label or Int.MIN_VALUE
        return utils.e(null, this)
    }
}
