/*
 * Extends the core prefs manager with one lazily created shared instance and the rule that decides
 * whether the first-open flow should show.
 */
package com.elrino.firstopen.vsltemplate2.data.prefs

import Gallery.PassLfoCriteriaKey
import com.elrino.firstopen.vsltemplate2.data.remoteconfig.configuration
import com.elrino.firstopen.vsltemplatecore.VslCorePrefsManager

class VslTemplate2PrefsManager : VslCorePrefsManager() {
    companion object {
        @Volatile
        private var sharedInstance: VslTemplate2PrefsManager? = null

        fun getInstance(): VslTemplate2PrefsManager {
            // The volatile read skips the lock once the instance exists, and the second null check
            // inside synchronized stops two racing threads from each creating one.
            return sharedInstance ?: synchronized(this) {
                sharedInstance ?: VslTemplate2PrefsManager().also {
                    sharedInstance = it
                }
            }
        }
    }

    fun shouldShowFirstOpen(): Boolean {
        // With LFO off the flow always shows; with it on, it shows only if onboarding is enabled
        // and the remote PASS_LFO_CRITERIA_KEY flag is false.
        return if (isShowLfo) {
            isShowOnboarding && !configuration.getBoolean(PassLfoCriteriaKey.PASS_LFO_CRITERIA_KEY)
        } else {
            true
        }
    }
}
