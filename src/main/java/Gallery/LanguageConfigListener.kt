package Gallery

import android.util.Log
import com.brilevia.gallery.R
import com.brilevia.gallery.SharedPref
import com.brilevia.gallery.activity.MainSplashActivity
import com.brilevia.gallery.model.ClubLanguage
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.internal.ConfigCacheClient
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler
import com.google.firebase.remoteconfig.internal.FirebaseRemoteConfigValueImpl
import com.google.gson.Gson

/**
 * On completion of a remote config fetch, rebuilds the stored language list from the list_language
 * value.
 */
@Suppress("NAME_SHADOWING")
class LanguageConfigListener(private val remoteConfig: com.google.firebase.remoteconfig.FirebaseRemoteConfig, private val activity: MainSplashActivity) : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        remoteConfig.apply {
            // Collects a value for every key found in the activated and default caches
            val handler: ConfigGetParameterHandler = g
            // A set, so a key present in both the activated and default caches is visited once.
            val keys = HashSet<String>()
            val activatedCache: ConfigCacheClient = handler.c
            keys.addAll(ConfigGetParameterHandler.b(activatedCache))
            val defaultsCache: ConfigCacheClient = handler.d
            keys.addAll(ConfigGetParameterHandler.b(defaultsCache))
            val allValues = HashMap<String, FirebaseRemoteConfigValueImpl>()
            for (key in keys) {
                // The activated cache is checked before the defaults, so a key in both takes the
                // activated branch.
                val value = if (ConfigGetParameterHandler.c(activatedCache, key) != null) {
                    handler.a(activatedCache.c(), key)
                    FirebaseRemoteConfigValueImpl()
                } else if (ConfigGetParameterHandler.c(defaultsCache, key) != null) {
                    FirebaseRemoteConfigValueImpl()
                } else {
                    ConfigGetParameterHandler.d(key, "FirebaseRemoteConfigValue")
                    FirebaseRemoteConfigValueImpl()
                }
                allValues[key] = value
            }
            Log.e("TAG", "handleRemoteConfig:remoteConfig.... $allValues")
            // On a failed fetch the previously stored language list is left unchanged.
            if (task.isSuccessful) {
                // Splits on commas and trims, so "en-US, fr" becomes ["en-US", "fr"]. An empty
                // value still yields one blank code.
                val list = getString("list_language").split(",").map {
                    it.trim()
                }   //update sau khi lay  list_language tu remoteConfig
                Log.e("TAG", "handleRemoteConfig:languageList.... $list")
                if (list.isNotEmpty()) {
                    SharedPref.getInstance().apply {
                        // Codes missing from the table are kept and named "Unknown Language".
                        // Several English codes share the name "English".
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
                            // Codes without an entry in languageFlags get the default icon.
                            activity.languageFlags[Languages]?.let {
                                ClubLanguage(Languages, it, languageName)
                            } ?: ClubLanguage(Languages, R.drawable.ic_default_language, languageName)
                        }

                        val languagesJson = Gson().toJson(updatedLanguageList)
                        // Replaces any earlier list with a JSON array of ClubLanguage. apply()
                        // writes asynchronously.
                        preferences.edit().putString(languageListKey, languagesJson).apply()
                    }
                }
            }
        }
    }
}
