/*
 * One no-argument callback that an implementer runs when asked to hide.
 */
package com.brilevia.gallery.root.club_callback

interface ClubHideVision {

    fun hide()
}
