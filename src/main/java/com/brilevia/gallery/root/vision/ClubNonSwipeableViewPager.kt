/*
 * A ViewPager that ignores touch entirely, since both touch handlers return false, so pages change
 * only through code.
 */
package com.brilevia.gallery.root.vision

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.Scroller
import androidx.viewpager.widget.ViewPager

@Suppress("UNUSED_PARAMETER")
class ClubNonSwipeableViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    class MyScroller protected constructor() : Scroller(null) {
        /**
         * The requested duration is ignored, and every scroll lasts EASE_CONST milliseconds.
         */
        override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
            super.startScroll(startX, startY, dx, dy, EASE_CONST)
        }
    }

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        return false
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return false
    }

    companion object {

        const val EASE_CONST = 350
    }

}
