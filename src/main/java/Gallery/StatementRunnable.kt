/*
 * Delays a call to statement.d.a() until run, and makes the same call whatever value kind holds.
 */
package Gallery

import androidx.room.QueryInterceptorStatement

class StatementRunnable(
  val statement: QueryInterceptorStatement,
  val kind: Int
) : Runnable {
  override fun run() {
    when (kind) {
      0 ->
        statement.d.a()
      else ->
        statement.d.a()
    }
  }
}
