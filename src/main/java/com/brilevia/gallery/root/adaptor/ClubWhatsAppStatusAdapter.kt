/*
 * Shows saved status media as rows of StatusModel items, each an image loaded from its path with a
 * play icon shown over videos. Glide caches each loaded image on disk and skips the memory cache.
 * Tapping either the image or the play icon reports the row position through
 * clickListener.onItemSelect.
 */
package com.brilevia.gallery.root.adaptor

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.brilevia.gallery.ClubGalleryApplication
import com.brilevia.gallery.R
import com.brilevia.gallery.root.adaptor.holder.ClubWhatsAppStatusHolder
import com.brilevia.gallery.root.app_media.StatusModel
import com.brilevia.gallery.root.club_callback.ClubAdaptorClickListener

class ClubWhatsAppStatusAdapter(
    val arrayList: ArrayList<StatusModel>,
    val clickListener: ClubAdaptorClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.row_whats_app_status, parent, false)
        return ClubWhatsAppStatusHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val whatApptStatusHolder = holder as ClubWhatsAppStatusHolder

        // The play icon is hidden explicitly for non-video rows, so a holder recycled from a video
        // row does not keep it.
        if (arrayList[position].isVideo) {
            whatApptStatusHolder.playImage.visibility = View.VISIBLE
        } else {
            whatApptStatusHolder.playImage.visibility = View.GONE
        }


        // The request is built from ClubGalleryApplication's application context, not the row view's context.
        Glide.with(ClubGalleryApplication.appContext)
            .load(arrayList[position].path)
            .apply(
                RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true)
            )
            .into(whatApptStatusHolder.statusImage)






        // Both listeners capture the position given to this bind and report the same value.
        whatApptStatusHolder.statusImage.setOnClickListener {
            clickListener.onItemSelect(position)
        }
        whatApptStatusHolder.playImage.setOnClickListener {
            clickListener.onItemSelect(position)
        }
    }
}
