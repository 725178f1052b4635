/*
 * Maps each bottom-navigation item id to a Stance and asks StanceNavigator to switch the home
 * activity to it.
 */
package orbitGallery

import android.view.MenuItem
import com.brilevia.gallery.R
import com.brilevia.gallery.activity.ClubHomeActivity
import com.brilevia.gallery.root.practicality.Stance
import com.google.android.material.bottomnavigation.BottomNavigationView

/** The bottom navigation of the second home: photos, albums, more (the options page). */
class ClubNavItemListener(private val activity: ClubHomeActivity) : BottomNavigationView.OnNavigationItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.navigation_photos -> StanceNavigator.navigate(activity, Stance.CLUB_ALL_PHOTOS_VIDEOS)
            R.id.navigation_albums -> StanceNavigator.navigate(activity, Stance.CLUB_FOLDER_ALBUMS)
            R.id.navigation_more -> StanceNavigator.navigate(activity, Stance.CLUB_OPTIONS)
            else -> return false
        }
        // Returning true marks the tapped item as selected; ids other than the three known ones
        // return false, so the bar keeps its current selection.
        return true
    }
}
