/*
 * Opens the year album at the stored position through AllPhotoVideoClubClub.openYearAlbum, doing
 * the same from either callback.
 */
package com.brilevia.gallery.activity.fragment

import com.brilevia.gallery.root.commercial.ClubFullScreenListener

class SetRecycleViewYearClickListener(val fragment: AllPhotoVideoClubClub, val position: Int) :
    ClubFullScreenListener {
    override fun onOpened() {
        AllPhotoVideoClubClub.openYearAlbum(fragment, position)
    }

    override fun onClosed() {
        AllPhotoVideoClubClub.openYearAlbum(fragment, position)
    }

}
