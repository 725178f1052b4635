/*
 * Sends the confirmed videos to the recycle bin in the background and drops them from the shared
 * videos list before refreshing the album.
 */
package orbitGallery

import android.app.Dialog
import android.view.View
import com.brilevia.gallery.ClubGalleryApplication
import com.brilevia.gallery.activity.fragment.VideoClubFragment
import com.brilevia.gallery.root.app_media.ClubPhotosVideosData
import com.brilevia.gallery.root.app_media.videos
import com.brilevia.gallery.root.task.MediaMoveRecycleBinTask

/** Videos: the delete dialog's "yes" sends the videos to the recycle bin and shows the list without them. */
class ConfirmListener(
    private val items: ArrayList<ClubPhotosVideosData>,
    private val fragment: VideoClubFragment,
    private val dialog: Dialog,
    private val from: String
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        // The job gets its own ArrayList copy of items.
        ClubGalleryApplication.getInstance().getJobManager().addJobInBackground(MediaMoveRecycleBinTask(ArrayList(items)))
        videos.removeAll(items.toSet())
        // Only the main list's multi-select needs clearing; from any other source the selection is
        // left as it is.
        if (from == "main") fragment.clearSelection()
        fragment.refreshAlbum()
    }
}
