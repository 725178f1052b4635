/*
 * When a full-screen layout opens or closes, navigates the fragment's host ClubHomeActivity to the
 * options screen with page "AllPhotoVideoClubClub". Both callbacks do the same, so either event
 * leads there.
 */
package com.brilevia.gallery.activity.fragment

import com.brilevia.gallery.activity.ClubHomeActivity
import com.brilevia.gallery.root.commercial.ClubFullScreenListener
import com.brilevia.gallery.root.practicality.Stance

import orbitGallery.BundleFactory

class OptionsFullScreenListener(private val club: FolderAlbumsClubClub):ClubFullScreenListener {
    override fun onOpened() {
        val bdl = BundleFactory.create("page","AllPhotoVideoClubClub")
        (club.activity as ClubHomeActivity).navigateToStance(Stance.CLUB_OPTIONS,bdl)
    }

    override fun onClosed() {
        val bdl = BundleFactory.create("page","AllPhotoVideoClubClub")
        (club.activity as ClubHomeActivity).navigateToStance(Stance.CLUB_OPTIONS,bdl)
    }

}
