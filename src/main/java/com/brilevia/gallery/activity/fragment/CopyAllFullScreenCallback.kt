/*
 * Holds a list of items and, in both the opened and closed callbacks of the full-screen ad, opens
 * the CLUB_FILE_EXPLORE stance through ClubHomeActivity with the same "copy" bundle. The bundle
 * names the page VideoClubFragment, carries the list under "array" and sets "path" to the text
 * "null", not a null value. The fragment must be attached to a ClubHomeActivity when a callback
 * runs, or the cast throws.
 */
package com.brilevia.gallery.activity.fragment

import com.brilevia.gallery.activity.ClubHomeActivity
import com.brilevia.gallery.root.app_media.ClubPhotosVideosData
import com.brilevia.gallery.root.commercial.ClubFullScreenListener
import orbitGallery.ExtraBundleFactory

class CopyAllFullScreenCallback(
    private val list: ArrayList<ClubPhotosVideosData>,
    private val fragment: VideoClubFragment
) : ClubFullScreenListener {
    override fun onOpened() {
        val bundle =
            ExtraBundleFactory.createBundle("eventName", "copy", "page", "VideoClubFragment")
        bundle.putString("path", "null")
        bundle.putSerializable("array", list)
        (fragment.activity as ClubHomeActivity).navigateToStance(
            com.brilevia.gallery.root.practicality.Stance.CLUB_FILE_EXPLORE,
            bundle
        )
    }

    override fun onClosed() {
        val bundle =
            ExtraBundleFactory.createBundle("eventName", "copy", "page", "VideoClubFragment")
        bundle.putString("path", "null")
        bundle.putSerializable("array", list)
        (fragment.activity as ClubHomeActivity).navigateToStance(
            com.brilevia.gallery.root.practicality.Stance.CLUB_FILE_EXPLORE,
            bundle
        )
    }
}
