/*
 * Holds the image and the label of one filter thumbnail.
 */
package com.brilevia.gallery.root.adaptor.holder

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.brilevia.gallery.R

class ClubThumbnailsHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Because of the explicit non-null types, construction throws if either id is missing instead
     * of storing null.
     */
    val thumbnailImage: AppCompatImageView = view.findViewById(R.id.thumbnail)
    val filterLabel: AppCompatTextView = view.findViewById(R.id.filterName)
}
