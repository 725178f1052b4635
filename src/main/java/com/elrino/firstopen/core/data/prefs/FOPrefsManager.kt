/*
 * Declares a singleton object for preference handling, which has no members.
 */
package com.elrino.firstopen.core.data.prefs

object FOPrefsManager {

}
