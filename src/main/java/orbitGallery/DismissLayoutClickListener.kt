package orbitGallery

import android.view.View
import com.brilevia.gallery.activity.ClubHomeActivity

/** Exit dialog: a tap on its background closes it. */
class DismissLayoutClickListener(private val activity: ClubHomeActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.exitDialog?.dismiss()
    }
}
