/*
 * Coroutine body that builds a NativeAdCollector2 from the helper and fragment and hands it, with
 * the fragment and itself, to RepeatOnLifecycleKt.b. create drops its scope argument and returns a
 * fresh instance with the same helper and fragment, and invoke starts that copy with a Unit
 * result. Label 0 makes the call and passes the suspended marker up if it suspends; label 1 only
 * rethrows a failed result, and any other label means resume came before invoke.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package Gallery

import androidx.lifecycle.RepeatOnLifecycleKt

import com.ads.control.helper.adnative.NativeAdHelper
import com.elrino.firstopen.vsltemplate1.onboarding.VslFOOnboardingAdFullScreenFragment

import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

import kotlinx.coroutines.CoroutineScope

class OnboardingAdLambda(
  @JvmField
  val helper: NativeAdHelper,
  @JvmField
  val fragment: VslFOOnboardingAdFullScreenFragment,
  continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
  @JvmField
  var label: Int = 0

  override fun create(o: Any?, continuation: Continuation<*>): Continuation<Unit> {
    val c = fragment
    return OnboardingAdLambda(helper, c, continuation as Continuation<Any?>?)
  }

  override fun invoke(o: Any?, o1: Any?): Any? {
    return (create(o as CoroutineScope?, o1 as Continuation<*>) as OnboardingAdLambda).invokeSuspend(Result.success(Unit))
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
      val c = fragment
      val e = NativeAdCollector2(helper, c, null)
      // Set before the call, so a resumption after suspension returns Unit, or rethrows its failure, without running again.
      label = 1
      if (RepeatOnLifecycleKt.b(c, e, this) == singletons) {
        return singletons
      }
    }
    return Unit
  }
}
