/*
 * Caches a recycle-bin grid cell: the photo, selection overlay and box, main container, video
 * strip with duration, and a text view for a day count.
 */
package com.brilevia.gallery.root.adaptor.holder

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.brilevia.gallery.R

class ClubTrashRecycleBinHolder(view: View) : RecyclerView.ViewHolder(view) {
    val photoImage = view.findViewById<AppCompatImageView>(R.id.imgRowPhotoView)
    val selectionLayout = view.findViewById<RelativeLayout>(R.id.layoutRowSelection)
    val selectionBox = view.findViewById<AppCompatImageView>(R.id.boxRowSelection)
    val mainLayout = view.findViewById<RelativeLayout>(R.id.layoutRowMain)
    val videoLayout = view.findViewById<LinearLayout>(R.id.layoutRowVideo)
    val duration = view.findViewById<AppCompatTextView>(R.id.txtRowDuration)
    /**
     * daysCount is the only view here that ClubPhotosVideosListHolder does not have; the other ids
     * match it.
     */
    val daysCount = view.findViewById<AppCompatTextView>(R.id.txtCountDays)

}
