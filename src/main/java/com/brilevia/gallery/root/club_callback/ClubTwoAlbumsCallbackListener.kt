package com.brilevia.gallery.root.club_callback

/** The answer to the albums' delete question. */
interface ClubTwoAlbumsCallbackListener {
    fun delete()
    fun cancel()
}
