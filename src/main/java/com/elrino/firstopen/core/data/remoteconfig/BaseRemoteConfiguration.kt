/*
 * Copies Firebase Remote Config values into a private SharedPreferences file and reads them back
 * with per-key defaults. Subclasses name the file through getPrefsName, and application must be
 * set before any read or save, since preferences is built from it on every access.
 */
package com.elrino.firstopen.core.data.remoteconfig

import android.app.Application
import android.util.LruCache
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

abstract class BaseRemoteConfiguration {
    lateinit var application: Application
    private val cache = LruCache<String, Any>(Int.MAX_VALUE)

    // ------------------ GET VALUE METHODS ------------------
    fun getString(key: RemoteKeys.StringKey): String {
        // A missing or blank stored string falls back to the key's default, then to an empty
        // string; for example, stored "  " with default "x" returns "x".
        return preferences.getString(key.getKey(), key.defaultValue)
            ?.takeIf { it.isNotBlank() } ?: key.defaultValue ?: ""
    }

    fun getBoolean(key: RemoteKeys.BooleanKey): Boolean {
        return preferences.getBoolean(key.getKey(), key.defaultValue)
    }

    val preferences: android.content.SharedPreferences
        get() = application.getSharedPreferences(getPrefsName(), Application.MODE_PRIVATE)

    // ------------------ SAVE VALUE METHODS ------------------
    fun saveRemoteValue(config: FirebaseRemoteConfig, keyType: RemoteKeys) {
        // The save is skipped only when the remote string is empty; if reading it throws,
        // getOrNull gives null, which is not false, so the save goes ahead.
        val shouldSave = runCatching { config.getString(keyType.getKey()).isNotEmpty() }.getOrNull() != false
        if (!shouldSave) return

        val editor = preferences.edit()
        val key = keyType.getKey()

        // Each branch stores the key's default when the Firebase getter throws; DoubleKey falls
        // back to 0.0 instead and is stored as a Float.
        when (keyType) {
            is RemoteKeys.BooleanKey -> editor.putBoolean(
                key,
                runCatching { config.getBoolean(key) }.getOrElse { keyType.defaultValue }
            )

            is RemoteKeys.StringKey -> editor.putString(
                key,
                runCatching { config.getString(key) }.getOrElse { keyType.defaultValue }
            )

            is RemoteKeys.StringEnumKey<*> -> editor.putString(
                key,
                runCatching { config.getString(key) }.getOrElse { keyType.defaultValue?.getName() }
            )

            is RemoteKeys.DoubleKey -> editor.putFloat(
                key,
                runCatching { config.getDouble(key) }.getOrElse { 0.0 }.toFloat()
            )

            is RemoteKeys.LongKey -> editor.putLong(
                key,
                runCatching { config.getLong(key) }.getOrElse { keyType.defaultValue }
            )

            is RemoteKeys.ListIntegerKey -> editor.putString(
                key,
                runCatching { config.getString(key) }.getOrElse { keyType.defaultValue!!.joinToString(",") }
            )
        }

        // apply writes to disk in the background, but later reads of preferences see the new value
        // at once.
        editor.apply()
    }

    // ------------------ ABSTRACT PREFS NAME ------------------
    abstract fun getPrefsName(): String
}
