package com.brilevia.gallery.root.commercial

/**
 * Two notifications for a full-screen item: opening and closing.
 */
interface ClubFullScreenListener {
    fun onOpened()
    fun onClosed()
}
