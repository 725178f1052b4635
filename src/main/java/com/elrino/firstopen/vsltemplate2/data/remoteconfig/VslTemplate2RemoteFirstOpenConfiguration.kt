/*
 * Keeps template 2's remote-config values in its own preferences file and resolves each one with a
 * local fallback. Ad unit ids fall back to the SDK's splash interstitial list, the title and
 * button texts to the items list, and the native layout to its key's default value. Empty remote
 * strings count as missing, so a blank server value also takes the fallback.
 */
package com.elrino.firstopen.vsltemplate2.data.remoteconfig

import Gallery.ButtonTextKey
import Gallery.DefaultAdUnitIdKey
import Gallery.FallbackAdUnitIdKey
import Gallery.LayoutNativeKey
import Gallery.TitleTextKey
import com.elrino.firstopen.core.data.remoteconfig.BaseRemoteConfiguration
import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys
import com.elrino.firstopen.core.data.remoteconfig.RemoteValue
import com.elrino.firstopen.vsltemplate2.VslTemplate2FirstOpenSDK
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

object VslTemplate2RemoteFirstOpenConfiguration : BaseRemoteConfiguration() {

    override fun getPrefsName(): String {
        return "vsl_template2_remote_first_open"
    }

    /**
     * Starts empty: it needs at least five entries before getTitleText falls back, and at least
     * one before getButtonText does, or the indexing throws.
     */
    val items = ArrayList<String>()

    // The names template 2's splash reads and saves its flags by.
    fun getBoolean2(key: RemoteKeys.BooleanKey): Boolean = getBoolean(key)

    /**
     * Delegates to the inherited saveRemoteValue, which takes the Firebase instance and the key to
     * copy.
     */
    fun updateFromRemote(remoteConfig: FirebaseRemoteConfig, key: RemoteKeys) = saveRemoteValue(remoteConfig, key)

    /**
     * The LFO interstitial id: the remote value, or the last of the five splash interstitial ids.
     */
    val interstitialLfoAdUnitId: String
        get() = getString(FallbackAdUnitIdKey.INSTANCE)
            .ifEmpty { VslTemplate2FirstOpenSDK.configTemplate.splashConfig.interstitialAd[4] }

    /**
     * The high-floor splash interstitial id: the remote value, or the first splash interstitial id.
     */
    val interstitialHighAdUnitId: String
        get() = getString(DefaultAdUnitIdKey.INSTANCE)
            .ifEmpty { VslTemplate2FirstOpenSDK.configTemplate.splashConfig.interstitialAd[0] }

    // Text configurations

    fun getTitleText(): String {
        var textDefault = getString(TitleTextKey.INSTANCE)
        if (textDefault.isEmpty()) {
            // The fifth entry is the title fallback.
            textDefault = items[4]
        }
        return textDefault
    }

    fun getButtonText(): String {
        var textDefault = getString(ButtonTextKey.INSTANCE)
        if (textDefault.isEmpty()) {
            // The first entry is the button fallback.
            textDefault = items[0]
        }
        return textDefault
    }

    // Layout configurations

    fun getLayoutNative(): RemoteValue.LayoutNative {
        // Always reads the ONB1 native layout key; no other layout key is consulted here.
        val config = LayoutNativeKey.LAYOUT_NATIVE_ONB1

        return try {
            val prefs = preferences
            // A missing entry reads back as the default's name, so both the missing and the blank
            // case resolve to the default.
            val serverValue = prefs.getString(config.getKey(), config.defaultValue!!.getName())
            val finalValue =
                if (serverValue.isNullOrBlank()) config.defaultValue!!.getName() else serverValue

            // The first enum constant whose value equals the stored string wins; with no match the
            // key's default is used.
            RemoteValue.LayoutNative.values().firstOrNull { it.value == finalValue }
                ?: config.defaultValue as RemoteValue.LayoutNative
        } catch (e: Throwable) {
            config.defaultValue as RemoteValue.LayoutNative
        }
    }
}
