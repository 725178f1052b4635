/*
 * Routes a click on a list row to the adapter that owns it, doing something with the row's
 * position. The type chosen at construction decides which adapter class target is cast to. Types 3
 * and 6 pass position to the adapter's clickListener, and type 4 stores it as the selection. Types
 * 5 and 8 send it in a Bundle to the home gallery's showFragment, and type 7 applies the font at
 * that index.
 */
package Gallery

import android.os.Bundle
import android.view.View
import com.brilevia.gallery.activity.ClubHomeGallery
import com.brilevia.gallery.activity.ClubImageEditActivity
import com.brilevia.gallery.adapter.ClubGoogleDriveImageAdapter
import com.brilevia.gallery.adapter.ClubLanguageAdapter
import com.brilevia.gallery.adapter.ClubPhotosPrivateFolderAdapter
import com.brilevia.gallery.adapter.ClubPreviewDrivePageAdapter
import com.brilevia.gallery.adapter.ClubTextStyleAdapter
import com.brilevia.gallery.adapter.ClubVideoPrivateFolderAdapter
import com.brilevia.gallery.methods.ClubFragmentPosition

/**
 * Shared item click handler; [type] selects which adapter [target] is.
 */
class AdapterItemClickListener(
    val position: Int,
    val type: Int,
    val target: Any,
) : View.OnClickListener {
    /**
     * A type outside 3 to 8 matches no branch, so the click does nothing.
     */
    override fun onClick(v: View) {
        // Each type casts target to one class, and a mismatched pair throws ClassCastException.
        when (type) {
            3 -> {
                val adapter = target as ClubGoogleDriveImageAdapter
                adapter.clickListener.onItemClick(position)
            }
            4 -> {
                val adapter = target as ClubLanguageAdapter
                adapter.selectedPosition = position
                // Redrawing every row lets the rows bound with the old and the new
                // selectedPosition both update.
                adapter.notifyDataSetChanged()
            }
            5 -> {
                val adapter = target as ClubPhotosPrivateFolderAdapter
                // Types 5 and 8 both use the key "position". Type 5 also needs the adapter's
                // activity to be a ClubHomeGallery, or the cast throws.
                val bundle = Bundle()
                bundle.putInt("position", position)
                (adapter.activity as ClubHomeGallery).showFragment(ClubFragmentPosition.PRIVATE_FOLDER_PHOTOS, bundle)
            }
            6 -> {
                val adapter = target as ClubPreviewDrivePageAdapter
                adapter.clickListener.onItemClick(position)
            }
            7 -> {
                // fonts[position] throws if position lies outside the adapter's font list.
                val adapter = target as ClubTextStyleAdapter
                (adapter.context as ClubImageEditActivity).setTextFont(adapter.fonts[position])
            }
            8 -> {
                val adapter = target as ClubVideoPrivateFolderAdapter
                val bundle = Bundle()
                bundle.putInt("position", position)
                (adapter.context as ClubHomeGallery).showFragment(ClubFragmentPosition.PRIVATE_FOLDER_VIDEO, bundle)
            }
        }
    }
}
