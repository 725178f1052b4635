package orbitGallery

import android.content.Intent
import android.view.View
import com.brilevia.gallery.activity.ClubHomeActivity
import com.brilevia.gallery.activity.ClubSetWallPaperActivity
import com.brilevia.gallery.activity.ClubSetWallPaperActivityFinishListener
import com.brilevia.gallery.activity.fragment.ClubFileExploreClub
import com.brilevia.gallery.activity.fragment.ClubOptionClub
import com.brilevia.gallery.activity.fragment.TrashRecycleBinClubClub

/**
 * Options page: the share row shares the app's store link. Bin: the toolbar's delete deletes the
 * checked items. File explorer: "cancel" closes the new-folder form. Wallpaper: back.
 */
class DeleteClickListener(private val target: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (target) {
            is ClubOptionClub -> {
                val link = "https://play.google.com/store/apps/details?id=" + target.requireContext().packageName
                target.startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link), null))
            }
            is TrashRecycleBinClubClub -> target.showDeleteDialog(ArrayList(target.recycleBinItems.filter { target.selectionMap[it.binKey] == true }))
            is ClubFileExploreClub -> target.navigateBack()
            is ClubSetWallPaperActivity -> target.showFullScreenAd(ClubSetWallPaperActivityFinishListener(target))
        }
    }
}
