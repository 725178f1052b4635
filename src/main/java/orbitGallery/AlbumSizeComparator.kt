package orbitGallery

import com.brilevia.gallery.root.adaptor.ClubAlbumsAdapter
import com.brilevia.gallery.root.app_media.FolderAlbumsClubData

/** Albums by their number of items, in the adapter's sort order. */
class AlbumSizeComparator(private val adapter: ClubAlbumsAdapter) : Comparator<FolderAlbumsClubData> {
    override fun compare(a: FolderAlbumsClubData, b: FolderAlbumsClubData): Int {
        val bySize = a.items.size.compareTo(b.items.size)
        return if (DateTitleComparator.isAscending(adapter.sortData)) bySize else -bySize
    }
}
