/*
 * Launches ClubSetWallPaperActivity for the photo currently shown in the vpPhotoView pager,
 * passing its URI string as the "path" extra. A progress dialog is shown on the host activity
 * first, and the result comes back to the fragment under request code 112. Both callbacks perform
 * the same launch.
 */
package com.brilevia.gallery.activity.fragment

import android.content.Intent
import com.brilevia.gallery.R
import com.brilevia.gallery.activity.ClubHomeActivity
import com.brilevia.gallery.activity.ClubSetWallPaperActivity
import com.brilevia.gallery.root.app_media.favorites
import com.brilevia.gallery.root.commercial.ClubFullScreenListener
import com.brilevia.gallery.root.vision.ClubViewPager

class OnViewCreatedWallpaperListener(val fragment: AllPhotoVideoClubClub) :
    ClubFullScreenListener {
    override fun onOpened() {
        (fragment.activity as ClubHomeActivity).showProgressDialog()
        val intent = Intent(fragment.requireContext(), ClubSetWallPaperActivity::class.java)
        val vpPhotoView =
            fragment.requireView().findViewById<ClubViewPager>(R.id.vpPhotoView)
        fragment.startActivityForResult(
            intent.putExtra(
                "path",
                favorites[vpPhotoView.currentItem].uri.toString()
            ), 112
        )
    }

    override fun onClosed() {
        (fragment.activity as ClubHomeActivity).showProgressDialog()
        val intent = Intent(fragment.requireContext(), ClubSetWallPaperActivity::class.java)
        val vpPhotoView =
            fragment.requireView().findViewById<ClubViewPager>(R.id.vpPhotoView)
        fragment.startActivityForResult(
            intent.putExtra(
                "path",
                favorites[vpPhotoView.currentItem].uri.toString()
            ), 112
        )
    }

}
