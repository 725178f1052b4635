/*
 * Caches the views of one picker grid cell: main container, photo, selection overlay, and a video
 * strip with duration text. Property initializers and the init blocks between them run top to
 * bottom during construction.
 */
package com.brilevia.gallery.root.adaptor.holder

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.brilevia.gallery.R

class ClubPickerItemsViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val mainLayout = view.findViewById<RelativeLayout>(R.id.layoutRowMain)
    /**
     * Stored as photoImage here, while ClubPhotosVideosListHolder stores the same id as
     * imgRowPhotoView.
     */
    val photoImage = view.findViewById<AppCompatImageView>(R.id.imgRowPhotoView)
    val selectionLayout = view.findViewById<RelativeLayout>(R.id.layoutRowSelection)

    init {
        // Looked up but not kept
        val selectionBox = view.findViewById<AppCompatImageView>(R.id.boxRowSelection)
    }

    val videoLayout = view.findViewById<LinearLayout>(R.id.layoutRowVideo)
    val duration = view.findViewById<AppCompatTextView>(R.id.txtRowDuration)

    init {
        // Looked up but not kept
        val playImage = view.findViewById<AppCompatImageView>(R.id.imgplay)
    }

}
