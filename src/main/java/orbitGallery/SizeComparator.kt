package orbitGallery

import com.brilevia.gallery.root.adaptor.FolderAlbumsClubAdapter
import com.brilevia.gallery.root.app_media.FolderAlbumsClubData

/** Albums by their number of items, in the adapter's sort order. */
class SizeComparator(private val adapter: FolderAlbumsClubAdapter) : Comparator<FolderAlbumsClubData> {
    override fun compare(a: FolderAlbumsClubData, b: FolderAlbumsClubData): Int {
        val bySize = a.items.size.compareTo(b.items.size)
        return if (DateTitleComparator.isAscending(adapter.sortData)) bySize else -bySize
    }
}
