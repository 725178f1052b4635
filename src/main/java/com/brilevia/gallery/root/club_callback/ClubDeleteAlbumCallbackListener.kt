package com.brilevia.gallery.root.club_callback

import com.brilevia.gallery.root.app_media.FolderAlbumsClubData

/** The albums that are left once the selected ones are deleted. */
interface ClubDeleteAlbumCallbackListener {
    fun secondReScan(AlbumsList: ArrayList<FolderAlbumsClubData>)
}
