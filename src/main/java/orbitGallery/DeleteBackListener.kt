package orbitGallery

import android.view.View
import com.brilevia.gallery.activity.fragment.AllPhotoVideoClubClub
import com.brilevia.gallery.root.app_media.allPhotos
import com.brilevia.gallery.root.app_media.favorites

/** All photos: back from the preview (0), delete the shown item (1) or the checked items (2) to the bin. */
class DeleteBackListener(private val fragment: AllPhotoVideoClubClub, private val which: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (which) {
            0 -> { fragment.showPreviewBars(); fragment.showListLayout() }
            1 -> fragment.showDeleteDialog(arrayListOf(favorites[fragment.vpPhotoView.currentItem]), "preview")
            else -> fragment.showDeleteDialog(ArrayList(allPhotos.filter { fragment.selectedUris[it.uri] == true }), "main")
        }
    }
}
