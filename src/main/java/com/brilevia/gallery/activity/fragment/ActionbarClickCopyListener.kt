/*
 * Packages the current selection into a bundle tagged as a copy event and asks the hosting
 * ClubHomeActivity to switch to the CLUB_FILE_EXPLORE stance. Both callbacks run identical steps,
 * so the same navigation happens whichever one the listener receives.
 */
package com.brilevia.gallery.activity.fragment

import com.brilevia.gallery.activity.ClubHomeActivity
import com.brilevia.gallery.root.app_media.ClubPhotosVideosData
import com.brilevia.gallery.root.commercial.ClubFullScreenListener
import com.brilevia.gallery.root.practicality.Stance
import orbitGallery.ExtraBundleFactory

class ActionbarClickCopyListener(
    val selectedItems: ArrayList<ClubPhotosVideosData>,
    val fragment: AllPhotoVideoClubClub
) : ClubFullScreenListener {
    override fun onOpened() {
        val bundle = ExtraBundleFactory.create("eventName", "copy", "page", "AllPhotoVideoClubClub").apply {
            putString("path", "null")
            // The list is stored as a parcelable list, while the move listeners store the same
            // "array" key with putSerializable.
            putParcelableArrayList("array", selectedItems)
        }
        (fragment.activity as ClubHomeActivity).navigateToStance(
            Stance.CLUB_FILE_EXPLORE,
            bundle
        )
    }

    override fun onClosed() {
        val bundle = ExtraBundleFactory.create("eventName", "copy", "page", "AllPhotoVideoClubClub").apply {
            putString("path", "null")
            putParcelableArrayList("array", selectedItems)
        }
        (fragment.activity as ClubHomeActivity).navigateToStance(
            Stance.CLUB_FILE_EXPLORE,
            bundle
        )
    }

}
