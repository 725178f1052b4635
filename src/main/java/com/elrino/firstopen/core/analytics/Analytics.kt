/*
 * Holds the shared AnalyticsMediator instance, fetched when this object is first accessed.
 */
package com.elrino.firstopen.core.analytics

object Analytics {
    private val analyticsImpl = AnalyticsMediator.getInstance()
}
