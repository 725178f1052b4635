/*
 * Sends the selected items to the CLUB_FILE_EXPLORE stance with a bundle tagged as a move event
 * from the AllPhotoVideoClubClub page. onOpened and onClosed build the same bundle and navigate
 * the same way, so the outcome does not depend on which callback fires.
 */
package com.brilevia.gallery.activity.fragment

import com.brilevia.gallery.activity.ClubHomeActivity
import com.brilevia.gallery.root.app_media.ClubPhotosVideosData
import com.brilevia.gallery.root.commercial.ClubFullScreenListener
import com.brilevia.gallery.root.practicality.Stance
import orbitGallery.ExtraBundleFactory

class ActionbarClickMoveListener(
    val selectedItems: ArrayList<ClubPhotosVideosData>,
    val fragment: AllPhotoVideoClubClub
) : ClubFullScreenListener {
    override fun onOpened() {
        val bundle = ExtraBundleFactory.create("eventName", "move", "page", "AllPhotoVideoClubClub").apply {
            putSerializable("array", selectedItems)
            // The literal text "null" is stored, so a reader of "path" gets a non-null String
            // rather than null.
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
