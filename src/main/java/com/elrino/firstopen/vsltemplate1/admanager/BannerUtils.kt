/*
 * Declares an empty singleton object with no members.
 */
package com.elrino.firstopen.vsltemplate1.admanager

object BannerUtils
