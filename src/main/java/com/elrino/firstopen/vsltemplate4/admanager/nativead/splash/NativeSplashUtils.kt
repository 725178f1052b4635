/*
 * Declares an empty singleton that holds no state and performs nothing.
 */
package com.elrino.firstopen.vsltemplate4.admanager.nativead.splash

object NativeSplashUtils
