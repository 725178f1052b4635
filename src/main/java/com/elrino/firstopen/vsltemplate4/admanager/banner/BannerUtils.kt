/*
 * Declares an empty internal singleton with no members or state.
 */
package com.elrino.firstopen.vsltemplate4.admanager.banner

internal object BannerUtils
