/*
 * Declares a singleton object with no members in the admanager package.
 */
package com.elrino.firstopen.vsltemplate2.admanager

object BannerUtils
