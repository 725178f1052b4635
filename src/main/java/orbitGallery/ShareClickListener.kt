package orbitGallery

import android.Manifest
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.brilevia.gallery.R
import androidx.core.app.ActivityCompat
import com.brilevia.gallery.activity.ClubSetWallPaperActivity
import com.brilevia.gallery.activity.fragment.ClubAuthorizationAllow
import com.brilevia.gallery.activity.fragment.TrashRecycleBinClubClub

/**
 * The permission page's button asks for storage access (request 101, which ClubHomeActivity
 * answers); the bin preview's restore button restores the shown item; the wallpaper screen's zoom button
 * switches between the full and the half wallpaper width.
 */
class ShareClickListener(private val target: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (target) {
            is ClubAuthorizationAllow -> ActivityCompat.requestPermissions(target.requireActivity(),
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE), 101)
            is TrashRecycleBinClubClub -> target.showRestoreDialog(arrayListOf(target.recycleBinItems[target.requireView().findViewById<ViewPager>(R.id.vpPhotoView).currentItem]))
            is ClubSetWallPaperActivity -> { target.fullWidth = !target.fullWidth; target.updateCropRatio() }
        }
    }
}
