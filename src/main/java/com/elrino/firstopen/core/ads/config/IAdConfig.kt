/*
 * Sealed marker type for ad configurations, whose implementations must sit in this module and
 * package.
 */
package com.elrino.firstopen.core.ads.config

sealed interface IAdConfig
