/*
 * Coroutine body that receives a list of languages and shows it in the activity's language
 * adapter. create builds a fresh instance bound to the same activity and stores the list, and
 * invoke runs it right away. invokeSuspend never suspends, so one call replaces the adapter's
 * items, redraws the list and returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package Gallery

import com.elrino.firstopen.core.lfo.FOCoreLanguageActivity
import com.elrino.firstopen.core.lfo.adapter.FOCoreLanguageAdapter

import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

class LanguageListUpdater(
  @JvmField
  val activity: FOCoreLanguageActivity,
  continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
  @JvmField
  var languages: Any? = null

  override fun create(languages: Any?, continuation: Continuation<*>): Continuation<Unit> {
    val eo = LanguageListUpdater(activity, continuation as Continuation<Any?>?)
    eo.languages = languages
    return eo
  }

  override fun invoke(o: Any?, o1: Any?): Any? {
    return (create(o as List<*>?, o1 as Continuation<*>) as LanguageListUpdater).invokeSuspend(Result.success(Unit))
  }

  public override fun invokeSuspend(o: Result<Any?>): Any? {
    val singletons = CoroutineSingletons.COROUTINE_SUSPENDED
    // A null list fails this non-null cast before the adapter is touched.
    val b = languages as List<*>
    val i = FOCoreLanguageActivity.DEFAULT_VALUE
    val value = activity.adapterLazy.value as FOCoreLanguageAdapter
    value.javaClass
    value.items = b
    value.notifyDataSetChanged()
    return Unit
  }
}
