/*
 * Lists WhatsApp status photos from the shared statuses list in a two-column vertical grid.
 * Picking a cell opens the preview activity for that position.
 */
package com.brilevia.gallery.activity.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brilevia.gallery.R
import com.brilevia.gallery.activity.WhatsAppStatusPreviewActivity
import com.brilevia.gallery.root.adaptor.ClubWhatsAppStatusAdapter
import com.brilevia.gallery.root.adaptor.enabled
import com.brilevia.gallery.root.app_media.statuses
import com.brilevia.gallery.root.club_callback.ClubAdaptorClickListener

class WhatsAppStatusImagesFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_whats_app_status, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The empty-state layout and its subtitle are set only here at view creation. This
        // fragment does not refresh them on resume.
        if (statuses.size == 0) {
            requireView().findViewById<RelativeLayout>(R.id.layoutImageNotFound).visibility =
                View.VISIBLE
            requireView().findViewById<AppCompatTextView>(R.id.txtSub)
                .setText("WhatsApp Status Photo are show here.")
        }
        // Two columns, vertical scrolling, not reversed.
        requireView().findViewById<RecyclerView>(R.id.rvStatusList).layoutManager =
            GridLayoutManager(context, 2, RecyclerView.VERTICAL, false)

        requireView().findViewById<RecyclerView>(R.id.rvStatusList).adapter =
            ClubWhatsAppStatusAdapter(statuses, object : ClubAdaptorClickListener {
                // Plain clicks and long clicks do nothing; only onItemSelect opens a preview.
                override fun onItemClick(pos: Int) {

                }

                override fun onItemSelect(pos: Int) {
                    // Setting the shared enabled flag lets the preview fragment's onResume build
                    // its video player.
                    enabled = true
                    // Sends the grid position within statuses and the integer code 0 under
                    // "isVideo". The video grid sends 1 and the saved grid sends 2 for the same
                    // extra.
                    startActivity(
                        Intent(requireActivity(), WhatsAppStatusPreviewActivity::class.java)
                            .putExtra("int_position", pos)
                            .putExtra("isVideo", 0)
                    )
                }

                override fun onItemLongClick(pos: Int) {

                }
            })
    }
}
