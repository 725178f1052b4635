/*
 * A long press always stores true rather than toggling, so an album that is already checked stays
 * checked; the adapter is then refreshed and clickListener.onItemLongClick is called. It returns
 * true for every adapter type, so the press is consumed and no click follows it.
 */
package orbitGallery

import android.view.View
import com.brilevia.gallery.root.adaptor.ClubAlbumsAdapter
import com.brilevia.gallery.root.adaptor.FolderAlbumsClubAdapter

/** A long press on an album checks it. */
class AlbumLongClickListener(private val adapter: Any, private val position: Int, private val holder: Any) : View.OnLongClickListener {
    override fun onLongClick(view: View?): Boolean {
        when (adapter) {
            is ClubAlbumsAdapter -> {
                adapter.checkState[adapter.folderAlbums[position].folderPath] = true
                adapter.notifyItemChanged(position)
                adapter.refreshCheckedCount()
                adapter.clickListener.onItemLongClick(position)
            }
            is FolderAlbumsClubAdapter -> {
                adapter.checkState[adapter.albums[position].folderPath] = true
                adapter.updateSelectionCount()
                adapter.clickListener.onItemLongClick(position)
            }
        }
        return true
    }
}
