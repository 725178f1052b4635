/*
 * Declares a console implementation of AnalyticsPlugin, which has no members.
 */
package com.elrino.firstopen.core.analytics.plugin

class ConsoleAnalyticsPlugin: AnalyticsPlugin {

}
