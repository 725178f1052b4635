/*
 * One listener class serves several adapters and a dialog, and the runtime type of adapter picks
 * the branch; any other type does nothing. For the media and album adapters, checkState maps an
 * item's key (its uri, or an album's folderPath) to whether it is checked. While any value is
 * true, a tap toggles this item and refreshes the adapter's counts or header; otherwise the tap
 * goes to the adapter's clickListener.
 */
package orbitGallery

import android.app.Dialog
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import com.brilevia.gallery.R
import com.brilevia.gallery.activity.fragment.ClubPdfFragment
import com.brilevia.gallery.root.adaptor.ClubAlbumsAdapter
import com.brilevia.gallery.root.adaptor.FolderAlbumsClubAdapter
import com.brilevia.gallery.root.adaptor.PhotosVideosClubAdapter
import com.brilevia.gallery.root.adaptor.VideoAdapter

/**
 * A tap on an item: while items are checked it checks or unchecks this one, else it opens it (onItemSelect).
 * The PDF password dialog's "open" (dialog, position, fragment): opens the document with the typed password.
 */
class AlbumClickListener(private val adapter: Any, private val position: Int, private val holder: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (adapter) {
            is Dialog -> {
                // In this branch, holder must be a ClubPdfFragment or the cast throws. The
                // password is read from the dialog's edtPassword, and PasswordOpenRunnable runs at
                // once on this thread.
                adapter.dismiss()
                PasswordOpenRunnable(holder as ClubPdfFragment, position,
                    adapter.findViewById<AppCompatEditText>(R.id.edtPassword).text.toString()).run()
            }
            is PhotosVideosClubAdapter -> {
                // An item without a uri is ignored: it is neither toggled nor opened.
                val uri = adapter.items[position].uri ?: return
                if (adapter.checkState.containsValue(true)) {
                    // A missing entry counts as unchecked, so the first tap stores true.
                    // Unchecking stores false, so once the last checked item is unchecked, the
                    // next tap opens an item.
                    adapter.checkState[uri] = adapter.checkState[uri] != true
                    adapter.updateHeaderState(adapter.items[position].path)
                } else adapter.clickListener.onItemSelect(position)
            }
            is VideoAdapter -> {
                val uri = adapter.items[position].uri ?: return
                if (adapter.checkState.containsValue(true)) {
                    adapter.checkState[uri] = adapter.checkState[uri] != true
                    adapter.updateFolderState(adapter.items[position].path)
                } else adapter.clickListener.onItemSelect(position)
            }
            is ClubAlbumsAdapter -> {
                // Albums are keyed by folderPath. This adapter redraws only this row before
                // recounting.
                val key = adapter.folderAlbums[position].folderPath
                if (adapter.checkState.containsValue(true)) {
                    adapter.checkState[key] = adapter.checkState[key] != true
                    adapter.notifyItemChanged(position)
                    adapter.refreshCheckedCount()
                } else adapter.clickListener.onItemSelect(position)
            }
            is FolderAlbumsClubAdapter -> {
                val key = adapter.albums[position].folderPath
                if (adapter.checkState.containsValue(true)) {
                    adapter.checkState[key] = adapter.checkState[key] != true
                    adapter.updateSelectionCount()
                } else adapter.clickListener.onItemSelect(position)
            }
        }
    }
}
