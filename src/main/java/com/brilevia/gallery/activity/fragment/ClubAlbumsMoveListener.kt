/*
 * Sends the selected media items to the file explorer screen as a move request once a full-screen
 * ad reports it opened or closed. Both callbacks build the same bundle and navigate the same way.
 * Unlike the copy listener, they leave the albums fragment's action bar unchanged.
 */
package com.brilevia.gallery.activity.fragment

import android.os.Bundle

import com.brilevia.gallery.activity.ClubHomeActivity
import com.brilevia.gallery.root.app_media.ClubPhotosVideosData
import com.brilevia.gallery.root.commercial.ClubFullScreenListener
import com.brilevia.gallery.root.practicality.Stance

internal class ClubAlbumsMoveListener(val items: ArrayList<ClubPhotosVideosData>,val fragment: ClubAlbumsFragment) : ClubFullScreenListener {
    override fun onOpened() {
        // The local shadows the property but refers to the same list.
        val items = items
        val bundle = Bundle().apply {
            putString("eventName", "move")
            putString("page", "ClubAlbumsFragment")
        }
        bundle.putSerializable("array", items)
        bundle.putString("path", "null")
        (fragment.activity as ClubHomeActivity).navigateToStance(
            Stance.CLUB_FILE_EXPLORE, bundle
        )
    }

    override fun onClosed() {
        val items = items
        val bundle = Bundle().apply {
            putString("eventName", "move")
            putString("page", "ClubAlbumsFragment")
        }
        bundle.putSerializable("array", items)
        // "path" is the four-letter text "null", not an absent value.
        bundle.putString("path", "null")
        (fragment.activity as ClubHomeActivity).navigateToStance(
            Stance.CLUB_FILE_EXPLORE, bundle
        )
    }

}
