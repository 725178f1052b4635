/*
 * Starts a copy of the selected items in the file explorer stance, carrying the source path given
 * at construction. Unlike the action bar copy listener, it builds its bundle with BundleFactory
 * and adds the page and a placeholder album name by hand. Both callbacks run the same code.
 */
package com.brilevia.gallery.activity.fragment

import com.brilevia.gallery.activity.ClubHomeActivity
import com.brilevia.gallery.root.app_media.ClubPhotosVideosData
import com.brilevia.gallery.root.commercial.ClubFullScreenListener
import com.brilevia.gallery.root.practicality.Stance
import orbitGallery.BundleFactory

class OnViewCreatedCopyListener(
    val path: String,
    val selectedItems: ArrayList<ClubPhotosVideosData>,
    val fragment: AllPhotoVideoClubClub
) : ClubFullScreenListener {
    override fun onOpened() {
        val bundle = BundleFactory.create("eventName", "copy").apply {
            // path is the constructor argument, so the destination receives whatever the caller
            // supplied rather than a placeholder.
            putString("path", path)
            putString("albumName", "null")
            putString("page", "AllPhotoVideoClubClub")
            putSerializable("array", selectedItems)
        }
        (fragment.activity as ClubHomeActivity).navigateToStance(
            Stance.CLUB_FILE_EXPLORE,
            bundle
        )
    }

    override fun onClosed() {
        val bundle = BundleFactory.create("eventName", "copy").apply {
            putString("path", path)
            putString("albumName", "null")
            putString("page", "AllPhotoVideoClubClub")
            putSerializable("array", selectedItems)
        }
        (fragment.activity as ClubHomeActivity).navigateToStance(
            Stance.CLUB_FILE_EXPLORE,
            bundle
        )
    }

}
