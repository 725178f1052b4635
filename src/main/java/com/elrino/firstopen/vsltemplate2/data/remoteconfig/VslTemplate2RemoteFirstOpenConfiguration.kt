package com.elrino.firstopen.vsltemplate2.data.remoteconfig

import Gallery.ButtonTextKey
import Gallery.LayoutNativeKey
import Gallery.TitleTextKey
import com.elrino.firstopen.core.data.remoteconfig.BaseRemoteConfiguration
import com.elrino.firstopen.core.data.remoteconfig.RemoteValue
import com.elrino.firstopen.vsltemplate2.VslTemplate2FirstOpenSDK

object VslTemplate2RemoteFirstOpenConfiguration : BaseRemoteConfiguration() {

    override fun getPrefsName(): String {
        return "vsl_template2_remote_first_open"
    }

    // Text configurations

    fun getTitleText(): String {
        var textDefault = getString(TitleTextKey)
        if (textDefault.isEmpty()) {
            // An empty remote title falls back to template text at index 4, so the template list
            // must hold at least five items.
            textDefault = VslTemplate2FirstOpenSDK.getConfigTemplate().texts.items[4]
        }
        return textDefault
    }

    fun getButtonText(): String {
        var textDefault = getString(ButtonTextKey)
        if (textDefault.isEmpty()) {
            // An empty remote button text falls back to the first template text.
            textDefault = VslTemplate2FirstOpenSDK.getConfigTemplate().texts.items[0]
        }
        return textDefault
    }

    // Layout configurations

    fun getLayoutNative(): RemoteValue.LayoutNative {
        val config = LayoutNativeKey

        return try {
            val prefs = getPreferences()
            val serverValue = prefs.getString(config.key, config.defaultValue.getName())
            // A stored blank string counts as unset rather than as a layout name.
            val finalValue =
                if (serverValue.isNullOrBlank()) config.defaultValue.getName() else serverValue

            // An unknown layout name, or any failure reading prefs, yields the key's default
            // layout.
            RemoteValue.LayoutNative.values().firstOrNull { it.value == finalValue }
                ?: config.defaultValue
        } catch (e: Throwable) {
            config.defaultValue
        }
    }
}
