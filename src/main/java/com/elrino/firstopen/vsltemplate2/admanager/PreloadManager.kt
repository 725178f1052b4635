/*
 * Declares an empty singleton object that has no members or behavior.
 */
package com.elrino.firstopen.vsltemplate2.admanager

object PreloadManager
