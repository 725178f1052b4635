/*
 * Holds the BannerUtils singleton, which declares no members.
 */
package com.elrino.firstopen.vsltemplate3.admanager

object BannerUtils
