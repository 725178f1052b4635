package orbitGallery

import android.view.View
import com.brilevia.gallery.R
import com.brilevia.gallery.activity.ClubHomeActivity
import com.brilevia.gallery.activity.fragment.ClubAlbumsCopyListener
import com.brilevia.gallery.activity.fragment.ClubAlbumsFragment
import com.brilevia.gallery.activity.fragment.ClubAlbumsMoveListener
import com.brilevia.gallery.root.club_callback.ClubPopupItemLisnter

/**
 * Albums grid: the videos tile's page opens after the full-screen ad (0, routed by onNavClick); the selection bar's options (1)
 * open the albums' menu, whose copy and move hand the checked albums' items to the file explorer after the ad.
 */
class AlbumsViewClickListener(private val fragment: ClubAlbumsFragment, private val which: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (which != 1) {
            fragment.onClickWithAd(v ?: return)
            return
        }
        val home = fragment.activity as ClubHomeActivity
        val checked = fragment.selectedItems
        fun items() = ArrayList(fragment.clubAlbumsAdapter.folderAlbums.filter { checked[it.folderPath] == true }.flatMap { it.items })
        home.popupMenu(fragment.requireView(), object : ClubPopupItemLisnter {
            // Closing the menu, after a pick or not, ends the selection.
            override fun closePopup() {
                fragment.resetActionBar()
            }

            override fun onSelectPopup(id: Int, text: String) {
                when (id) {
                    R.id.popup_favorite -> home.dispatchCheck(home.getRealm(), checked, text)
                    R.id.popup_copyTo -> home.showFullScreenAd(ClubAlbumsCopyListener(items(), fragment))
                    R.id.popup_moveTo -> home.showFullScreenAd(ClubAlbumsMoveListener(items(), fragment))
                }
            }
        })
    }
}
