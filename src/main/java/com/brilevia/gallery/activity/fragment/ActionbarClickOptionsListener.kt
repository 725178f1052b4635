/*
 * Opens the CLUB_OPTIONS stance, tagging the bundle with the page it came from; either callback
 * performs the same navigation.
 */
package com.brilevia.gallery.activity.fragment

import com.brilevia.gallery.activity.ClubHomeActivity
import com.brilevia.gallery.root.commercial.ClubFullScreenListener
import com.brilevia.gallery.root.practicality.Stance
import orbitGallery.BundleFactory

class ActionbarClickOptionsListener(val fragment: AllPhotoVideoClubClub) :
    ClubFullScreenListener {
    override fun onOpened() {
        // The cast below throws if the fragment is detached or hosted by an activity other than
        // ClubHomeActivity.
        val bundle = BundleFactory.create("page", "AllPhotoVideoClubClub")
        (fragment.activity as ClubHomeActivity).navigateToStance(
            Stance.CLUB_OPTIONS,
            bundle
        )
    }

    override fun onClosed() {
        val bundle = BundleFactory.create("page", "AllPhotoVideoClubClub")
        (fragment.activity as ClubHomeActivity).navigateToStance(
            Stance.CLUB_OPTIONS,
            bundle
        )
    }

}
