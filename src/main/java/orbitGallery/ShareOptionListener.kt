package orbitGallery

import android.view.View
import com.brilevia.gallery.activity.ClubHomeActivity
import com.brilevia.gallery.activity.fragment.ActionbarClickOptionsListener
import com.brilevia.gallery.activity.fragment.AllPhotoVideoClubClub
import com.brilevia.gallery.root.app_media.favorites

/** All photos: share the shown item (0); the toolbar's menu button opens the options page (1). */
class ShareOptionListener(private val fragment: AllPhotoVideoClubClub, private val which: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (which == 0) shareMedia(fragment, listOf(favorites[fragment.vpPhotoView.currentItem]))
        else (fragment.activity as ClubHomeActivity).showFullScreenAd(ActionbarClickOptionsListener(fragment))
    }
}
