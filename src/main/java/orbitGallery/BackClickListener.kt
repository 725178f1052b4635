package orbitGallery

import android.view.View
import com.brilevia.gallery.activity.ClubHomeActivity
import com.brilevia.gallery.activity.fragment.ClubOptionClub
import com.brilevia.gallery.root.practicality.Stance

/** Options page: the recycle bin row opens the bin. */
class BackClickListener(private val club: ClubOptionClub) : View.OnClickListener {
    override fun onClick(v: View?) = StanceNavigator.navigate(club.activity as ClubHomeActivity, Stance.CLUB_TRASH_RECYCLE_BIN)
}
