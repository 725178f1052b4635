/*
 * Caches a month tile: the main container, a cover image and the month title text. layoutRowMain
 * is the same id used by the photo and picker cells.
 */
package com.brilevia.gallery.root.adaptor.holder

import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.brilevia.gallery.R

class MonthsPhotoVideoHolder(view: View) : RecyclerView.ViewHolder(view) {
    val mainLayout = view.findViewById<RelativeLayout>(R.id.layoutRowMain)
    val rowMonthView = view.findViewById<AppCompatImageView>(R.id.rowMonthView)
    val monthTitle = view.findViewById<AppCompatTextView>(R.id.rowMonthTitle)

}
