/*
 * Lists media folders so the user can pick one. The rows come from a copy of the shared
 * folderAlbums list, made when the adapter is built. Each row shows the folder's first item as its
 * cover and its folderPath as the label. Tapping a row passes its adapter position to
 * clickListener.onItemSelect.
 */
package com.brilevia.gallery.root.adaptor

import com.bumptech.glide.Glide
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brilevia.gallery.R
import com.brilevia.gallery.root.adaptor.holder.ClubPickerFolderHolder
import com.brilevia.gallery.root.app_media.FolderAlbumsClubData
import com.brilevia.gallery.root.app_media.folderAlbums
import com.brilevia.gallery.root.club_callback.ClubAdaptorClickListener
import com.brilevia.gallery.root.practicality.loadImage

class ClubPickerFolderAdapter(
    val clickListener: ClubAdaptorClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var folders = ArrayList<FolderAlbumsClubData>()

    init {
        // The list is copied once, so folders added to or removed from folderAlbums afterwards do
        // not appear here.
        folders = ArrayList(folderAlbums)
    }


    override fun getItemCount(): Int {
        return folders.size
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val pickerFolderHolder = holder as ClubPickerFolderHolder
        if (folders[position].items.size > 0) {
            loadImage(
                folders[position].items[0].uri,
                pickerFolderHolder.folderImage
            )
        } else {
            // An empty folder cancels any pending Glide load and clears the drawable, so a
            // recycled row does not keep another folder's cover.
            Glide.with(pickerFolderHolder.folderImage.context).clear(pickerFolderHolder.folderImage)
            pickerFolderHolder.folderImage.setImageDrawable(null)
        }
        pickerFolderHolder.folderName.text = folders[position].folderPath

        pickerFolderHolder.fileRow.setOnClickListener {
            clickListener.onItemSelect(position)
        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.row_club_picker, parent, false)
        return ClubPickerFolderHolder(view)
    }
}
