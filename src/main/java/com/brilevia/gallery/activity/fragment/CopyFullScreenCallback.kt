/*
 * Hands items from a known path to CLUB_FILE_EXPLORE after a full-screen ad, with both ad
 * callbacks building the same bundle. It starts from a "copy" event made by BundleFactory, then
 * adds the path, the text "null" as albumName, VideoClubFragment as the page and the list under
 * "array". The fragment must be attached to a ClubHomeActivity when a callback runs.
 */
package com.brilevia.gallery.activity.fragment

import com.brilevia.gallery.activity.ClubHomeActivity
import com.brilevia.gallery.root.app_media.ClubPhotosVideosData
import com.brilevia.gallery.root.commercial.ClubFullScreenListener
import orbitGallery.BundleFactory

class CopyFullScreenCallback(
    private val path: String,
    private val list: ArrayList<ClubPhotosVideosData>,
    private val fragment: VideoClubFragment
) : ClubFullScreenListener {
    override fun onOpened() {
        val bundle = BundleFactory.createBundle("eventName", "copy")
        bundle.putString("path", path)
        bundle.putString("albumName", "null")

        bundle.putString("page", "VideoClubFragment")
        bundle.putSerializable("array", list)
        (fragment.activity as ClubHomeActivity).navigateToStance(
            com.brilevia.gallery.root.practicality.Stance.CLUB_FILE_EXPLORE,
            bundle
        )
    }

    override fun onClosed() {
        val bundle = BundleFactory.createBundle("eventName", "copy")
        bundle.putString("path", path)
        bundle.putString("albumName", "null")

        bundle.putString("page", "VideoClubFragment")
        bundle.putSerializable("array", list)
        (fragment.activity as ClubHomeActivity).navigateToStance(
            com.brilevia.gallery.root.practicality.Stance.CLUB_FILE_EXPLORE,
            bundle
        )
    }
}
