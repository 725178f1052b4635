/*
 * Holds a status row's image and play icon. Because the types are declared non-null, construction
 * fails at once if either id is missing.
 */
package com.brilevia.gallery.root.adaptor.holder

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.brilevia.gallery.R

class ClubWhatsAppStatusHolder(view: View) : RecyclerView.ViewHolder(view) {

    val statusImage : AppCompatImageView = view.findViewById(R.id.ivRowStatus)

    val playImage: AppCompatImageView = view.findViewById(R.id.ivPlay)

}
