/*
 * Declares an empty singleton object with no members.
 */
package com.elrino.firstopen.core.ads

object TestAd
