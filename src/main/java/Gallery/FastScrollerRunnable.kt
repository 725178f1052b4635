/*
 * Runs one of three adjustments on a fast scroller, chosen by mode. Mode 1 attaches a touch
 * dispatcher to the handle when c is true, and mode 0 resets the handle's scale to 1. Any other
 * mode zeroes the handle's x (vertical) or y (horizontal), places the popup beside the track, then
 * calls A.onScrolled with zero deltas.
 */
package Gallery

import android.view.View
import com.qtalk.recyclerviewfastscroller.RecyclerViewFastScroller
import com.qtalk.recyclerviewfastscroller.RecyclerViewFastScroller.FastScrollDirection.HORIZONTAL
import com.qtalk.recyclerviewfastscroller.RecyclerViewFastScroller.FastScrollDirection.VERTICAL

class FastScrollerRunnable(private val scroller: RecyclerViewFastScroller, private val mode: Int) : Runnable {

    override fun run() {
        when (mode) {
            1 -> {
                val touchListener = ViewTouchDispatcher(scroller, 7)
                if (scroller.c) {
                    scroller.handleImageView.setOnTouchListener(touchListener)
                }
            }

            0 -> {
                scroller.handleImageView.scaleX = 1f
                scroller.handleImageView.scaleY = 1f
            }

            else -> {
                when (scroller.i) {
                    VERTICAL -> {
                        scroller.handleImageView.x = 0f

                        // In RTL the popup goes one popup width right of trackView's x, otherwise
                        // one width left; e.g. track x 300 and width 80 give 380 or 220.
                        scroller.popupTextView.x = if (scroller.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) scroller.trackView.x + scroller.popupTextView.width else scroller.trackView.x - scroller.popupTextView.width
                    }

                    HORIZONTAL -> {
                        scroller.handleImageView.y = 0f

                        scroller.popupTextView.y = scroller.trackView.y - scroller.popupTextView.height
                    }
                }
                scroller.A.onScrolled(scroller.recyclerView, 0, 0)
            }
        }
    }
}
