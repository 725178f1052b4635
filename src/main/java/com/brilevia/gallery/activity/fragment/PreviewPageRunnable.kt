/*
 * Advances the preview pager one animated page and wraps to page 0 after the last recents index;
 * with 4 items, page 3 goes to 0 and page 1 to 2.
 */
package com.brilevia.gallery.activity.fragment

import com.brilevia.gallery.R
import com.brilevia.gallery.root.app_media.recents
import com.brilevia.gallery.root.vision.ClubViewPager

class PreviewPageRunnable(private val fragment: VideoClubFragment) : Runnable {
    override fun run() {
        val pager = fragment.requireView().findViewById<ClubViewPager>(R.id.vpPhotoView)
        if (recents.size - 1 == pager.currentItem) {
            pager.setCurrentItem(0, true)
        } else {
            pager.setCurrentItem(pager.currentItem + 1, true)
        }
    }
}
