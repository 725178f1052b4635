/*
 * Copy-completion callback that works like renderPage but lives outside the fragment. Each time it
 * runs, it reads the fragment's current pageName, path and albumName and asks the fragment's
 * ClubHomeActivity to navigate to the matching stance.
 */
package com.brilevia.gallery.activity.fragment

import android.os.Bundle
import com.brilevia.gallery.activity.ClubHomeActivity
import com.brilevia.gallery.root.club_callback.ClubItemsCopy
import com.brilevia.gallery.root.practicality.Stance

class CreateAlbumsCopyCallback(private val club: ClubFileExploreClub) : ClubItemsCopy {
    override fun copyItems() {
        val stance = Stance.CLUB_ALL_PHOTOS_VIDEOS
        val stance1 = Stance.CLUB_FOLDER_ALBUMS_PREVIEW
        val stance2 = Stance.CLUB_FAVOURITE
        val stance3 = Stance.CLUB_FOLDER_ALBUMS

        val bundle = Bundle()
        // Routes differ from renderPage in some cases. For example, PhotoFragmentPreview goes to
        // CLUB_ALL_PHOTOS_VIDEOS with path and albumName, and AllPhotoVideoClubClub also sends its
        // page name.
        when (club.pageName) {
            "ClubAlbumsFragment" -> {
                (club.activity as ClubHomeActivity).navigateToStance(stance3, bundle)
            }
            "MostFavouriteClubClub" -> {
                bundle.putString("page", club.pageName)
                (club.activity as ClubHomeActivity).navigateToStance(stance2, bundle)
            }
            "VideoClubFragment" -> {
                (club.activity as ClubHomeActivity).navigateToStance(Stance.CLUB_VIDEO_ALL, bundle)
            }
            "AllPhotoVideoClubClub" -> {
                bundle.putString("page", club.pageName)
                (club.activity as ClubHomeActivity).navigateToStance(stance, bundle)
            }
            "PhotoFragmentPreview" -> {
                bundle.putString("path", club.path)
                bundle.putString("albumName", club.albumName)
                (club.activity as ClubHomeActivity).navigateToStance(stance, bundle)
            }
            "AlbumsFragmentPreview" -> {
                bundle.putString("path", club.path)
                bundle.putString("albumName", club.albumName)
                (club.activity as ClubHomeActivity).navigateToStance(stance1, bundle)
            }
            "FolderAlbumsItemsClubClub" -> {
                // This route sends page and albumName without path.
                bundle.putString("page", club.pageName)
                bundle.putString("albumName", club.albumName)
                (club.activity as ClubHomeActivity).navigateToStance(stance1, bundle)
            }
            "FavouriteFragmentPreview" -> {
                bundle.putString("path", club.path)
                bundle.putString("albumName", club.albumName)
                (club.activity as ClubHomeActivity).navigateToStance(stance2, bundle)
            }
            else -> {
                // Unknown page names go to CLUB_FOLDER_ALBUMS with the page name. The cast throws
                // if the fragment has no ClubHomeActivity host at that time.
                bundle.putString("page", club.pageName)
                (club.activity as ClubHomeActivity).navigateToStance(stance3, bundle)
            }
        }
    }


}
