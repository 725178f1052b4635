package orbitGallery

import android.view.View
import com.brilevia.gallery.root.adaptor.ClubAlbumsAdapter
import com.brilevia.gallery.root.adaptor.FolderAlbumsClubAdapter
import com.brilevia.gallery.root.adaptor.PhotosVideosClubAdapter
import com.brilevia.gallery.root.adaptor.VideoAdapter

/** A tap on an item: while items are checked it checks or unchecks this one, else it opens it (onItemSelect). */
class AlbumClickListener(private val adapter: Any, private val position: Int, private val holder: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (adapter) {
            is PhotosVideosClubAdapter -> {
                val uri = adapter.items[position].uri ?: return
                if (adapter.checkState.containsValue(true)) {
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
