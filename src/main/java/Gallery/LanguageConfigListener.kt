/*
 * Handles completion of a Firebase Remote Config task by reading the comma-separated
 * "list_language" value and turning each code into a ClubLanguage with a display name and a flag
 * drawable. It stores the list as JSON in SharedPref's preferences under languageListKey. Flags
 * come from the activity's languageFlags map, with ic_default_language as the fallback. A failed
 * task writes nothing.
 */
package Gallery

import android.util.Log
import com.brilevia.gallery.R
import com.brilevia.gallery.SharedPref
import com.brilevia.gallery.activity.MainSplashActivity
import com.brilevia.gallery.model.ClubLanguage
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.gson.Gson

@Suppress("NAME_SHADOWING")
class LanguageConfigListener(private val remoteConfig: com.google.firebase.remoteconfig.FirebaseRemoteConfig, private val activity: MainSplashActivity) : OnCompleteListener<Boolean> {
    override fun onComplete(task: Task<Boolean>) {
        remoteConfig.apply {
            // Every key with its value, from the activated and default caches
            val allValues = getAll()
            Log.e("TAG", "handleRemoteConfig:remoteConfig.... $allValues")
            // The task's Boolean result is never read, and only isSuccessful decides whether the
            // list is processed, while the log above runs either way.
            if (task.isSuccessful) {
                // Splits on commas and trims, so "en-US, fr" becomes ["en-US", "fr"]. Blank
                // codes are dropped, so an empty value yields an empty list.
                val list = getString("list_language").split(",").map {
                    it.trim()
                }.filter { it.isNotEmpty() }   //update sau khi lay  list_language tu remoteConfig
                Log.e("TAG", "handleRemoteConfig:languageList.... $list")
                // An empty list skips the write entirely, so whatever list was saved earlier stays
                // in the preferences.
                if (list.isNotEmpty()) {
                    SharedPref.getInstance().apply {
                        // Codes are matched exactly and case-sensitively, and the four en-
                        // variants all map to "English". An unlisted code such as "ja" or "EN-US"
                        // is still kept, with the name "Unknown Language".
                        val updatedLanguageList = list.map { Languages ->
                            val languageName = when (Languages) {
                                "af-ZA" -> "Afrikaans"
                                "en-US" -> "English"
                                "en-GB" -> "English"
                                "en-CA" -> "English"
                                "en-PH" -> "English"
                                "es" -> "Spanish"
                                "es-MX" -> "Spanish (Mexico)"
                                "fr" -> "French"
                                "pt-BR" -> "Portuguese (Brazil)"
                                "pt-PT" -> "Portuguese (Portugal)"
                                "zh" -> "Chinese"
                                "bn" -> "Bengali"
                                "de" -> "German"
                                "hi" -> "Hindi"
                                "in" -> "Indonesian"
                                "ko" -> "Korean"
                                "nl" -> "Dutch"
                                "ru" -> "Russian"
                                else -> "Unknown Language"
                            }
                            // The flag lookup uses the raw code as its key, so "fr" with no map
                            // entry becomes ClubLanguage("fr", ic_default_language, "French").
                            activity.languageFlags[Languages]?.let {
                                ClubLanguage(Languages, it, languageName)
                            } ?: ClubLanguage(Languages, R.drawable.ic_default_language, languageName)
                        }

                        val languagesJson = Gson().toJson(updatedLanguageList)
                        // The whole list replaces any earlier value for this key, and apply()
                        // makes the write asynchronous.
                        preferences.edit().putString(languageListKey, languagesJson).apply()
                    }
                }
            }
        }
    }
}
