/*
 * Declares a singleton object that has no members or state.
 */
package com.ads.control.manager

object InterstitialMaxAdManager
