/*
 * Caches the views of one cell in a photo and video list: the image, a selection overlay with its
 * check box, the main container, and a video strip with duration text.
 */
package com.brilevia.gallery.root.adaptor.holder

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.brilevia.gallery.R

class ClubPhotosVideosListHolder(view: View) : RecyclerView.ViewHolder(view) {
    val imgRowPhotoView = view.findViewById<AppCompatImageView>(R.id.imgRowPhotoView)
    /**
     * These ids are the same ones used by ClubTrashRecycleBinHolder and ClubPickerItemsViewHolder.
     */
    val selectionLayout = view.findViewById<RelativeLayout>(R.id.layoutRowSelection)
    val selectionBox = view.findViewById<AppCompatImageView>(R.id.boxRowSelection)
    val mainLayout = view.findViewById<RelativeLayout>(R.id.layoutRowMain)
    val videoLayout = view.findViewById<LinearLayout>(R.id.layoutRowVideo)
    val duration = view.findViewById<AppCompatTextView>(R.id.txtRowDuration)

}
