package com.brilevia.gallery.root.practicality

import android.view.ScaleGestureDetector
import com.brilevia.gallery.root.club_callback.ClubZoomVision
import io.realm.Realm

/**
 * Pinch on a grid: spreading the fingers shows one column fewer (down to minColumns), pinching one
 * more (up to twice minColumns plus two); the new count goes to the page's ClubZoomVision.
 */
class SpanCountScaleGestureListener(
    private val minColumns: Int,
    private var columns: Int,
    private val realm: Realm,
    private val zoom: ClubZoomVision
) : ScaleGestureDetector.SimpleOnScaleGestureListener() {
    override fun onScaleEnd(detector: ScaleGestureDetector) {
        val next = if (detector.scaleFactor > 1f) columns - 1 else columns + 1
        if (detector.scaleFactor != 1f && next in minColumns..(minColumns * 2 + 2)) {
            columns = next
            zoom.zoomTo(next)
        }
    }
}
