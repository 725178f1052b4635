/*
 * Keeps RemoteSettings.d's saved state between suspensions: a held value and the Mutex survive the
 * pause, and invokeSuspend stores the resumed result, sets label's sign bit and calls d again with
 * this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package Gallery

import com.google.firebase.sessions.settings.RemoteSettings
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.Mutex

// Continuation state of RemoteSettings.d.
class RemoteSettingsFetchContinuation(
    val settings: RemoteSettings,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var savedValue: Any? = null
    var mutex: Mutex? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return settings.d(this)
    }
}
