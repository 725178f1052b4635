/*
 * Sends fixed-name onboarding events to Firebase Analytics through a nullable shared instance that
 * must be assigned first.
 */
package com.elrino.firstopen.utils

import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics

object FirebaseAnalyticsUtils {
    /**
     * Stays null until someone assigns it. Until then, every log call below quietly does nothing.
     */
    var analytics: FirebaseAnalytics? = null

    fun logOb3Complete(engagementTimeMillis: Long) {
        // The duration is sent as a Long under the key engagement_time.
        analytics?.logEvent("ob3_complete", bundleOf("engagement_time" to engagementTimeMillis))
    }

    fun logCompleteLfo1() {
        analytics?.logEvent("complete_lfo1", null)
    }

    fun logCompleteLfoFlow() {
        analytics?.logEvent("complete_lfo_flow", null)
    }
}
