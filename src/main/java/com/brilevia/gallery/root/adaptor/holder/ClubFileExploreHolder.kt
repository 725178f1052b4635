/*
 * Holds the views of a file-explorer row: a create-folder row, a card, and a file row with a
 * folder icon and name, each found once when the holder is built.
 */
package com.brilevia.gallery.root.adaptor.holder

import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.brilevia.gallery.R

class ClubFileExploreHolder(view: View) : RecyclerView.ViewHolder(view) {

    var createFolderRow = view.findViewById<RelativeLayout>(R.id.layoutRowCreateFolder)

    var card = view.findViewById<CardView>(R.id.layoutCard)

    var fileRow = view.findViewById<RelativeLayout>(R.id.layoutFileExRow)
    /**
     * Uses the same imgFolderRow and txtFolderName ids as the album holders.
     */
    var folderImage = view.findViewById<AppCompatImageView>(R.id.imgFolderRow)
    var folderName = view.findViewById<AppCompatTextView>(R.id.txtFolderName)

}
