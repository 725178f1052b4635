/*
 * Hands the stored position to the fragment's setadapterPager with false as the second argument,
 * identically from both callbacks.
 */
package com.brilevia.gallery.activity.fragment

import com.brilevia.gallery.root.commercial.ClubFullScreenListener

class SetRecycleViewClickListener(val fragment: AllPhotoVideoClubClub, val position: Int) :
    ClubFullScreenListener {
    override fun onOpened() {
        fragment.setadapterPager(position, false)
    }

    override fun onClosed() {
        fragment.setadapterPager(position, false)
    }

}
