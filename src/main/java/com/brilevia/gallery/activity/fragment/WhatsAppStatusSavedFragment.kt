/*
 * Shows saved WhatsApp statuses from the shared statusSaved list in a two-column grid and opens
 * the preview activity with code 2 for a picked item. Unlike the photo and video grids, it
 * refreshes the grid and hides the empty state on every resume, so items saved while the user was
 * away appear on return.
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
import com.brilevia.gallery.root.app_media.statusSaved
import com.brilevia.gallery.root.club_callback.ClubAdaptorClickListener

class WhatsAppStatusSavedFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_whats_app_status, container, false)
    }

    override fun onResume() {
        super.onResume()
        // The adapter is set in onViewCreated, which runs before onResume. The grid redraws on
        // each return, and the empty-state layout is hidden once items exist.
        if (requireView().findViewById<RecyclerView>(R.id.rvStatusList).adapter != null) {
            // Re-reads statusSaved, which may have grown while another screen was in front.
            requireView().findViewById<RecyclerView>(R.id.rvStatusList).adapter!!.notifyDataSetChanged()
        }
        if (statusSaved.size != 0) {
            requireView().findViewById<RelativeLayout>(R.id.layoutImageNotFound).visibility =
                View.GONE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The empty state is shown only at view creation. The onResume refresh hides it once
        // items exist.
        if (statusSaved.size == 0) {
            requireView().findViewById<RelativeLayout>(R.id.layoutImageNotFound).visibility =
                View.VISIBLE
            // The subtitle text is set only when the list is empty.
            requireView().findViewById<AppCompatTextView>(R.id.txtSub)
                .setText("WhatsApp Status Saved Video & Photo are show here.")
        }
        // Two columns, vertical scrolling, not reversed.
        requireView().findViewById<RecyclerView>(R.id.rvStatusList).layoutManager =
            GridLayoutManager(context, 2, RecyclerView.VERTICAL, false)

        requireView().findViewById<RecyclerView>(R.id.rvStatusList).adapter =
            ClubWhatsAppStatusAdapter(statusSaved, object : ClubAdaptorClickListener {
                // Plain clicks and long clicks are no-ops; selection alone opens the preview.
                override fun onItemClick(pos: Int) {

                }

                override fun onItemSelect(pos: Int) {
                    // Setting the shared enabled flag lets the preview fragment's onResume build a
                    // video player when the item is a video.
                    enabled = true
                    // Sends the position within statusSaved and the integer code 2 under
                    // "isVideo".
                    startActivity(
                        Intent(requireActivity(), WhatsAppStatusPreviewActivity::class.java)
                            .putExtra("int_position", pos)
                            .putExtra("isVideo", 2)
                    )
                }

                override fun onItemLongClick(pos: Int) {

                }
            })
    }
}
