/*
 * One callback asking the implementer to zoom to the item at a given position.
 */
package com.brilevia.gallery.root.club_callback

interface ClubZoomVision {
    fun zoomTo(position: Int)
}
