/*
 * Reads template 3's remote values and falls back to local defaults when a value is empty. The ad
 * ids fall back to entries of the splash interstitial list in the SDK's template config, and the
 * texts fall back to entries of items. The two native layout getters turn the stored preference
 * string into a RemoteValue.LayoutNative entry. A blank, unmatched or failing read returns the
 * key's default.
 */
package com.elrino.firstopen.vsltemplate3.data.remoteconfig

import Gallery.ButtonTextKey
import Gallery.DefaultAdUnitIdKey
import Gallery.FallbackAdUnitIdKey
import Gallery.LayoutNativeFirstKey
import Gallery.LayoutNativeSecondKey
import Gallery.TitleTextKey
import com.elrino.firstopen.core.data.remoteconfig.BaseRemoteConfiguration
import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys
import com.elrino.firstopen.core.data.remoteconfig.RemoteValue
import com.elrino.firstopen.vsltemplate3.VslTemplate3Config
import com.elrino.firstopen.vsltemplate3.VslTemplate3FirstOpenSDK

object VslTemplate3RemoteFirstOpenConfiguration : BaseRemoteConfiguration() {

    /**
     * Overridden so the base configuration gets this template's own prefs name.
     */
    override fun getPrefsName() = "vsl_template3_remote_first_open"

    /**
     * Holds the fallback texts: titleText reads index 4 and buttonText reads index 0.
     */
    val items = ArrayList<String>()

    // The name template 3's splash reads its flags by.
    fun getBoolean2(key: RemoteKeys.BooleanKey): Boolean = getBoolean(key)

    /**
     * The LFO interstitial id: the remote value, or the last of the five splash interstitial ids.
     */
    fun getInterstitialLfoAdId(): String = getString(FallbackAdUnitIdKey.INSTANCE)
        .ifEmpty { VslTemplate3FirstOpenSDK.configTemplate.splashConfig.interstitialAd[4] }

    /**
     * The high-floor splash interstitial id: the remote value, or the first splash interstitial id.
     */
    fun getSplashInterHighAdId(): String = getString(DefaultAdUnitIdKey.INSTANCE)
        .ifEmpty { VslTemplate3FirstOpenSDK.configTemplate.splashConfig.interstitialAd[0] }

    /**
     * Gives the remote title, or items[4] when the remote string is empty.
     */
    val titleText: String
        get() {
            val value = getString(TitleTextKey.INSTANCE)
            if (value.isEmpty()) {
               return items[4]
            }
            return value
        }

    /**
     * Gives the remote button text, or items[0] when the remote string is empty.
     */
    val buttonText: String
        get() {
            val value = getString(ButtonTextKey.INSTANCE)
            if (value.isEmpty()) {
                return items[0]
            }
            return value
        }

    // Stored remote value mapped to a layout; blank, unknown or failing reads fall back to the key's default
    val layoutNativeFirst: RemoteValue.LayoutNative
        get() {
            val key = LayoutNativeFirstKey.INSTANCE
            val layout = runCatching {
                // A missing or blank stored string becomes the default's name before the entries
                // are matched by their value.
                val stored = preferences.getString(key.getKey(), key.defaultValue!!.getName())
                    ?.takeIf { it.isNotBlank() }
                    ?: key.defaultValue!!.getName()
                // If no entry's value equals the stored string, the key's default is used instead.
                RemoteValue.LayoutNative.values().firstOrNull { it.value == stored }
                    ?: key.defaultValue as Enum<*>
            }.getOrNull()
            // runCatching turns any exception, such as a failed cast, into null, so the key's
            // default is returned rather than thrown.
            return (layout ?: key.defaultValue as Enum<*>) as RemoteValue.LayoutNative
        }

    /**
     * Does the same lookup as layoutNativeFirst, but reads the second native layout key.
     */
    val layoutNativeSecond: RemoteValue.LayoutNative
        get() {
            val key = LayoutNativeSecondKey.INSTANCE
            val layout = runCatching {
                val stored = preferences.getString(key.getKey(), key.defaultValue!!.getName())
                    ?.takeIf { it.isNotBlank() }
                    ?: key.defaultValue!!.getName()
                RemoteValue.LayoutNative.values().firstOrNull { it.value == stored }
                    ?: key.defaultValue as Enum<*>
            }.getOrNull()
            return (layout ?: key.defaultValue as Enum<*>) as RemoteValue.LayoutNative
        }

}
