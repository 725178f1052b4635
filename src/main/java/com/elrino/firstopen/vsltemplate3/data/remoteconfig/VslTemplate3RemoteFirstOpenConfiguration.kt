package com.elrino.firstopen.vsltemplate3.data.remoteconfig

import Gallery.ButtonTextKey
import Gallery.LayoutNativeFirstKey
import Gallery.LayoutNativeSecondKey
import Gallery.TitleTextKey
import com.elrino.firstopen.core.data.remoteconfig.BaseRemoteConfiguration
import com.elrino.firstopen.core.data.remoteconfig.RemoteValue
import com.elrino.firstopen.vsltemplate3.VslTemplate3Config
import com.elrino.firstopen.vsltemplate3.VslTemplate3FirstOpenSDK

object VslTemplate3RemoteFirstOpenConfiguration : BaseRemoteConfiguration() {

    override val prefsName
        get() = "vsl_template3_remote_first_open"

    private val items = ArrayList<String>()

    val titleText: String
        get() {
            val value = getString(TitleTextKey)
            // An empty remote title falls back to splash item 4, so that list needs at least five
            // entries or this throws.
            if (value.isEmpty()) {
               return VslTemplate3FirstOpenSDK.instance.config<VslTemplate3Config>().splashConfig.items[4]
            }
            return value
        }

    val buttonText: String
        get() {
            val value = getString(ButtonTextKey)
            // An empty remote button text falls back to splash item 0.
            if (value.isEmpty()) {
                return VslTemplate3FirstOpenSDK.instance.config<VslTemplate3Config>().splashConfig.items[0]
            }
            return value
        }

    // Stored remote value mapped to a layout; blank, unknown or failing reads fall back to the key's default
    val layoutNativeFirst: RemoteValue.LayoutNative
        get() {
            val key = LayoutNativeFirstKey
            val layout = runCatching {
                val stored = preferences.getString(key.remoteKey, key.defaultValue.remoteValue)
                    ?.takeIf { it.isNotBlank() }
                    ?: key.defaultValue.remoteValue
                // A stored string that matches no layout resolves to the key's default instead of
                // null.
                RemoteValue.LayoutNative.values().firstOrNull { it.remoteValue == stored }
                    ?: key.defaultValue as Enum<*>
            }.getOrNull()
            // getOrNull turns a failed read or cast into null, which also ends at the default.
            return (layout ?: key.defaultValue as Enum<*>) as RemoteValue.LayoutNative
        }

    /**
     * Same lookup as layoutNativeFirst, keyed by LayoutNativeSecondKey.
     */
    val layoutNativeSecond: RemoteValue.LayoutNative
        get() {
            val key = LayoutNativeSecondKey
            val layout = runCatching {
                val stored = preferences.getString(key.remoteKey, key.defaultValue.remoteValue)
                    ?.takeIf { it.isNotBlank() }
                    ?: key.defaultValue.remoteValue
                RemoteValue.LayoutNative.values().firstOrNull { it.remoteValue == stored }
                    ?: key.defaultValue as Enum<*>
            }.getOrNull()
            return (layout ?: key.defaultValue as Enum<*>) as RemoteValue.LayoutNative
        }

}
