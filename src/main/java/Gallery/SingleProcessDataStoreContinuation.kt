/*
 * Suspending wrapper that calls i on the store with two null arguments.
 */
package Gallery

import androidx.datastore.core.SingleProcessDataStore

suspend fun <T> SingleProcessDataStoreContinuation(store: SingleProcessDataStore<T>) = store.i(null, null)
