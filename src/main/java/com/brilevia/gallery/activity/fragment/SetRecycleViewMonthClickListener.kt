/*
 * Opens the month album at the stored position through AllPhotoVideoClubClub.openMonthAlbum, doing
 * the same from either callback.
 */
package com.brilevia.gallery.activity.fragment

import com.brilevia.gallery.root.commercial.ClubFullScreenListener

class SetRecycleViewMonthClickListener(val fragment: AllPhotoVideoClubClub, val position: Int) :
    ClubFullScreenListener {
    override fun onOpened() {
        AllPhotoVideoClubClub.openMonthAlbum(fragment, position)
    }

    override fun onClosed() {
        AllPhotoVideoClubClub.openMonthAlbum(fragment, position)
    }

}
