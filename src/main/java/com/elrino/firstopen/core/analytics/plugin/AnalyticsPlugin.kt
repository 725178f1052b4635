/*
 * Declares the sealed plugin type, so its implementations must sit in this package and module.
 */
package com.elrino.firstopen.core.analytics.plugin

sealed interface AnalyticsPlugin {

}
