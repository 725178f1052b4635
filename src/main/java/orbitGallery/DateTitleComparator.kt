package orbitGallery

import com.brilevia.gallery.root.adaptor.FolderAlbumsClubAdapter
import com.brilevia.gallery.root.adaptor.MonthsPhotoVideoAdapter
import com.brilevia.gallery.root.adaptor.PhotosVideosClubAdapter
import com.brilevia.gallery.root.adaptor.VideoAdapter
import com.brilevia.gallery.root.adaptor.YearsPhotoVideoAdapter
import com.brilevia.gallery.root.app_media.ClubPhotosVideosData
import com.brilevia.gallery.root.app_media.FolderAlbumsClubData
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Orders media (by the date text in path) or groups (by folderPath, else their first item's date)
 * by that date in the adapter's sort order: " DESC" newest first, " ASC" oldest first. Text the
 * format can't read counts as the oldest date.
 */
class DateTitleComparator(private val format: SimpleDateFormat, private val adapter: Any) : Comparator<Any> {
    override fun compare(a: Any, b: Any): Int {
        val byDate = dateOf(a).compareTo(dateOf(b))
        return if (isAscending(sortOrderOf(adapter))) byDate else -byDate
    }

    private fun dateOf(item: Any): Date = when (item) {
        is ClubPhotosVideosData -> parse(item.path)
        is FolderAlbumsClubData -> parse(item.folderPath).takeIf { it.time != 0L }
            ?: parse(item.items.firstOrNull()?.path ?: "")
        else -> Date(0)
    }

    private fun parse(text: String): Date = try {
        format.parse(text) ?: Date(0)
    } catch (e: ParseException) {
        Date(0)
    }

    companion object {
        @JvmStatic
        fun isAscending(sortOrder: String) = sortOrder.trim().equals("ASC", true)

        @JvmStatic
        fun sortOrderOf(adapter: Any): String = when (adapter) {
            is MonthsPhotoVideoAdapter -> adapter.sortData
            is YearsPhotoVideoAdapter -> adapter.sortOrder
            is PhotosVideosClubAdapter -> adapter.sortData
            is VideoAdapter -> adapter.sortData
            is FolderAlbumsClubAdapter -> adapter.sortData
            else -> " DESC"
        }
    }
}
