/*
 * Provides one lazily created AnalyticsMediator shared by all callers, holding a list of analytics
 * plugins.
 */
package com.elrino.firstopen.core.analytics

import com.elrino.firstopen.core.analytics.plugin.AnalyticsPlugin

class AnalyticsMediator {
    companion object {
        @Volatile
        private var instance: AnalyticsMediator? = null

        fun getInstance(): AnalyticsMediator {
            // Every call takes the companion's lock, so two threads cannot both create an
            // instance; the first caller creates and stores it, later callers get the same object.
            return synchronized(this) {
                instance ?: AnalyticsMediator().also { instance = it }
            }
        }
    }

    private val analyticsPlugins: List<AnalyticsPlugin> = mutableListOf()
}
