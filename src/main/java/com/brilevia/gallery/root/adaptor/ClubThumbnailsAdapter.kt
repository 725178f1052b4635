/*
 * Shows a strip of filter preview thumbnails built from ThumbnailItem entries, each with its
 * bitmap and its filterName label. selectedPosition marks one entry, starting at 0: that entry's
 * label is white and every other label is gray. Tapping a thumbnail moves the mark to that
 * position and redraws all rows, so the old and new labels swap colors.
 */
package com.brilevia.gallery.root.adaptor

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brilevia.gallery.R
import com.brilevia.gallery.root.adaptor.holder.ClubThumbnailsHolder
import com.zomato.photofilters.utils.ThumbnailItem

class ClubThumbnailsAdapter() : RecyclerView.Adapter<ClubThumbnailsHolder>() {

    private var mThumbnailItemList: MutableList<ThumbnailItem>? = null
    var selectedPosition = 0


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClubThumbnailsHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.filter_club_thumbnail_item, parent, false)
        return ClubThumbnailsHolder(view)
    }

    override fun onBindViewHolder(holder: ClubThumbnailsHolder, position: Int) {
        val thumbnailItem = mThumbnailItemList!![position]
        // The image and label are set on every bind, so a recycled holder keeps neither from its old row.
        holder.thumbnailImage.setImageBitmap(thumbnailItem.image)
        holder.thumbnailImage.setOnClickListener(AlbumClickListener(thumbnailItem, position))
        holder.filterLabel!!.text = thumbnailItem.filterName

        if (selectedPosition == position) {
            holder.filterLabel.setTextColor(Color.WHITE)
        } else {
            holder.filterLabel.setTextColor(Color.GRAY)
        }

    }

    /**
     * Reads the list with !!, so both the count and each bind require mThumbnailItemList to hold a
     * list rather than null.
     */
    override fun getItemCount(): Int = mThumbnailItemList!!.size


    inner class AlbumClickListener(
        private val thumbnailItem: ThumbnailItem,
        private val position: Int
    ) : View.OnClickListener {
        override fun onClick(view: View?) {
            selectedPosition = position
            notifyDataSetChanged()



        }
    }
}
