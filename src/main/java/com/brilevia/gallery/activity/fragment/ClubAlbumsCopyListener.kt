/*
 * Sends the selected media items to the file explorer screen as a copy request once a full-screen
 * ad reports it opened or closed. Both callbacks do the same work: build the bundle, navigate,
 * then take the albums fragment out of selection mode.
 */
package com.brilevia.gallery.activity.fragment

import android.os.Bundle

import com.brilevia.gallery.activity.ClubHomeActivity
import com.brilevia.gallery.root.app_media.ClubPhotosVideosData
import com.brilevia.gallery.root.commercial.ClubFullScreenListener
import com.brilevia.gallery.root.practicality.Stance

internal class ClubAlbumsCopyListener(
    val items: ArrayList<ClubPhotosVideosData>,
    val fragment: ClubAlbumsFragment
) : ClubFullScreenListener {
    override fun onOpened() {
        val bundle = Bundle().apply {
            putString("eventName", "copy")
            putString("page", "ClubAlbumsFragment")
        }
        // The list goes in as a Serializable, and "path" is the four-letter text "null", not an
        // absent value.
        bundle.putSerializable("array", items)
        bundle.putString("path", "null")
        (fragment.activity as ClubHomeActivity).navigateToStance(
            Stance.CLUB_FILE_EXPLORE, bundle
        )
        // This runs after the navigation request. It puts the title back and empties the
        // fragment's selectedItems, so the albums screen is no longer in selection mode.
        fragment.resetActionBar()
    }

    override fun onClosed() {
        val bundle = Bundle().apply {
            putString("eventName", "copy")
            putString("page", "ClubAlbumsFragment")
        }
        bundle.putSerializable("array", items)
        bundle.putString("path", "null")
        (fragment.activity as ClubHomeActivity).navigateToStance(
            Stance.CLUB_FILE_EXPLORE, bundle
        )
        fragment.resetActionBar()
    }

}
