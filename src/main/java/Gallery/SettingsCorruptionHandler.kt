/*
 * Handles a corrupted settings DataStore by logging a warning that includes the process details.
 * It returns empty preferences, so the read continues with no stored values instead of failing.
 */
package Gallery

import android.util.Log
import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import com.google.firebase.sessions.ProcessDetailsProvider

object SettingsCorruptionHandler : (CorruptionException) -> Preferences {
    override fun invoke(ex: CorruptionException): Preferences {
        Log.w(
            "SessionsSettings",
            "CorruptionException in settings DataStore in ${ProcessDetailsProvider.b()}.",
            ex,
        )
        return emptyPreferences()
    }
}
