package orbitGallery

import android.view.View
import com.brilevia.gallery.activity.ClubHomeActivity

/** "No" on the exit dialog: stay in the app. */
class ExitNoClickListener(private val activity: ClubHomeActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.exitDialog?.dismiss()
    }
}
