/*
 * Caches the child views of one album row so a RecyclerView adapter can bind a folder's thumbnail,
 * name, size, container and selection overlay without searching the layout on every bind. Property
 * initializers and init blocks run in source order during construction, so each lookup happens
 * once per inflated row.
 */
package com.brilevia.gallery.root.adaptor.holder

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.brilevia.gallery.R

class ClubAlbumsHolder(view: View) : RecyclerView.ViewHolder(view) {

    init {
        // Looked up but not kept
        val mainLayout = view.findViewById<LinearLayout>(R.id.mainLayout)
    }

    var rowContainer = view.findViewById<RelativeLayout>(R.id.layoutRowContainer)

    var imgFolderRow = view.findViewById<AppCompatImageView>(R.id.imgFolderRow)

    init {
        // Looked up but not kept
        val pinImage = view.findViewById<AppCompatImageView>(R.id.actionPin)
    }

    var selectionLayout = view.findViewById<RelativeLayout>(R.id.layoutSelection)

    init {
        // Looked up but not kept
        val checkUncheckImage = view.findViewById<AppCompatImageView>(R.id.checkUncheckImg)
        val footerLayout = view.findViewById<LinearLayout>(R.id.layoutFooter)
    }

    /**
     * If the inflated layout lacks these ids, findViewById returns null, so these fields hold null
     * rather than throwing.
     */
    var folderName = view.findViewById<AppCompatTextView>(R.id.txtFolderName)
    var folderSize = view.findViewById<AppCompatTextView>(R.id.txtFolderSize)

}
