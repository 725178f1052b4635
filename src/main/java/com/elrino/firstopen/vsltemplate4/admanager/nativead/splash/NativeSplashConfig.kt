/*
 * Declares an empty singleton with no members, state or behavior.
 */
package com.elrino.firstopen.vsltemplate4.admanager.nativead.splash

object NativeSplashConfig
