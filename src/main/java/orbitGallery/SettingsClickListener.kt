/*
 * Opens an options-page destination through StanceNavigator. Which 0 goes to favourites and any
 * other value to privacy, both with empty extras.
 */
package orbitGallery

import android.view.View
import com.brilevia.gallery.activity.ClubHomeActivity
import com.brilevia.gallery.activity.fragment.ClubOptionClub
import com.brilevia.gallery.root.practicality.Stance

/** Options page: favourites (0) and privacy policy (1). */
class SettingsClickListener(private val club: ClubOptionClub, private val which: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        StanceNavigator.navigate(club.activity as ClubHomeActivity, if (which == 0) Stance.CLUB_FAVOURITE else Stance.CLUB_PRIVACY)
    }
}
