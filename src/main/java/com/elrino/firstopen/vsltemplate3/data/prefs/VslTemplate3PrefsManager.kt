/*
 * Decides whether template 3 shows ads by combining inherited preference flags with a remote flag.
 * It also hands out one shared manager instance.
 */
package com.elrino.firstopen.vsltemplate3.data.prefs

import Gallery.ShowAdsKey
import com.elrino.firstopen.vsltemplate3.data.remoteconfig.config
import com.elrino.firstopen.vsltemplatecore.VslCorePrefsManager

class VslTemplate3PrefsManager : VslCorePrefsManager() {

    /**
     * When isShowLfo is false the answer is always true; otherwise both onboarding must be shown
     * and the remote ShowAds flag must be off.
     */
    val shouldShowAds: Boolean
        get() =
            if (isShowLfo) {
                isShowOnboarding && !config.getBoolean(ShowAdsKey.INSTANCE)
            } else {
                true
            }

    companion object {
        private var instance: VslTemplate3PrefsManager? = null

        /**
         * Lazily creates the instance on the first call; being synchronized, concurrent first
         * calls still share a single instance.
         */
        @Synchronized
        fun getInstance(): VslTemplate3PrefsManager {
            if (instance == null) {
                instance = VslTemplate3PrefsManager()
            }
            return instance!!
        }
    }
}
