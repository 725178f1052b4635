package orbitGallery

import android.view.View
import com.brilevia.gallery.activity.ClubHomeActivity
import com.brilevia.gallery.activity.fragment.ClubAlbumsFragment
import com.brilevia.gallery.root.app_media.FolderAlbumsClubData
import com.brilevia.gallery.root.club_callback.ClubDeleteAlbumCallbackListener
import com.brilevia.gallery.root.club_callback.ClubTwoAlbumsCallbackListener
import com.brilevia.gallery.root.supplement.FileDirectoryFetcher
import com.brilevia.gallery.root.supplement.deleteAlbums

/**
 * Albums grid: "View all" (0) and the camera preview (1) open their page after the full-screen ad (ClubAlbumsFragment.onNavClick
 * routes them by the view's id); the selection bar's delete (2) asks, deletes the checked albums and shows the albums left.
 */
class ViewAllClickListener(private val fragment: ClubAlbumsFragment, private val which: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (which != 2) {
            fragment.onClickWithAd(v ?: return)
            return
        }
        fragment.requireContext().deleteAlbums(object : ClubTwoAlbumsCallbackListener {
            override fun delete() {
                FileDirectoryFetcher(fragment.requireContext()).deleteFolders(fragment.selectedItems,
                    object : ClubDeleteAlbumCallbackListener {
                        override fun secondReScan(AlbumsList: ArrayList<FolderAlbumsClubData>) {
                            fragment.setupRecycleView()
                            fragment.resetActionBar()
                        }
                    })
            }
            override fun cancel() {}
        }, fragment.selectedItems, (fragment.activity as ClubHomeActivity).getRealm())
    }
}
