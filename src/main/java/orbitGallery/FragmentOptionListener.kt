/*
 * which 0 asks to delete the pager's current video from recents; any other which opens the
 * copy/move menu for the checked videos taken from savedPhotos.
 */
package orbitGallery

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.brilevia.gallery.R
import com.brilevia.gallery.activity.ClubHomeActivity
import com.brilevia.gallery.activity.fragment.CopyAllFullScreenCallback
import com.brilevia.gallery.activity.fragment.VideoClubFragment
import com.brilevia.gallery.root.app_media.recents
import com.brilevia.gallery.root.app_media.savedPhotos

/** Videos: delete the shown video to the bin (0); the selection's menu copies or moves the checked videos (1). */
class FragmentOptionListener(private val fragment: VideoClubFragment, private val which: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // For the menu, the checked list is built inside the pick callback, so it reflects the
        // selection when the user picks rather than when the menu opened.
        if (which == 0) {
            val shown = recents[fragment.requireView().findViewById<ViewPager>(R.id.vpPhotoView).currentItem]
            fragment.showDeleteConfirm(arrayListOf(shown), "preview")
        } else showCopyMoveMenu(v ?: return, false) { pick ->
            val items = ArrayList(savedPhotos.filter { fragment.selectedUris[it.uri] == true })
            // Copy goes through a full-screen ad; move calls moveSelectedItems straight away.
            if (pick == 0) (fragment.activity as ClubHomeActivity).showFullScreenAd(CopyAllFullScreenCallback(items, fragment))
            else fragment.moveSelectedItems()
        }
    }
}
