/*
 * Finishes one of two jobs, chosen by the target's type. For the WhatsApp fragment it scans the
 * folder behind a granted uri permission. For the wallpaper activity it applies the crop result.
 */
package orbitGallery

import android.app.Activity
import android.content.UriPermission
import com.brilevia.gallery.activity.ClubSetWallPaperActivity
import com.brilevia.gallery.activity.ClubSetWallPaperActivityCropFinishListener
import com.brilevia.gallery.activity.fragment.ClubWhatsAppFragment
import com.theartofdev.edmodo.cropper.CropImageView

/** WhatsApp: lists the statuses of the folder already granted. Wallpaper: sets the cropped picture, then leaves. */
class LoadImagesRunnable(private val target: Any, private val result: Any) : Runnable {
    override fun run() {
        when (target) {
            is ClubWhatsAppFragment -> target.scanSelectedFolder((result as UriPermission).uri)
            is ClubSetWallPaperActivity -> {
                // If setBitmap throws, the lines below never run, so RESULT_OK is set only after
                // the wallpaper was applied.
                target.wallpaperManager.setBitmap((result as CropImageView.CropResult).bitmap)
                target.setResult(Activity.RESULT_OK)
                target.showFullScreenAd(ClubSetWallPaperActivityCropFinishListener(target))
            }
        }
    }
}
