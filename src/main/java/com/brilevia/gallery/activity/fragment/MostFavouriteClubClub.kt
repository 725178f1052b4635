package com.brilevia.gallery.activity.fragment

import com.brilevia.gallery.R
import com.brilevia.gallery.activity.ClubHomeActivity
import com.brilevia.gallery.root.app_media.ClubPhotosVideosData
import com.brilevia.gallery.root.app_media.favorites
import com.brilevia.gallery.root.app_media.photos
import com.brilevia.gallery.root.database.db_api.getFavorite

/**
 * The favourites of the second home: the scanned media whose uri is kept as a favourite in Realm.
 * It shows them as an album, and back returns to the albums.
 */
class MostFavouriteClubClub : FolderAlbumsItemsClubClub() {

    override fun loadItems(): ArrayList<ClubPhotosVideosData> {
        val realm = (activity as ClubHomeActivity).getRealm()
        favorites = ArrayList(photos.filter { getFavorite(realm, it.uri.toString()) == it.uri.toString() })
        albumName = getString(R.string.favourite)
        return favorites
    }
}
