/*
 * Lists PDF documents from `pdfDocument` as square cells, showing each title with ".pdf" appended.
 * Row taps go to `PositionClickListener` with the adapter and the position.
 */
package com.brilevia.gallery.root.adaptor

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brilevia.gallery.R
import com.brilevia.gallery.root.adaptor.holder.ClubPdfHolder
import com.brilevia.gallery.root.app_media.ModelPdf
import com.brilevia.gallery.root.club_callback.ClubAdaptorClickListener
import orbitGallery.PositionClickListener

class ClubPdfAdapter(
    val thumbnailSize: Int,
    val pdfDocument: ArrayList<ModelPdf>,
    val clickListener: ClubAdaptorClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int = pdfDocument.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ClubPdfHolder).apply {
            title.text = pdfDocument[position].title + ".pdf"
            showPdfLayout.setOnClickListener(PositionClickListener(this@ClubPdfAdapter, position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ClubPdfHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_pdf, parent, false)).apply {
            // Integer division rounds down; for example, a `thumbnailSize` of 250 gives 83-pixel
            // sides.
            row.layoutParams.height = thumbnailSize/3
            row.layoutParams.width = thumbnailSize/3
        }
    }


}
