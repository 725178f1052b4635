/*
 * A long press on a grid item starts selection mode. The item is marked checked by its uri, the
 * checkboxes are shown, its date header's check state is refreshed, and the adapter's click
 * listener is told.
 */
package orbitGallery

import android.view.View
import com.brilevia.gallery.root.adaptor.PhotosVideosClubAdapter
import com.brilevia.gallery.root.adaptor.VideoAdapter

/** A long press checks the item and starts a drag selection from it (onItemLongClick). */
class ItemLongClickListener(private val adapter: Any, private val position: Int) : View.OnLongClickListener {
    override fun onLongClick(view: View?): Boolean {
        when (adapter) {
            is PhotosVideosClubAdapter -> {
                // An item without a uri returns false, so the press is not consumed and nothing is
                // checked.
                adapter.checkState[adapter.items[position].uri ?: return false] = true
                adapter.showCheckboxes = true
                adapter.updateHeaderState(adapter.items[position].path)
                adapter.clickListener.onItemLongClick(position)
            }
            is VideoAdapter -> {
                adapter.checkState[adapter.items[position].uri ?: return false] = true
                adapter.checkMode = true
                adapter.updateFolderState(adapter.items[position].path)
                adapter.clickListener.onItemLongClick(position)
            }
        }
        // Any other adapter type reaches here too and consumes the press.
        return true
    }
}
