package orbitGallery

import com.brilevia.gallery.root.adaptor.ClubAlbumsAdapter
import java.text.SimpleDateFormat

/** Kind 0 orders albums, kind 1 the items inside one, by date in the adapter's sort order. */
class AlbumDateComparator(format: SimpleDateFormat, private val adapter: ClubAlbumsAdapter, private val kind: Int) : Comparator<Any> {
    private val byDate = DateTitleComparator(format, " ")

    override fun compare(a: Any, b: Any): Int {
        val newestFirst = byDate.compare(a, b)
        return if (DateTitleComparator.isAscending(adapter.sortData)) -newestFirst else newestFirst
    }
}
