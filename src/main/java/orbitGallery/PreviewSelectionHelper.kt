package orbitGallery

import androidx.viewpager.widget.ViewPager
import com.brilevia.gallery.root.app_media.ClubPhotosVideosData

/** The item that the preview shows, as the selection of the preview; returns how many were taken. */
object PreviewSelectionHelper {
    @JvmStatic
    fun getSelectedItems(pager: ViewPager, shown: List<ClubPhotosVideosData>, out: ArrayList<ClubPhotosVideosData>): Int {
        shown.getOrNull(pager.currentItem)?.let { out.add(it) }
        return out.size
    }
}
