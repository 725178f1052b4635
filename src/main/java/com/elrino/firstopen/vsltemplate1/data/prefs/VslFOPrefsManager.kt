/*
 * Decides whether the first-open flow should appear, from the core manager's prefs flags and a
 * remote criterion. It also provides one lazily created instance shared by the whole process.
 */
package com.elrino.firstopen.vsltemplate1.data.prefs

import Gallery.PassLfoCriteriaKey2
import android.annotation.SuppressLint
import com.elrino.firstopen.vsltemplate1.data.remoteconfig.remoteConfiguration
import com.elrino.firstopen.vsltemplatecore.VslCorePrefsManager

class VslFOPrefsManager : VslCorePrefsManager() {

    /**
     * Returns true when isShowLfo is false. When both isShowLfo and isShowOnboarding are set, it
     * returns true only if PASS_LFO_CRITERIA is false. In every other case it returns false.
     */
    fun shouldShowFirstOpen(): Boolean {
        return if (isShowLfo) {
            if (isShowOnboarding) {
                remoteConfiguration.getBoolean(PassLfoCriteriaKey2.PASS_LFO_CRITERIA).not()
            } else {
                false
            }
        } else {
            true
        }
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var instance: VslFOPrefsManager? = null

        fun getInstance(): VslFOPrefsManager {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = VslFOPrefsManager()
                    }
                }
            }
            return instance!!
        }
    }
}
