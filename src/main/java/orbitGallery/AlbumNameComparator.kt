package orbitGallery

import com.brilevia.gallery.root.adaptor.ClubAlbumsAdapter
import com.brilevia.gallery.root.app_media.FolderAlbumsClubData

/** Albums by name, ignoring case, in the adapter's sort order. */
class AlbumNameComparator(private val adapter: ClubAlbumsAdapter) : Comparator<FolderAlbumsClubData> {
    /**
     * Compares folderPath ignoring case. For example, "a/x" sorts before "B/y" in ascending order
     * and after it otherwise, by negation.
     */
    override fun compare(a: FolderAlbumsClubData, b: FolderAlbumsClubData): Int {
        val byName = a.folderPath.compareTo(b.folderPath, true)
        return if (DateTitleComparator.isAscending(adapter.sortData)) byName else -byName
    }
}
