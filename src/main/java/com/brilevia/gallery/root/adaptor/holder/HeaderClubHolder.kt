/*
 * Caches a section header row: a check image, the header text and a date-header layout, each
 * looked up once when the holder is created.
 */
package com.brilevia.gallery.root.adaptor.holder

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.brilevia.gallery.R

class HeaderClubHolder(view: View) : RecyclerView.ViewHolder(view) {

    val checkImage = view.findViewById<AppCompatImageView>(R.id.imgRowCheck)
    val header = view.findViewById<AppCompatTextView>(R.id.txtRowHeader)
    val dateHeader = view.findViewById<LinearLayout>(R.id.layoutDateHeader)

}
