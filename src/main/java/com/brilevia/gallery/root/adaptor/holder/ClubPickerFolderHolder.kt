/*
 * Caches a picker folder row: the folder image, its name and the enclosing row layout, each found
 * once per holder.
 */
package com.brilevia.gallery.root.adaptor.holder

import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.brilevia.gallery.R

class ClubPickerFolderHolder(view: View) : RecyclerView.ViewHolder(view) {

    val folderImage = view.findViewById<AppCompatImageView>(R.id.imgFolderRow)
    val folderName = view.findViewById<AppCompatTextView>(R.id.txtFolderName)
    /**
     * layoutFileExRow is the same id that ClubFileExploreHolder stores as fileRow.
     */
    val fileRow = view.findViewById<RelativeLayout>(R.id.layoutFileExRow)

}
