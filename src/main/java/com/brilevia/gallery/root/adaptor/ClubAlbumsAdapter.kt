/*
 * Shows album folders as square thumbnail cells and tracks selection in `checkState`, keyed by
 * `folderPath`. Construction copies the shared `folderAlbums` list without the "Camera" folder. It
 * then sorts by date, size or name according to `sortByFile` and moves selected albums to the
 * front. Binding fills in `checkState` and shows the selection overlay. `refreshCheckedCount`
 * counts the checked folders, redraws and reports the count to `clickListener`. Clicks and long
 * clicks go to `AlbumClickListener` and `AlbumLongClickListener`, which receive the adapter, the
 * position and the holder.
 */
package com.brilevia.gallery.root.adaptor

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brilevia.gallery.R
import com.brilevia.gallery.root.adaptor.holder.ClubAlbumsHolder
import com.brilevia.gallery.root.app_media.FolderAlbumsClubData
import com.brilevia.gallery.root.club_callback.ClubAdaptorClickListener
import com.brilevia.gallery.root.practicality.loadImage
import orbitGallery.AlbumClickListener
import orbitGallery.AlbumDateComparator
import orbitGallery.AlbumLongClickListener
import orbitGallery.AlbumNameComparator
import orbitGallery.AlbumSizeComparator
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Locale

class ClubAlbumsAdapter(
    val thumbnailSize: Int,
    sortData: String,
    sortByFile: String,
    val checkState: @JvmSuppressWildcards HashMap<String, Boolean>,
    val clickListener: ClubAdaptorClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Only `setFolders` adds to this list, and it never clears it, so a second call appends to the
     * entries already present.
     */
    var folderAlbums = ArrayList<FolderAlbumsClubData>()
    val sortData: String
    val sortByFile: String
    /**
     * Set true in `onBindViewHolder` when a bound folder is checked; cleared only by
     * `refreshCheckedCount` when it finds no selection.
     */
    var anyChecked = false

    init {
        this.sortData = sortData
        this.sortByFile = sortByFile
        // This must come after the two assignments, because `setFolders` reads `sortByFile`.
        setFolders(com.brilevia.gallery.root.app_media.folderAlbums, false)
    }

    /**
     * Counts folders whose `checkState` entry is true; a missing entry counts as unselected. For
     * example, entries true, false and missing give 1. Any exception is printed, and the count
     * reached so far is kept.
     */
    fun refreshCheckedCount() {
        var sizeSelected = 0
        try {
            var i = 0
            val size: Int = folderAlbums.size - 1

            while (i <= size) {

                if (checkState.containsKey(folderAlbums.get(i).folderPath)) {
                    // `checkNotNull` throws `IllegalStateException` on a null value; the last
                    // catch absorbs it and ends the loop early.
                    if (checkNotNull(checkState.get(folderAlbums.get(i).folderPath))) {
                        sizeSelected += 1
                    }
                }
                ++i
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (er1: IndexOutOfBoundsException) {
            er1.printStackTrace()
        } catch (er2: Exception) {
            er2.printStackTrace()
        }

        // Only clears the flag; a nonzero count leaves `anyChecked` as binding set it.
        if (sizeSelected == 0) {
            anyChecked = false
        }
        notifyDataSetChanged()
        // The listener receives the count after a full redraw has been requested.
        clickListener.onItemClick(sizeSelected)

    }

    fun setFolders(mFolderAlbumsClubList: ArrayList<FolderAlbumsClubData>, notify: Boolean) {
        for (si in mFolderAlbumsClubList) {
            // Skips any folder whose path equals "Camera" in any letter case.
            if (!si.folderPath.equals(
                    "Camera",
                    ignoreCase = true
                )
            ) {
                folderAlbums.add(si)
            }
        }

        // "DATE" sorts the albums with mode 0 and the items inside each album with mode 1, sharing
        // one date format. "SIZE" sorts by size, and any other value falls back to sorting by
        // name.
        if (sortByFile == "DATE") {

            val fmt = SimpleDateFormat("dd MMMM yyyy", Locale.getDefault())
            folderAlbums.sortWith(
                AlbumDateComparator(
                    fmt,
                    this,
                    0
                )
            )
            for (fm in folderAlbums) {
                fm.items.sortWith(
                    AlbumDateComparator(
                        fmt,
                        this,
                        1
                    )
                )
            }
        }
        else if (sortByFile == "SIZE") {
            folderAlbums.sortWith(AlbumSizeComparator(this))

        } else {
            folderAlbums.sortWith(AlbumNameComparator(this))

        }

        // Selected albums are moved to the front, keeping their order
        var lastSelected = 0
        var i = 0
        for (get in folderAlbums) {
            if (get.isSelected) {
                // `Collections.swap` only uses `set`, so the running for-each is not invalidated.
                // Example: with flags A=F, B=T, C=F, D=T, the swaps (0,1) and (1,3) give B, D, C,
                // A, so unselected albums may change order.
                Collections.swap(folderAlbums, lastSelected, i)
                lastSelected += 1
            }
            i += 1
        }

        // `init` passes false; later callers pass true to redraw.
        if (notify) {
            notifyDataSetChanged()
        }
    }


    override fun getItemCount(): Int = folderAlbums.size

    /**
     * After binding, every shown folder has a `checkState` entry; folders without one are recorded
     * as false.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ClubAlbumsHolder).apply {
            if (folderAlbums[position].items.isNotEmpty()) {
                // The first item serves as the cover; an empty album loads no image.
                folderAlbums[position].items[0].uri.loadImage(imgFolderRow)
            }
            if (checkState.containsKey(folderAlbums.get(position).folderPath)) {
                if (checkNotNull(checkState.get(folderAlbums.get(position).folderPath))) {
                    checkState.put(folderAlbums.get(position).folderPath, true)
                    selectionLayout.visibility = View.VISIBLE
                    anyChecked = true
                } else {
                    checkState.put(folderAlbums.get(position).folderPath, false)
                    selectionLayout.visibility = View.GONE
                }
            } else {
                checkState.put(folderAlbums.get(position).folderPath, false)
                selectionLayout.visibility = View.GONE
            }
            folderName.text = folderAlbums[position].folderPath
            folderSize.text = "${folderAlbums[position].items.size} items"
            // Both listeners capture the position at bind time together with the holder.
            imgFolderRow.setOnClickListener(AlbumClickListener(this@ClubAlbumsAdapter, position, this))
            imgFolderRow.setOnLongClickListener(AlbumLongClickListener(this@ClubAlbumsAdapter, position, this))
        }
    }


    /**
     * Each cell is a square of `thumbnailSize` pixels per side.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ClubAlbumsHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.row_albums, parent, false)
        ).apply {
            rowContainer.layoutParams.height = thumbnailSize
            rowContainer.layoutParams.width = thumbnailSize
        }
    }

}
