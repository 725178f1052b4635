/*
 * Lists the shared `folderAlbums` as folders to pick, copying the list once at construction so
 * later changes to the shared list do not show. Below Android 11 it inserts a first row with no
 * items titled `createFolderLabel`. Binding draws that row with the create-folder layout and draws
 * other rows as cards with a cover image. Row taps go to `PositionClickListener` with the adapter
 * and the position.
 */
package com.brilevia.gallery.root.adaptor

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brilevia.gallery.R
import com.brilevia.gallery.root.adaptor.holder.ClubFileExploreHolder
import com.brilevia.gallery.root.app_media.FolderAlbumsClubData
import com.brilevia.gallery.root.app_media.folderAlbums
import com.brilevia.gallery.root.club_callback.ClubAdaptorClickListener
import com.brilevia.gallery.root.practicality.loadImage
import orbitGallery.PositionClickListener

class ClubFileExploreAdapter(
    createFolderLabel: String,
    val clickListener: ClubAdaptorClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var folders = ArrayList<FolderAlbumsClubData>()

    init {
        // The list is new, but its `FolderAlbumsClubData` elements are the same objects as in
        // `folderAlbums`.
        folders = ArrayList(folderAlbums)
        // Below Android 11 the first row offers creating a new folder
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            val createFolderRow = FolderAlbumsClubData()
            createFolderRow.isSelected = false
            createFolderRow.items = ArrayList()
            createFolderRow.folderPath = createFolderLabel
            folders.add(0, createFolderRow)
        }
    }

    override fun getItemCount(): Int = folders.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ClubFileExploreHolder).apply {
            val folderTitle = folders[position].folderPath
            // The create row is recognized only at position 0 and only when its title equals the
            // `create_folder` string. A `createFolderLabel` with other text renders as a normal
            // card. If `resources` is null, the comparison is false.
            if (folderTitle == itemView.resources?.getString(R.string.create_folder) && position == 0) {
                createFolderRow.visibility = View.VISIBLE
                card.visibility = View.GONE
                folderImage.setImageResource(R.drawable.ic_folder)
            } else {
                createFolderRow.visibility = View.GONE
                card.visibility = View.VISIBLE
                // A folder with no items loads no cover image.
                if (folders[position].items.isNotEmpty()) {
                    folders[position].items[0].uri.loadImage(folderImage)
                }
            }

            // Set for both kinds of row, so the create row shows its label here.
            folderName.text = folders[position].folderPath
            fileRow.setOnClickListener(PositionClickListener(this@ClubFileExploreAdapter, position))
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ClubFileExploreHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_club_file_explore, parent, false))
    }

}
