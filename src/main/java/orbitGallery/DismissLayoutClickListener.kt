/*
 * Chooses its action by the runtime type of target; a target of any other type ignores the click.
 */
package orbitGallery

import android.os.Environment
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import com.brilevia.gallery.R
import com.brilevia.gallery.activity.ClubHomeActivity
import com.brilevia.gallery.activity.fragment.AllPhotoVideoClubClub
import com.brilevia.gallery.activity.fragment.CreateAlbumCopyCallback
import com.brilevia.gallery.activity.fragment.CreateFolderAlbumsClub
import com.brilevia.gallery.root.app_media.allPhotos
import com.brilevia.gallery.root.task.PhotoVideoCopyItemsClubTask
import java.io.File

/**
 * Exit dialog: a tap on its background closes it. All photos: the toolbar's share shares the
 * checked items. New album: "create" copies the checked items into Pictures/<name>.
 */
class DismissLayoutClickListener(private val target: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (target) {
            is ClubHomeActivity -> target.exitDialog?.dismiss()
            is AllPhotoVideoClubClub -> shareMedia(target, allPhotos.filter { target.selectedUris[it.uri] == true })
            is CreateFolderAlbumsClub -> {
                val home = target.activity as ClubHomeActivity
                val name = home.findViewById<AppCompatEditText>(R.id.toolbarCreateAlbumEditText).text.toString()
                // An empty name stops here, so no folder is made and nothing is copied.
                if (name.isEmpty()) return
                // The folder sits in the public Pictures directory; mkdirs does nothing when it
                // already exists, so reusing an album name copies into that existing folder.
                val folder = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), name)
                folder.mkdirs()
                // Items with a null uri are skipped; the rest are kept when selectedUris marks
                // their uri true, in the adapter's order.
                val items = ArrayList(target.photosVideosClubAdapter.items.filter { target.selectedUris[it.uri ?: return@filter false] == true })
                PhotoVideoCopyItemsClubTask(false, home as AppCompatActivity, items, folder.path, "copy", CreateAlbumCopyCallback(target)).execute()
            }
        }
    }
}
