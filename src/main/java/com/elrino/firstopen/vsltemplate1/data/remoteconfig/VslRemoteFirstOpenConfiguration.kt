package com.elrino.firstopen.vsltemplate1.data.remoteconfig

import Gallery.LayoutNativeRemoteKey

import com.elrino.firstopen.core.data.remoteconfig.BaseRemoteConfiguration
import com.elrino.firstopen.core.data.remoteconfig.RemoteValue

/**
 * Private constructor keeps instance as the only object.
 */
class VslRemoteFirstOpenConfiguration private constructor() : BaseRemoteConfiguration() {
    override fun getPrefsName(): String = "vsl_remote_first_open"

    companion object {
        val instance = VslRemoteFirstOpenConfiguration()
    }
    fun getLayoutNative():RemoteValue.LayoutNative{
        return try {
            val key = LayoutNativeRemoteKey.key
            val default = LayoutNativeRemoteKey.default
            // A missing or blank stored value falls back to the default's name.
            val name = getPreferences()
                .getString(key, default.name)
                ?.takeIf { it.isNotBlank() } ?: default.name
            // A name matching no LayoutNative value also yields the default.
            RemoteValue.LayoutNative
                .values()
                .firstOrNull { it.value == name }
                ?: default as RemoteValue.LayoutNative
        } catch (e: Throwable) {
            LayoutNativeRemoteKey.default as RemoteValue.LayoutNative
        }
    }
}
