/*
 * Reads first-open settings through BaseRemoteConfiguration and turns stored strings into ad unit
 * ids and native layout choices. When a stored ad unit id is empty, the getters fall back to fixed
 * positions in the SDK's splash interstitial list. The three layout getters share one lookup that
 * falls back to the key's default. Every getter reads storage on each access, so it does not
 * cache.
 */
package com.elrino.firstopen.vsltemplate4.data.remoteconfig

import Gallery.DefaultAdUnitIdKey
import Gallery.FallbackAdUnitIdKey
import Gallery.OnboardingLayoutKey
import Gallery.ResultLayoutKey
import Gallery.SplashLayoutKey
import com.elrino.firstopen.core.data.remoteconfig.BaseRemoteConfiguration
import com.elrino.firstopen.core.data.remoteconfig.RemoteValue
import com.elrino.firstopen.vsltemplate4.VslTemplate4FirstOpenSDK

object VslTemplate4RemoteFirstOpenConfiguration : BaseRemoteConfiguration() {
    /**
     * Store name handed to the base class for this configuration's preferences.
     */
    override fun getPrefsName(): String = "vsl_template4_remote_first_open"

    /**
     * This mutable list lives on the singleton, so its contents persist for the process and are
     * shared by every caller.
     */
    val items = ArrayList<String>()

    /**
     * An empty stored id falls back to index 4 of the splash interstitial list, so that list needs
     * at least five entries; a null read throws at the !! operator.
     */
    val fallbackAdUnitId: String
        get() = getString(FallbackAdUnitIdKey.INSTANCE)!!
            .let { adUnitId ->
                adUnitId.ifEmpty { VslTemplate4FirstOpenSDK.configTemplate.splashConfig.interstitialAd[4] }
            }

    /**
     * An empty stored id falls back to index 0, so the interstitial list needs at least one entry.
     */
    val defaultAdUnitId: String
        get() = getString(DefaultAdUnitIdKey.INSTANCE)!!
            .let { adUnitId ->
                adUnitId.ifEmpty { VslTemplate4FirstOpenSDK.configTemplate.splashConfig.interstitialAd[0] }
            }

    // Stored value, or the key's default when it is missing, blank, unknown or reading fails
    val splashLayout: RemoteValue.LayoutNative
        get() {
            val remoteKey = SplashLayoutKey.INSTANCE
            return runCatching {
                // A null or blank stored string is replaced by the default's name; for example, "
                // " becomes the default name.
                val value = preferences.getString(remoteKey.getKey(), remoteKey.defaultValue!!.getName())
                    ?.takeIf { it.isNotBlank() }
                    ?: remoteKey.defaultValue!!.getName()
                // The string is compared with each entry's value property, not its name, and the
                // first equal entry wins.
                RemoteValue.LayoutNative.values().firstOrNull { it.value == value }
                    ?: remoteKey.defaultValue as RemoteValue.LayoutNative
            }.getOrNull() ?: remoteKey.defaultValue as RemoteValue.LayoutNative
        }

    /**
     * Uses the same lookup as splashLayout, keyed by OnboardingLayoutKey.
     */
    val onboardingLayout: RemoteValue.LayoutNative
        get() {
            val remoteKey = OnboardingLayoutKey.INSTANCE
            return runCatching {
                val value = preferences.getString(remoteKey.getKey(), remoteKey.defaultValue!!.getName())
                    ?.takeIf { it.isNotBlank() }
                    ?: remoteKey.defaultValue!!.getName()
                RemoteValue.LayoutNative.values().firstOrNull { it.value == value }
                    ?: remoteKey.defaultValue as RemoteValue.LayoutNative
            }.getOrNull() ?: remoteKey.defaultValue as RemoteValue.LayoutNative
        }

    /**
     * Uses the same lookup as splashLayout, keyed by ResultLayoutKey.
     */
    val resultLayout: RemoteValue.LayoutNative
        get() {
            val remoteKey = ResultLayoutKey.INSTANCE
            return runCatching {
                val value = preferences.getString(remoteKey.getKey(), remoteKey.defaultValue!!.getName())
                    ?.takeIf { it.isNotBlank() }
                    ?: remoteKey.defaultValue!!.getName()
                RemoteValue.LayoutNative.values().firstOrNull { it.value == value }
                    ?: remoteKey.defaultValue as RemoteValue.LayoutNative
            }.getOrNull() ?: remoteKey.defaultValue as RemoteValue.LayoutNative
        }
}
