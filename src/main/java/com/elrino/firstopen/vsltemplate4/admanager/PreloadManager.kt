/*
 * Declares an empty public singleton with no members or state.
 */
package com.elrino.firstopen.vsltemplate4.admanager

object PreloadManager
