/*
 * Resumption frame for settings.b: when resumed it saves the result, sets label's top bit and
 * calls settings.b(this) again, returning its value; sessionsSettings is not touched here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package Gallery

import com.google.firebase.sessions.settings.SessionsSettings
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SettingsContinuation(
  @JvmField
  val settings: SessionsSettings,
  continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
  @JvmField
  var sessionsSettings: SessionsSettings? = null

  @JvmField
  var result: Any? = null

  @JvmField
  var label: Int = 0

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result
    label = label or Integer.MIN_VALUE
    return settings.b(this)
  }
}
