/*
 * Declares a singleton object that has no members.
 */
package com.elrino.firstopen.vsltemplate1.admanager

object PreloadManager
