/*
 * Sends the recycle bin fragment from its pager back to the list after a full-screen callback:
 * onOpened and onClosed both clear enabled, restore the preview bar and show the list.
 */
package com.brilevia.gallery.activity.fragment

import com.brilevia.gallery.root.adaptor.enabled
import com.brilevia.gallery.root.commercial.ClubFullScreenListener

class BinFullScreenListener(private val fragment: TrashRecycleBinClubClub) : ClubFullScreenListener {

    override fun onOpened() {
        enabled = false
        fragment.showPreviewBar()
        fragment.showListView()
    }

    override fun onClosed() {
        enabled = false
        fragment.showPreviewBar()
        fragment.showListView()
    }
}
