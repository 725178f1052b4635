package Gallery

import androidx.datastore.migrations.SharedPreferencesMigration
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SharedPrefsMigrationContinuation(
    val owner: SharedPreferencesMigration<Any?>,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    /**
     * Holds the migration across a suspension inside shouldMigrate.
     */
    var migration: SharedPreferencesMigration<Any?>? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Flag the label so the resumed call continues from its saved state.
        label = label or Int.MIN_VALUE
        // Returns whatever shouldMigrate yields.
        return owner.shouldMigrate(null, this)
    }
}
