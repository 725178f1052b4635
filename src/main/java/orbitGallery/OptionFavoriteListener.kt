/*
 * Handles three clicks on the all-photos screen, chosen by which. 0 opens the copy, move and
 * wallpaper popup for the previewed item. 1 toggles that item's favourite state and heart colour.
 * Any other value toggles favourites for the checked items and leaves selection mode.
 */
package orbitGallery

import android.graphics.Color
import android.view.View
import com.brilevia.gallery.activity.ClubHomeActivity
import com.brilevia.gallery.activity.fragment.AllPhotoVideoClubClub
import com.brilevia.gallery.activity.fragment.OnViewCreatedCopyListener
import com.brilevia.gallery.activity.fragment.OnViewCreatedWallpaperListener
import com.brilevia.gallery.root.app_media.allPhotos
import com.brilevia.gallery.root.app_media.favorites

/**
 * All photos: the preview's menu (0: copy, move, set as wallpaper), the preview's heart (1), and
 * the heart for the checked items (2).
 */
class OptionFavoriteListener(private val fragment: AllPhotoVideoClubClub, private val which: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val home = fragment.activity as ClubHomeActivity
        when (which) {
            // A null view returns early, since the popup needs an anchor.
            0 -> showCopyMoveMenu(v ?: return, true) { pick ->
                val item = favorites[fragment.vpPhotoView.currentItem]
                when (pick) {
                    0 -> home.showFullScreenAd(OnViewCreatedCopyListener(item.title, arrayListOf(item), fragment))
                    1 -> fragment.singleUriMove()
                    else -> home.showFullScreenAd(OnViewCreatedWallpaperListener(fragment))
                }
            }
            1 -> {
                // The previewed item is read from favorites at the pager's current position.
                val kept = toggleFavourites(fragment, listOf(favorites[fragment.vpPhotoView.currentItem]))
                // The heart turns red when toggleFavourites returns true (the items were added).
                // It turns white when a single kept item was removed.
                fragment.imageFavIcon.setColorFilter(Color.parseColor(if (kept) "#ff0000" else "#FFFFFF"))
            }
            else -> {
                toggleFavourites(fragment, allPhotos.filter { fragment.selectedUris[it.uri] == true })
                fragment.exitSelectionMode()
            }
        }
    }
}
