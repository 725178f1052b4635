package orbitGallery

import android.view.View
import com.brilevia.gallery.activity.ClubHomeActivity
import com.brilevia.gallery.activity.fragment.ClubAlbumsFragment
import com.brilevia.gallery.root.practicality.Stance

/** Albums grid: the favourites tile (0, routed by onNavClick) and the toolbar's menu button, which opens the options page (1). */
class OptionsClickListener(private val fragment: ClubAlbumsFragment, private val which: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (which == 0) fragment.onClickWithAd(v ?: return)
        else StanceNavigator.navigate(fragment.activity as ClubHomeActivity, Stance.CLUB_OPTIONS)
    }
}
