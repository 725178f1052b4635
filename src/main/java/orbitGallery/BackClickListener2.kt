package orbitGallery

import android.view.View
import com.brilevia.gallery.activity.ClubRootActivity
import com.brilevia.gallery.activity.fragment.ClubOptionClub

/** Options page: the rate row offers the rate dialog (not as an exit). */
class BackClickListener2(private val club: ClubOptionClub) : View.OnClickListener {
    override fun onClick(v: View?) = (club.activity as ClubRootActivity).showRateDialog(false)
}
