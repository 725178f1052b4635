/*
 * Asks the fragment to reload its photos whenever either callback fires, holding no state beyond
 * the fragment reference.
 */
package com.brilevia.gallery.activity.fragment

import com.brilevia.gallery.root.commercial.ClubFullScreenListener

class OnViewCreatedReloadListener(val fragment: AllPhotoVideoClubClub) : ClubFullScreenListener {
    override fun onOpened() {

            fragment.reloadPhotos()

    }

    override fun onClosed() {
        fragment.reloadPhotos()
    }

}
