/*
 * Copies the album name typed in the host's toolbar edit text into a bundle, then empties that
 * field. The name must be read before the field is cleared, or the stored name would be blank. The
 * host of the given CreateFolderAlbumsClub must be a ClubHomeActivity, or the cast throws.
 */
package com.brilevia.gallery.activity.fragment

import androidx.appcompat.widget.AppCompatEditText

import com.brilevia.gallery.R
import com.brilevia.gallery.activity.ClubHomeActivity
import com.brilevia.gallery.root.club_callback.ClubItemsCopy

import orbitGallery.BundleFactory

class CreateAlbumCopyCallback(private val createFolderAlbumsClub: CreateFolderAlbumsClub) :
    ClubItemsCopy {
    override fun copyItems() {
        val params = BundleFactory.create("page", "FolderAlbumsClubClub")
        params.putString(
            "albumName", (createFolderAlbumsClub.activity as ClubHomeActivity).findViewById<AppCompatEditText>(
                R.id.toolbarCreateAlbumEditText
            ).text.toString()
        )
        (createFolderAlbumsClub.activity as ClubHomeActivity).findViewById<AppCompatEditText>(
            R.id.toolbarCreateAlbumEditText
        ).setText("")
    }
}
