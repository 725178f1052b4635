package orbitGallery

import android.view.View
import com.brilevia.gallery.root.adaptor.ClubFileExploreAdapter
import com.brilevia.gallery.root.adaptor.ClubPdfAdapter
import com.brilevia.gallery.root.adaptor.MonthsPhotoVideoAdapter
import com.brilevia.gallery.root.adaptor.PhotosVideosClubAdapter
import com.brilevia.gallery.root.adaptor.VideoAdapter
import com.brilevia.gallery.root.adaptor.YearsPhotoVideoAdapter

/**
 * A tap on a row that stands for a group: a month or year, or a PDF, opens (onItemSelect), a folder of
 * the file explorer is chosen (onItemSelect); a date header
 * checks all of that date's items, or unchecks them when all were checked.
 */
class PositionClickListener(private val adapter: Any, private val position: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (adapter) {
            is MonthsPhotoVideoAdapter -> adapter.clickListener.onItemSelect(position)
            is ClubPdfAdapter -> adapter.clickListener.onItemSelect(position)
            is YearsPhotoVideoAdapter -> adapter.clickListener.onItemSelect(position)
            is ClubFileExploreAdapter -> adapter.clickListener.onItemSelect(position)
            is PhotosVideosClubAdapter -> {
                val date = adapter.items[position].path
                val check = adapter.checkStateFolder[date] != true
                adapter.items.filter { it.path == date && it.uri != null }.forEach { adapter.checkState[it.uri!!] = check }
                adapter.showCheckboxes = true
                adapter.updateHeaderState(date)
            }
            is VideoAdapter -> {
                val date = adapter.items[position].path
                val check = adapter.checkStateFolder[date] != true
                adapter.items.filter { it.path == date && it.uri != null }.forEach { adapter.checkState[it.uri!!] = check }
                adapter.checkMode = true
                adapter.updateFolderState(date)
            }
        }
    }
}
