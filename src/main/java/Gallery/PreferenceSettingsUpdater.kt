/*
 * A suspend lambda that edits DataStore MutablePreferences for a single key. A non-null value is
 * written, and a null value removes the key. The updated preferences are then handed to
 * SettingsCache.a together with the cache. create builds a fresh instance that keeps the
 * preferences argument, and invoke runs that instance's body at once.
 */
package Gallery

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

import com.google.firebase.sessions.settings.SettingsCache

import kotlin.ResultKt
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

internal class PreferenceSettingsUpdater(
    private val key: Preferences.Key<Any>,
    private val cache: SettingsCache,
    private val value: Any?,
    continuation: Continuation<Unit>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    private var preferences: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // A new instance per call keeps each call's preferences separate, while key, cache and
        // value are copied over.
        val instance = PreferenceSettingsUpdater(key, cache, this.value, completion as Continuation<Unit>)
        instance.preferences = value
        return instance
    }

    override fun invoke(p1: Any?, p2: Any?) = (create(p1 as MutablePreferences, p2 as Continuation<*>)as PreferenceSettingsUpdater).invokeSuspend(Unit)

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failed resume result is rethrown before any preference is touched.
        ResultKt.throwOnFailure(result)
        val preferences = this.preferences as MutablePreferences
        if (value != null) {
            preferences.d(key, value)
        } else {
            preferences.c()
            preferences.a.remove(key)
        }
        SettingsCache.a(cache, preferences)
        return Unit
    }
}
