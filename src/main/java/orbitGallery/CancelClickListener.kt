package orbitGallery

import android.app.Dialog
import android.view.View
import com.brilevia.gallery.activity.ClubHomeActivity
import com.brilevia.gallery.activity.fragment.ActionbarClickCopyListener
import com.brilevia.gallery.activity.fragment.ActionbarClickMoveListener
import com.brilevia.gallery.activity.fragment.AllPhotoVideoClubClub
import com.brilevia.gallery.root.app_media.allPhotos

/**
 * All photos (with the toolbar): the selection's menu copies or moves the checked items through the
 * file explorer. With a dialog (the WhatsApp and PDF password dialogs): "cancel" closes it.
 */
class CancelClickListener(private val first: Any, private val second: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        val dialog = first as? Dialog ?: second as? Dialog
        if (dialog != null) return dialog.dismiss()
        val fragment = first as AllPhotoVideoClubClub
        showCopyMoveMenu(v ?: return, false) { pick ->
            val items = ArrayList(allPhotos.filter { fragment.selectedUris[it.uri] == true })
            val home = fragment.activity as ClubHomeActivity
            if (pick == 0) home.showFullScreenAd(ActionbarClickCopyListener(items, fragment))
            else home.showFullScreenAd(ActionbarClickMoveListener(items, fragment))
        }
    }
}
