/*
 * Caches the views of one folder-album row: the outer and row layouts, folder thumbnail, pin icon,
 * selection overlay, and the name and size text. Unlike ClubAlbumsHolder, it keeps mainLayout and
 * pinImage as fields, so binding code can reach them directly.
 */
package com.brilevia.gallery.root.adaptor.holder

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.brilevia.gallery.R

class FolderAlbumsClubHolder(view: View) : RecyclerView.ViewHolder(view) {

    var mainLayout = view.findViewById<LinearLayout>(R.id.mainLayout)

    var rowContainer = view.findViewById<RelativeLayout>(R.id.layoutRowContainer)

    var folderImage = view.findViewById<AppCompatImageView>(R.id.imgFolderRow)
    var pinImage = view.findViewById<AppCompatImageView>(R.id.actionPin)
    /**
     * All fields are var, so they can be reassigned after construction, but each lookup runs only
     * once.
     */
    var selectionLayout = view.findViewById<RelativeLayout>(R.id.layoutSelection)

    init {
        // Looked up but not kept
        val checkUncheckImage = view.findViewById<AppCompatImageView>(R.id.checkUncheckImg)
        val footerLayout = view.findViewById<LinearLayout>(R.id.layoutFooter)
    }

    var folderName = view.findViewById<AppCompatTextView>(R.id.txtFolderName)
    var folderSize = view.findViewById<AppCompatTextView>(R.id.txtFolderSize)

}
