/*
 * Contract for ad slot configs: whether a slot is active and should show.
 */
package com.ads.control.helper

interface IAdsConfig {
    fun isActive(): Boolean
    fun shouldShow(): Boolean
}
