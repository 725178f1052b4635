package com.brilevia.gallery.activity.fragment

import com.brilevia.gallery.root.commercial.ClubFullScreenListener

/**
 * FragmentFullScreenListener
 *
 * Custom implementation of ClubFullScreenListener.
 * Navigates back to the albums screen on either callback.
 */
class FragmentFullScreenListener(private val fragment: ClubWhatsAppFragment) : ClubFullScreenListener {

    /**
     * Both callbacks navigate back, so the albums screen appears on open and again on close.
     */
    override fun onClosed() {
        fragment.showAlbums()
    }

    override fun onOpened() {
        fragment.showAlbums()
    }
}
