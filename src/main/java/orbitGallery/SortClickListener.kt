package orbitGallery

import android.view.View
import com.brilevia.gallery.activity.ClubHomeActivity
import com.brilevia.gallery.activity.fragment.ClubAlbumsFragment

/** Albums grid: the bin tile's page opens after the full-screen ad (0, routed by onNavClick); the bar's sort button opens the sort choice (1). */
class SortClickListener(private val fragment: ClubAlbumsFragment, private val which: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (which == 1) (fragment.activity as ClubHomeActivity).openSort()
        else fragment.onClickWithAd(v ?: return)
    }
}
