/*
 * Holds one shared remote-configuration instance backed by its own preferences store, and reads
 * the onboarding native-ad layout from it. The stored name is matched against the LayoutNative
 * values. It falls back to the key's default when the name is missing, blank or unmatched, or when
 * reading throws.
 */
package com.elrino.firstopen.vsltemplate1.data.remoteconfig

import Gallery.LayoutNativeKey

import com.elrino.firstopen.core.data.remoteconfig.BaseRemoteConfiguration
import com.elrino.firstopen.core.data.remoteconfig.RemoteValue

/**
 * The private constructor means the companion's instance is the only one, so every caller shares
 * the same preferences.
 */
class VslRemoteFirstOpenConfiguration private constructor() : BaseRemoteConfiguration() {
    override fun getPrefsName(): String = "vsl_remote_first_open"

    companion object {
        val instance = VslRemoteFirstOpenConfiguration()
    }
    fun getLayoutNative():RemoteValue.LayoutNative{
        return try {
            val key = LayoutNativeKey.LAYOUT_NATIVE_ONB1.getKey()
            val default = LayoutNativeKey.LAYOUT_NATIVE_ONB1.defaultValue!!
            val name = preferences
                .getString(key, default.getName())
                ?.takeIf { it.isNotBlank() } ?: default.getName()
            // The stored name is matched against each entry's value. For example, a blank stored
            // string is first replaced by the default's name and then matched.
            RemoteValue.LayoutNative
                .values()
                .firstOrNull { it.value == name }
                ?: default as RemoteValue.LayoutNative
        } catch (e: Throwable) {
            LayoutNativeKey.LAYOUT_NATIVE_ONB1.defaultValue as RemoteValue.LayoutNative
        }
    }
}
