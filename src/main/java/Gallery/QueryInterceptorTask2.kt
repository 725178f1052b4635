package Gallery

import androidx.room.QueryInterceptorDatabase
import androidx.room.QueryInterceptorProgram
import androidx.sqlite.db.SupportSQLiteQuery

/**
 * Runnable posted by the query interceptor to report a query; both variants do the same work.
 */
class QueryInterceptorTask2(
    val database: QueryInterceptorDatabase,
    val query: SupportSQLiteQuery,
    val program: QueryInterceptorProgram,
    val type: Int,
) : Runnable {
    override fun run() {
        // Both branches run the same two calls, so every type value does the same thing: the query
        // call first, then the database's d.
        when (type) {
            0 -> {
                query.a()
                database.d.a()
            }
            else -> {
                query.a()
                database.d.a()
            }
        }
    }
}
