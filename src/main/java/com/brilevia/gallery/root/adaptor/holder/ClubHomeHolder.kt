/*
 * Keeps the single title text view of a home-list row, looked up once when the holder is created.
 */
package com.brilevia.gallery.root.adaptor.holder

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.brilevia.gallery.R

class ClubHomeHolder(view: View) : RecyclerView.ViewHolder(view) {
    val title = view.findViewById<AppCompatTextView>(R.id.homeTitle)
}
