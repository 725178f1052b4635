package orbitGallery

import androidx.fragment.app.Fragment
import com.brilevia.gallery.activity.ClubHomeActivity
import com.google.android.exoplayer2.ui.PlayerControlView

/** A preview page's player controls: as they show or hide, the home's bars follow, as a tap on an image page does. */
class PlayerControllerVisibilityListener(private val fragment: Fragment) : PlayerControlView.VisibilityListener {
    override fun onVisibilityChange(visibility: Int) {
        ((fragment.activity as? ClubHomeActivity) ?: return).hideVision()
    }
}
