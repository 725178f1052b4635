/*
 * Ends the wallpaper activity on both full-screen events, opened and closed, with identical
 * handling.
 */
package com.brilevia.gallery.activity

import com.brilevia.gallery.root.commercial.ClubFullScreenListener

class ClubSetWallPaperActivityFinishListener(val activity: ClubSetWallPaperActivity) : ClubFullScreenListener {
    override fun onOpened() {
        activity.finish()
    }

    override fun onClosed() {
        activity.finish()
    }
}
