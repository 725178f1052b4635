package com.brilevia.gallery

import android.content.Context
import android.content.SharedPreferences
import com.brilevia.gallery.model.ClubLanguage
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * The app's own preferences: the chosen language code and the language list (JSON of ClubLanguage).
 */
class SharedPref private constructor(context: Context) {
    val preferences: SharedPreferences = context.getSharedPreferences("SharedPref", Context.MODE_PRIVATE)
    val selectedLanguageKey = "selected_language"
    val languageListKey = "language_list"

    /** "" until a language is chosen. */
    fun getSelectedLanguage(): String = preferences.getString(selectedLanguageKey, "") ?: ""

    /** The list stored from remote config; empty until one is stored. */
    fun getLanguageList(): ArrayList<ClubLanguage> {
        val json = preferences.getString(languageListKey, null) ?: return ArrayList()
        return Gson().fromJson(json, object : TypeToken<ArrayList<ClubLanguage>>() {}.type)
    }

    companion object {
        @Volatile
        private var instance: SharedPref? = null

        fun getInstance(): SharedPref = instance ?: synchronized(this) {
            instance ?: SharedPref(ClubGalleryApplication.instance).also { instance = it }
        }
    }
}
