/*
 * Calls the fragment's refreshAlbum from both ad callbacks, so the grid returns to list mode
 * whichever one fires.
 */
package com.brilevia.gallery.activity.fragment

import com.brilevia.gallery.root.commercial.ClubFullScreenListener

class RefreshAlbumFullScreenCallback(
    private val fragment: VideoClubFragment
) : ClubFullScreenListener {
    override fun onOpened() {
        fragment.refreshAlbum()
    }

    override fun onClosed() {
        fragment.refreshAlbum()
    }
}
