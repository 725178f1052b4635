package orbitGallery

import android.view.View
import com.brilevia.gallery.activity.ClubHomeActivity

/** "Tap to exit" on the exit dialog closes the app. */
class TapExitClickListener(private val activity: ClubHomeActivity) : View.OnClickListener {
    override fun onClick(v: View?) = ExitYesClickListener(activity).onClick(v)
}
