package Gallery

import androidx.room.QueryInterceptorDatabase

/**
 * Runnable so the notification can run on whichever executor receives it.
 */
class QueryInterceptorTask(
  private val database: QueryInterceptorDatabase,
  private val query: String,
  private val kind: Int,
) : Runnable {

  // Both kinds notify the query callback; the query text is not forwarded.
  public override fun run() {
    when (kind) {
      0 -> database.d.a()
      else -> database.d.a()
    }
  }
}
