/*
 * Implements a close callback that takes a Throwable cause. Its behaviour is chosen by mode, and
 * three untyped slots are cast differently in each case. Mode 0 first runs the callback in first,
 * then calls v on the actor's c with the cause, then keeps taking items from p and passes each to
 * the two-argument handler in third. Every other mode calls a channel's undelivered-element
 * handler for one element. Any exception that handler throws is sent to handleCoroutineException
 * with a select or coroutine context.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package Gallery

import androidx.datastore.core.SimpleActor
import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.l
import kotlinx.coroutines.handleCoroutineException
import kotlinx.coroutines.internal.callUndeliveredElementCatchingException
import kotlinx.coroutines.selects.SelectInstance
import kotlin.coroutines.CoroutineContext

// Handles a closing cause: drains an actor's queue, or reports undelivered channel elements.
class ChannelCloseHandler(
  val mode:Int,
  val first:Any?,
  val second:Any?,
  val third:Any?
) : (Throwable?) -> Unit {
  override fun invoke(cause: Throwable?) {
    when(mode){
      0->{
        (first as (Throwable?) -> Unit).invoke(cause)
        val actor = (second as SimpleActor<*>)
        actor.c.v(cause)
        // Hands every message still queued to the undelivered-element handler.
        while (true) {
          // A ChannelResult.Failed or null from p ends the loop; every other item goes to the
          // handler together with the cause.
          var item: Any? = actor.c.p()
          if (item is ChannelResult.Failed) {
            item = null
          }
          if (item == null) break
          (third as (Any?, Throwable?) -> Unit).invoke(item, cause)
        }
      }
      1 ->{
        // Mode 1 skips the handler when first is the very object l.
        if (first !== l) {
          val undeliveredElementException =
            ((second as BufferedChannel<*>).onUndeliveredElement as (Any?) -> Unit)
              .callUndeliveredElementCatchingException(first, null)
          // callUndeliveredElementCatchingException catches the handler's exception and returns
          // it, so it is reported here instead of escaping from the close callback.
          if (undeliveredElementException != null) {

            handleCoroutineException(
              (third as SelectInstance<*>).context,
              undeliveredElementException
            )
          }
        }
      }
      else->{
        // Every mode other than 0 and 1 expects first to be the handler, second the element and
        // third the CoroutineContext.
        val undeliveredElementException =
          (first as (Any?) -> Unit).callUndeliveredElementCatchingException(second, null)
        if (undeliveredElementException != null) {
          handleCoroutineException(third as CoroutineContext, undeliveredElementException)
        }
      }
    }
  }
}
