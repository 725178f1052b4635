/*
 * A Callable whose work depends on kind: kind 0 evicts a key from a BufferedDiskCache and returns
 * null, while any other kind wraps a callable in a SubmittedTask and returns what the owner's
 * executor gives back from submit.
 */
package Gallery

import com.facebook.cache.common.CacheKey
import com.facebook.imagepipeline.cache.BufferedDiskCache
import java.util.concurrent.Callable

class CacheTaskCallable(
  private val kind: Int,
  private val owner: ExecutorHolder?,
  private val target: Any?,
  private val key: Any?,
) : Callable<Any?> {

  /**
   * target and key are untyped, so each branch casts them; values of the wrong type for the kind
   * throw ClassCastException.
   */
  public override fun call(): Any? {
    when (kind) {
      0 -> {
        // Removes the key from the cache's staging area and file cache.
        val cache: BufferedDiskCache = target as BufferedDiskCache
        val requestKey: CacheKey = key as CacheKey
        cache.g.e(requestKey)
        cache.a.d(requestKey)
        return null
      }
      else -> {
        val callable: Callable<*> = target as Callable<*>
        val completion: TaskCompletion = key as TaskCompletion
        val task = SubmittedTask(13, callable, completion)
        // owner is needed only in this branch; a null owner throws NullPointerException here.
        return owner!!.executor.submit(task)
      }
    }
  }
}
