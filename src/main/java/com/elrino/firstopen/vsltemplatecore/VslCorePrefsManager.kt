/*
 * Wraps SharedPreferences with typed getters and setters for first-open state: whether to show
 * onboarding, the LFO flag, the chosen language and a Gson-serialized SystemConfig. Both prefs and
 * gson must be assigned before any member is used, or lateinit access throws. Every setter writes
 * asynchronously via apply().
 */
package com.elrino.firstopen.vsltemplatecore

import android.content.SharedPreferences

import com.elrino.firstopen.vsltemplatecore.config.SystemConfig
import com.google.gson.Gson

abstract class VslCorePrefsManager {
    lateinit var prefs: SharedPreferences
    lateinit var gson: Gson

    val isShowOnboarding: Boolean
        get() = prefs.getBoolean(ARG_KEY_SHOW_ONBOARDING, true)

    val selectedLanguage: String
        get() = prefs.getString(ARG_KEY_SELECTED_LANGUAGE, "en") ?: "en"

    /**
     * A missing or empty stored string yields a default SystemConfig(); a non-empty string is
     * parsed by Gson.
     */
    val systemConfig: SystemConfig
        get() = prefs.getString(ARG_KEY_SYSTEM_CONFIG, "").takeIf { !it.isNullOrEmpty() }
            ?.let {
                gson.fromJson(it, SystemConfig::class.java)!!
            }
            ?: SystemConfig()

    val isShowLfo: Boolean
        get() = prefs.getBoolean(ARG_KEY_SHOW_LFO, false)

    /**
     * The onboarding and LFO flags only move one way: no method here resets them.
     */
    fun hideOnboarding() {
        prefs.edit().putBoolean(ARG_KEY_SHOW_ONBOARDING, false).apply()
    }

    fun enableLfo() {
        prefs.edit().putBoolean(ARG_KEY_SHOW_LFO, true).apply()
    }

    fun setSelectedLanguage(value: String) {
        prefs.edit().putString(ARG_KEY_SELECTED_LANGUAGE, value).apply()
    }

    fun setSystemConfig(value: SystemConfig) {
        prefs.edit().putString(ARG_KEY_SYSTEM_CONFIG, gson.toJson(value)).apply()
    }

    private companion object {
        const val ARG_KEY_SHOW_ONBOARDING = "ARG_KEY_SHOW_ONBOARDING"
        const val ARG_KEY_SELECTED_LANGUAGE = "ARG_KEY_SELECTED_LANGUAGE"
        const val ARG_KEY_SYSTEM_CONFIG = "ARG_KEY_SYSTEM_CONFIG"
        const val ARG_KEY_SHOW_LFO = "ARG_KEY_SHOW_LFO"
    }
}
