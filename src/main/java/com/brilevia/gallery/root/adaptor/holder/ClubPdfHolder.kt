/*
 * Caches a document row's outer layout, its title text and a separate showPdf layout, so binding
 * code reaches all three without new lookups.
 */
package com.brilevia.gallery.root.adaptor.holder

import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.brilevia.gallery.R

class ClubPdfHolder(view: View) : RecyclerView.ViewHolder(view) {

    val row = view.findViewById<RelativeLayout>(R.id.rowLayout)
    val title = view.findViewById<AppCompatTextView>(R.id.pdfTitle)
    val showPdfLayout = view.findViewById<RelativeLayout>(R.id.showPdf)

}
