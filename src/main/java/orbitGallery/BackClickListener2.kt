package orbitGallery

import android.view.View
import com.brilevia.gallery.activity.ClubHomeActivity
import com.brilevia.gallery.activity.ClubRootActivity
import com.brilevia.gallery.activity.ClubSetWallPaperActivity
import com.brilevia.gallery.activity.fragment.ClubOptionClub
import com.brilevia.gallery.activity.fragment.ClubWhatsAppFragment
import com.brilevia.gallery.activity.fragment.FragmentFullScreenListener
import com.brilevia.gallery.activity.fragment.TrashRecycleBinClubClub

/**
 * Options page: the rate row offers the rate dialog (not as an exit). WhatsApp: back to the albums.
 * Bin: "empty" asks to delete all its items. Wallpaper: crop and set it. Preview page: a tap
 * shows or hides the bars (the host page's hide()).
 */
class BackClickListener2(private val target: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (target) {
            is ClubOptionClub -> (target.activity as ClubRootActivity).showRateDialog(false)
            is ClubWhatsAppFragment -> (target.activity as ClubHomeActivity).showFullScreenAd(FragmentFullScreenListener(target))
            is TrashRecycleBinClubClub -> target.showDeleteConfirmDialog(ArrayList(target.recycleBinItems), true)
            is ClubSetWallPaperActivity -> target.findViewById<com.theartofdev.edmodo.cropper.CropImageView>(com.brilevia.gallery.R.id.cropImageView).getCroppedImageAsync()
            is androidx.fragment.app.Fragment -> ((target.activity as? ClubHomeActivity) ?: return).hideVision()
        }
    }
}
