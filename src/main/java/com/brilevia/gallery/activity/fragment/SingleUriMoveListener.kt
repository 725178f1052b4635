/*
 * Sends the selection to the CLUB_FILE_EXPLORE stance as a move event, with the source path
 * supplied by the caller. The bundle has the same keys as OnViewCreatedCopyListener and differs
 * only in the event name. Both callbacks repeat the same steps.
 */
package com.brilevia.gallery.activity.fragment

import com.brilevia.gallery.activity.ClubHomeActivity
import com.brilevia.gallery.root.app_media.ClubPhotosVideosData
import com.brilevia.gallery.root.commercial.ClubFullScreenListener
import com.brilevia.gallery.root.practicality.Stance
import orbitGallery.BundleFactory

class SingleUriMoveListener(
    val path: String,
    val selectedItems: ArrayList<ClubPhotosVideosData>,
    val fragment: AllPhotoVideoClubClub
) : ClubFullScreenListener {
    override fun onOpened() {
        val bundle = BundleFactory.create("eventName", "move").apply {
            putString("path", path)
            // albumName is the text "null", not a null value, so a reader gets a non-null String.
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
        val bundle = BundleFactory.create("eventName", "move").apply {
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
