/*
 * Starts ClubSetWallPaperActivity for the video on the current preview page, passing its uri
 * string as the "path" extra, from either ad callback. Request code 112 routes the result back to
 * VideoClubFragment.onActivityResult, which dismisses the progress dialog and shows a success or
 * failure toast. The pager's currentItem is used as an index into recents, so it must fall within
 * recents.
 */
package com.brilevia.gallery.activity.fragment

import android.content.Intent
import com.brilevia.gallery.R
import com.brilevia.gallery.activity.ClubSetWallPaperActivity
import com.brilevia.gallery.root.app_media.recents
import com.brilevia.gallery.root.commercial.ClubFullScreenListener
import com.brilevia.gallery.root.vision.ClubViewPager

class WallpaperFullScreenCallback(
    private val fragment: VideoClubFragment
) : ClubFullScreenListener {
    override fun onOpened() {
        fragment.startActivityForResult(
            Intent(
                fragment.requireContext(),
                ClubSetWallPaperActivity::class.java
            ).putExtra(
                "path",
                recents[fragment.requireView().findViewById<ClubViewPager>(R.id.vpPhotoView).currentItem].uri.toString()
            ), 112
        )
    }

    override fun onClosed() {
        fragment.startActivityForResult(
            Intent(fragment.requireContext(), ClubSetWallPaperActivity::class.java).putExtra(
                "path",
                recents[fragment.requireView().findViewById<ClubViewPager>(R.id.vpPhotoView).currentItem].uri.toString()
            ), 112
        )
    }
}
