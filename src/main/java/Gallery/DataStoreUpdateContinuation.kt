package Gallery

import androidx.datastore.core.SingleProcessDataStore

/**
 * Continuation that re-enters the data store's suspending update for [store].
 */
class DataStoreUpdateContinuation(
    val store: SingleProcessDataStore<*>,
) {
    /**
     * Passes null as the second argument and returns its result unchanged.
     */
    suspend fun invokeSuspend(): Any? = SingleProcessDataStore.b(store, null)
}
