package orbitGallery

import android.view.View
import com.brilevia.gallery.activity.fragment.ClubAlbumsFragment

/** Albums grid: the tile's page opens after the full-screen ad (ClubAlbumsFragment.onNavClick routes it by the view's id). */
class AlbumsViewClickListener(private val fragment: ClubAlbumsFragment, private val which: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.onClickWithAd(v ?: return)
    }
}
