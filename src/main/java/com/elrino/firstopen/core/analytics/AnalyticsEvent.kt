/*
 * Models analytics events as a closed set: either a bare event name, or a name with a map of extra
 * values.
 */
package com.elrino.firstopen.core.analytics

sealed class AnalyticsEvent {

    data class OnlyEvent(private val eventName: String) : AnalyticsEvent() {
        /**
         * Prints as eventName(name), while Event keeps the default data class text.
         */
        override fun toString(): String = "eventName($eventName)"
    }

    data class Event(
        val eventName: String,
        val extra: Map<String, Any?>
    ) : AnalyticsEvent()

    companion object

}
