/*
 * Acts on the bin's preview: which 0 asks to delete the pager's current item, any other which
 * returns to the list through a full-screen ad.
 */
package orbitGallery

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.brilevia.gallery.R
import com.brilevia.gallery.activity.ClubHomeActivity
import com.brilevia.gallery.activity.fragment.BinFullScreenListener
import com.brilevia.gallery.activity.fragment.TrashRecycleBinClubClub

/** The bin's preview: delete the shown item for good (0), or back to the list (1). */
class FragmentActionClickListener(private val fragment: TrashRecycleBinClubClub, private val which: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (which == 0) {
            // The pager position indexes recycleBinItems directly, so the pager must show that
            // list in the same order.
            val shown = fragment.requireView().findViewById<ViewPager>(R.id.vpPhotoView).currentItem
            fragment.showDeleteDialog(arrayListOf(fragment.recycleBinItems[shown]))
        } else (fragment.activity as ClubHomeActivity).showFullScreenAd(BinFullScreenListener(fragment))
    }
}
