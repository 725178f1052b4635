package orbitGallery

import android.app.Dialog
import android.view.View
import com.brilevia.gallery.ClubGalleryApplication
import com.brilevia.gallery.activity.fragment.AllPhotoVideoClubClub
import com.brilevia.gallery.root.app_media.ClubPhotosVideosData
import com.brilevia.gallery.root.app_media.photos
import com.brilevia.gallery.root.task.MediaMoveRecycleBinTask

/** The delete dialog's "yes": the items go to the recycle bin and leave the lists; from the preview, back to the list. */
class DeleteConfirmListener(
    private val items: ArrayList<ClubPhotosVideosData>,
    private val fragment: AllPhotoVideoClubClub,
    private val dialog: Dialog,
    private val from: String
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        ClubGalleryApplication.getInstance().getJobManager().addJobInBackground(MediaMoveRecycleBinTask(ArrayList(items)))
        photos.removeAll(items.toSet())
        if (from == "preview") { fragment.showPreviewBars(); fragment.showListLayout() } else fragment.exitSelectionMode()
        fragment.setRecycleView(fragment.isPortrait)
    }
}
