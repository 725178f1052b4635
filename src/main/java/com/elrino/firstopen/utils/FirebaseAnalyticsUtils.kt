package com.elrino.firstopen.utils

import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics

object FirebaseAnalyticsUtils {
    /**
     * Null until assigned; until then every log call is skipped without error.
     */
    var analytics: FirebaseAnalytics? = null

    fun logOb3Complete(engagementTimeMillis: Long) {
        analytics?.a(bundleOf("engagement_time" to engagementTimeMillis), "ob3_complete")
    }

    fun logCompleteLfo1() {
        analytics?.a(null, "complete_lfo1")
    }

    fun logCompleteLfoFlow() {
        analytics?.a(null, "complete_lfo_flow")
    }
}
