/*
 * Stores the held string in the given MutablePreferences under PreferenceKeys.valueKey, replacing
 * any earlier value.
 */
package Gallery

import androidx.datastore.preferences.core.MutablePreferences

class PreferenceWriteLambda(private val value: String) : suspend (MutablePreferences) -> Unit {
    override suspend operator fun invoke(prefs: MutablePreferences) {
        prefs[PreferenceKeys.valueKey] = value
    }
}
