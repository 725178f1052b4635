/*
 * Coroutine body that calls loadLfo2ForLanguage on the shared NativeLFOUtils instance for the
 * language activity. create ignores its scope argument and returns a fresh instance bound to the
 * same activity, and invoke starts that copy with a Unit result. Label 0 makes the call and passes
 * the suspended marker up if it suspends; label 1 only rethrows a failed result, and any other
 * label means resume came before invoke.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package Gallery

import com.elrino.firstopen.vsltemplate3.admanager.NativeLFOUtils
import com.elrino.firstopen.vsltemplate3.language.VslTemplate3Language1Activity

import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

import kotlinx.coroutines.CoroutineScope

class NativeLanguageAdLambda(
  @JvmField
  val activity: VslTemplate3Language1Activity,
  continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
  @JvmField
  var label: Int = 0

  override fun create(o: Any?, continuation: Continuation<*>): Continuation<Unit> {
    return NativeLanguageAdLambda(activity, continuation as Continuation<Any?>?)
  }

  override fun invoke(o: Any?, o1: Any?): Any? {
    return (create(o as CoroutineScope?, o1 as Continuation<*>) as NativeLanguageAdLambda).invokeSuspend(Result.success(Unit))
  }

  public override fun invokeSuspend(o: Result<Any?>): Any? {
    val singletons = CoroutineSingletons.COROUTINE_SUSPENDED
    val b = label
    if (b != 0) {
      if (b != 1) {
        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
      }
      o.getOrThrow()
    } else {
      val a = NativeLFOUtils.instance
      // Set before the call, so a resumption returns Unit or rethrows its failure instead of loading again.
      label = 1
      if (a.loadLfo2ForLanguage(activity, this) == singletons) {
        return singletons
      }
    }
    return Unit
  }
}
