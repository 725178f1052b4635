/*
 * Routes the chosen items to the CLUB_FILE_EXPLORE stance as a move event, carrying them as a
 * serializable list with a placeholder path. The bundle contents match ActionbarClickMoveListener,
 * and both callbacks here repeat the same steps.
 */
package com.brilevia.gallery.activity.fragment

import com.brilevia.gallery.activity.ClubHomeActivity
import com.brilevia.gallery.root.app_media.ClubPhotosVideosData
import com.brilevia.gallery.root.commercial.ClubFullScreenListener
import com.brilevia.gallery.root.practicality.Stance
import orbitGallery.ExtraBundleFactory

class OnActivityResultMoveListener(
    val selectedItems: ArrayList<ClubPhotosVideosData>,
    val fragment: AllPhotoVideoClubClub
) : ClubFullScreenListener {
    override fun onOpened() {
        val bundle = ExtraBundleFactory.create("eventName", "move", "page", "AllPhotoVideoClubClub").apply {
            // ArrayList is Serializable, so putSerializable takes the whole selection as one entry
            // under "array"; an empty list is still stored and navigation still happens.
            putSerializable("array", selectedItems)
            putString("path", "null")
        }
        (fragment.activity as ClubHomeActivity).navigateToStance(
            Stance.CLUB_FILE_EXPLORE,
            bundle
        )
    }

    override fun onClosed() {
        val bundle = ExtraBundleFactory.create("eventName", "move", "page", "AllPhotoVideoClubClub").apply {
            putSerializable("array", selectedItems)
            putString("path", "null")
        }
        (fragment.activity as ClubHomeActivity).navigateToStance(
            Stance.CLUB_FILE_EXPLORE,
            bundle
        )
    }

}
