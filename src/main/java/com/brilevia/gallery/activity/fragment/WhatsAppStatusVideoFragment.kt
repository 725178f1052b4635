/*
 * Lists WhatsApp status videos from the shared statusVideos list in a two-column vertical grid.
 * Picking a cell opens the preview activity with the integer code 1.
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
import com.brilevia.gallery.root.app_media.statusVideos
import com.brilevia.gallery.root.club_callback.ClubAdaptorClickListener

class WhatsAppStatusVideoFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_whats_app_status, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The empty-state layout and its subtitle are set only at view creation. There is no
        // onResume refresh here.
        if (statusVideos.size == 0) {
            requireView().findViewById<RelativeLayout>(R.id.layoutImageNotFound).visibility =
                View.VISIBLE
            requireView().findViewById<AppCompatTextView>(R.id.txtSub)
                .setText("WhatsApp Status Video are show here.")
        }
        // Two columns, vertical scrolling, not reversed.
        requireView().findViewById<RecyclerView>(R.id.rvStatusList).layoutManager =
            GridLayoutManager(context, 2, RecyclerView.VERTICAL, false)

        requireView().findViewById<RecyclerView>(R.id.rvStatusList).adapter =
            ClubWhatsAppStatusAdapter(statusVideos, object : ClubAdaptorClickListener {
                // Plain clicks and long clicks do nothing; only onItemSelect leads to the preview.
                override fun onItemClick(pos: Int) {

                }

                override fun onItemSelect(pos: Int) {
                    // The shared enabled flag must be true for the preview fragment's onResume to
                    // build and start the video player.
                    enabled = true
                    // Sends the position within statusVideos and the integer code 1 under
                    // "isVideo".
                    startActivity(
                        Intent(requireActivity(), WhatsAppStatusPreviewActivity::class.java)
                            .putExtra("int_position", pos)
                            .putExtra("isVideo", 1)
                    )
                }

                override fun onItemLongClick(pos: Int) {

                }
            })
    }
}
