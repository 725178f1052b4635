/*
 * Decides whether splash ads should show by combining the isShowLfo and isShowOnboarding flags
 * with remote-config booleans. It also exposes one lazily created shared instance. Both getters
 * re-evaluate on every read instead of caching, so they follow the current flag values.
 */
package com.elrino.firstopen.vsltemplate4.data.prefs

import Gallery.NativeSplashEnabledKey
import Gallery.NativeSplashLayoutKey
import Gallery.NativeSplashResultKey
import Gallery.RemoteConfigKeys
import Gallery.ShowSplashAdKey
import com.elrino.firstopen.vsltemplate4.data.remoteconfig.configuration
import com.elrino.firstopen.vsltemplatecore.VslCorePrefsManager

class VslTemplate4PrefsManager : VslCorePrefsManager() {

    // Always true when the LFO screen is not shown
    val shouldShowSplashAd: Boolean
        get() {
            return if (!isShowLfo) {
                true
            } else {
                // When LFO is shown, onboarding must be on and ShowSplashAdKey must be off; for
                // example, onboarding true with the key true gives false.
                isShowOnboarding && !configuration.getBoolean(ShowSplashAdKey.INSTANCE)
            }
        }

    // Requires onboarding and at least one of the remote flags
    val isNativeSplashEnabled: Boolean
        get() {
            // If onboarding is off, the && short-circuits to false without reading any remote
            // flag; otherwise a single true flag among the four is enough.
            return isShowOnboarding && (
                configuration.getBoolean(NativeSplashEnabledKey.INSTANCE) ||
                configuration.getBoolean(NativeSplashLayoutKey.INSTANCE) ||
                configuration.getBoolean(NativeSplashResultKey.INSTANCE) ||
                configuration.getBoolean(RemoteConfigKeys.INSTANCE)
            )
        }

    companion object {
        @Volatile
        private var instance: VslTemplate4PrefsManager? = null

        fun getInstance(): VslTemplate4PrefsManager {
            // Double-checked locking: the @Volatile read skips the lock once the instance is set,
            // and the second check inside synchronized stops two threads from each creating an
            // instance.
            return instance ?: synchronized(this) {
                instance ?: VslTemplate4PrefsManager().also {
                    instance = it
                }
            }
        }
    }
}
