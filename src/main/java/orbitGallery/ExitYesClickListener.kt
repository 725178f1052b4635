package orbitGallery

import android.view.View
import com.brilevia.gallery.activity.ClubHomeActivity

/** "Yes" on the exit dialog closes the app. */
class ExitYesClickListener(private val activity: ClubHomeActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.exitDialog?.dismiss()
        activity.finishAffinity()
    }
}
