package com.brilevia.gallery.activity.fragment

import com.brilevia.gallery.root.commercial.ClubFullScreenListener

/**
 * Both callbacks open the month album at the clicked position.
 */
class SetRecycleViewMonthClickListener(val fragment: AllPhotoVideoClubClub, val position: Int) :
    ClubFullScreenListener {
    override fun onOpened() {
        fragment.openMonthAlbum(position)
    }

    override fun onClosed() {
        fragment.openMonthAlbum(position)
    }

}
