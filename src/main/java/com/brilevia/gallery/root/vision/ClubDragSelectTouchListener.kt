/*
 * Turns a press-and-drag over a RecyclerView into range selection. startDrag arms it with an
 * anchor position; while armed, it intercepts the gesture, maps each move to the item under the
 * finger and reports only the change from the previously reported range through
 * OnDragSelectListener.onSelectionChange. Moves inside the top or bottom zone start
 * autoScrollRunnable, a loop that scrolls by scrollVelocity on each animation frame and keeps
 * selecting at the last remembered point. An up, cancel or pointer-up event calls reset, which
 * clears the indices, stops scrolling and reports onDragEnd.
 */
package com.brilevia.gallery.root.vision

import android.content.res.Resources
import android.view.MotionEvent
import android.view.animation.LinearInterpolator
import androidx.core.widget.ScrollerCompat
import androidx.recyclerview.widget.RecyclerView

@Suppress("UNUSED_ANONYMOUS_PARAMETER")
class ClubDragSelectTouchListener : RecyclerView.OnItemTouchListener {

    /**
     * True only between startDrag and reset; while it is false, every touch passes through to the
     * RecyclerView.
     */
    var active: Boolean = false

    /**
     * -1 when no drag is running; startIndex is the anchor and endIndex is the last item found
     * under the finger.
     */
    var startIndex: Int = 0
    var endIndex: Int = 0
    var autoScrollTop: Boolean = false
    var autoScrollBottom: Boolean = false
    var scrollVelocity: Int = 0

    var lastX: Float = 0.toFloat()
    var lastY: Float = 0.toFloat()

    /**
     * Inclusive range last reported as selected; -1 outside a drag.
     */
    var selectedMin: Int = 0
    var selectedMax: Int = 0

    var dragSelectListener: OnDragSelectListener? = null

    var recyclerView: RecyclerView? = null
    var scroller: ScrollerCompat? = null

    /**
     * Recomputed from the view height on each event intercepted while active; y in 0..topEdge
     * scrolls up and y in bottomEdgeStart..bottomEdge scrolls down.
     */
    var topEdge: Int = 0
    var bottomEdgeStart: Int = 0
    var bottomEdge: Int = 0
    var maxScrollVelocity = 16
    var autoScrollZone: Int = (Resources.getSystem().displayMetrics.density * 56).toInt() // 56dp
    var scrollAboveEnabled = true
    var scrollBelowEnabled = true

    /**
     * Keeps running only while the scroller reports that it is still animating; the scroller's
     * offset is unused, and the scroller acts as an on/off switch that abortAnimation turns off.
     * Reselecting at the remembered point matters because content moves under a finger that stays
     * still.
     */
    val autoScrollRunnable = object : Runnable {
        override fun run() {
            if (scroller != null && scroller!!.computeScrollOffset()) {
                var scrollY = scrollVelocity
                // Clamps to ±maxScrollVelocity, e.g. 20 becomes 16 and -20 becomes -16.
                scrollY = if (scrollY > 0) Math.min(scrollY, maxScrollVelocity) else Math.max(scrollY, -maxScrollVelocity)

                recyclerView!!.scrollBy(0, scrollY)

                // Float.MIN_VALUE is the smallest positive float and stands for no remembered
                // point.
                if (lastX != java.lang.Float.MIN_VALUE && lastY != java.lang.Float.MIN_VALUE) {
                    selectItemAt(recyclerView!!, lastX, lastY)
                }

                recyclerView!!.postOnAnimation(this)
            }
        }
    }

    init {

        // Here the listener and scroller are still null, so no onDragEnd is sent and nothing is
        // stopped.
        reset()
    }

    fun reset() {
        active = false

        // Sent on every reset with the endIndex from before clearing, which is -1 if no drag was
        // running.
        if (dragSelectListener is OnAdvancedDragSelectListener)
            (dragSelectListener as OnAdvancedDragSelectListener).onDragEnd(endIndex)

        startIndex = -1
        endIndex = -1

        selectedMin = -1
        selectedMax = -1

        autoScrollTop = false
        autoScrollBottom = false
        lastX = java.lang.Float.MIN_VALUE
        lastY = java.lang.Float.MIN_VALUE

        stopAutoScroll()
    }

    override fun onInterceptTouchEvent(recyclerView: RecyclerView, motionEvent: MotionEvent): Boolean {
        if (active && recyclerView.adapter!!.itemCount != 0) {
            @Suppress("IntroduceWhenSubject") when (motionEvent.actionMasked) {
                // A new down event while active ends the drag, so startDrag takes effect only when
                // called after the gesture's down event.
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN -> reset()
            }
            this.recyclerView = recyclerView
            val height = recyclerView.height.toFloat()
            // E.g. a height of 1000 with a 147 px zone gives topEdge 147, bottomEdgeStart 853 and
            // bottomEdge 1000.
            topEdge = (height * 0.00f + autoScrollZone).toInt()
            bottomEdgeStart = (height * 1.00f).toInt() - autoScrollZone
            bottomEdge = height.toInt()
            return true
        }
        return false
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {

    }

    override fun onTouchEvent(recyclerView: RecyclerView, e: MotionEvent) {
        if (!active) return
        @Suppress("IntroduceWhenSubject") when (e.actionMasked) {
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_POINTER_UP -> reset()
            MotionEvent.ACTION_UP -> reset()
            MotionEvent.ACTION_MOVE -> {
                // While auto-scrolling, autoScrollRunnable does the selecting instead.
                if (!autoScrollTop && !autoScrollBottom) {
                    selectItemAt(recyclerView, e.x, e.y)
                }
                val y = e.y.toInt()
                if (y in 0..topEdge) {
                    lastX = e.x
                    lastY = e.y //remember the last touch event to continue selecting items
                    // The scroll gets stronger nearer the top: with topEdge 147, y 0 gives -16 and
                    // y 73 gives -8.05, truncated to -8.
                    scrollVelocity = (maxScrollVelocity * ((topEdge - (y - 0)) / topEdge.toFloat()) * -1.0F).toInt()
                    if (!autoScrollTop) {
                        autoScrollTop = true
                        startAutoScroll()
                    }
                } else if (scrollAboveEnabled && y < 0) {
                    lastX = e.x
                    lastY = e.y //remember the last touch event to continue selecting items
                    scrollVelocity = maxScrollVelocity * -1
                    if (!autoScrollTop) {
                        autoScrollTop = true
                        startAutoScroll()
                    }
                } else if (y in bottomEdgeStart..bottomEdge) {
                    lastX = e.x
                    lastY = e.y //remember the last touch event to continue selecting items
                    // With a zone of 853..1000, y 926 gives 7.9, truncated to 7, and y 1000 gives
                    // 16.
                    scrollVelocity = (maxScrollVelocity * ((y - bottomEdgeStart) / (bottomEdge - bottomEdgeStart).toFloat())).toInt()
                    if (!autoScrollBottom) {
                        autoScrollBottom = true
                        startAutoScroll()
                    }
                } else if (scrollBelowEnabled && y > bottomEdge) {
                    lastX = e.x
                    lastY = e.y //remember the last touch event to continue selecting items
                    scrollVelocity = maxScrollVelocity
                    if (!autoScrollBottom) {
                        autoScrollBottom = true
                        startAutoScroll()
                    }
                } else {
                    // Outside both zones, scrolling stops and the remembered point is dropped, so
                    // the runnable would not select.
                    autoScrollBottom = false
                    autoScrollTop = false
                    lastX = java.lang.Float.MIN_VALUE
                    lastY = java.lang.Float.MIN_VALUE
                    stopAutoScroll()
                }
            }
        }
    }

    fun startAutoScroll() {
        // Does nothing until onInterceptTouchEvent has stored a RecyclerView.
        val context = recyclerView?.context ?: return
        if (scroller == null) {
            val interpolator = LinearInterpolator()
            scroller = ScrollerCompat.create(context, interpolator)
        }
        // Starts only if not already running, so repeated moves in a zone don't restart the loop;
        // the 5000 px over 100000 ms only keep computeScrollOffset returning true for up to 100 s.
        if (scroller!!.isFinished) {
            recyclerView!!.removeCallbacks(autoScrollRunnable)
            scroller!!.startScroll(0, scroller!!.currY, 0, 5000, 100000)
            recyclerView!!.postOnAnimation(autoScrollRunnable)
        }
    }

    fun stopAutoScroll() {
        if (scroller != null && !scroller!!.isFinished) {
            recyclerView!!.removeCallbacks(autoScrollRunnable)
            scroller!!.abortAnimation()
        }
    }

    /**
     * Both ends of the reported range start at position, so selectItemAt never reports the anchor
     * itself, in either direction.
     */
    fun startDrag(position: Int) {
        active = true
        startIndex = position
        endIndex = position
        selectedMin = position
        selectedMax = position

        if (dragSelectListener is OnAdvancedDragSelectListener) {
            (dragSelectListener as OnAdvancedDragSelectListener).onDragStart(position)
        }
    }

    fun selectItemAt(recyclerView: RecyclerView, x: Float, y: Float) {
        val v = recyclerView.findChildViewUnder(x, y)
        if (v != null) {
            val position = recyclerView.getChildAdapterPosition(v)
            if (position != RecyclerView.NO_POSITION) {
                // Staying on the same item reports nothing.
                if (endIndex == position) return
                endIndex = position
                if (dragSelectListener != null && startIndex != RecyclerView.NO_POSITION && endIndex != RecyclerView.NO_POSITION) {
                    val newMin = Math.min(startIndex, endIndex)
                    val newMax = Math.max(startIndex, endIndex)

                    if (selectedMin == -1 || selectedMax == -1) {
                        if (newMax - newMin == 1) { // Only one item selected
                            dragSelectListener!!.onSelectionChange(newMin, newMin, true)
                        } else {
                            dragSelectListener!!.onSelectionChange(newMin, newMax, true)
                        }
                    } else {
                        // E.g. anchor 5, reported range 5..8, finger moves to 3: newMin 3 sends
                        // (3, 4, true) and newMax 5 sends (6, 8, false), leaving 3..5.
                        if (newMin > selectedMin)
                            dragSelectListener!!.onSelectionChange(selectedMin, newMin - 1, false)
                        else if (newMin < selectedMin)
                            dragSelectListener!!.onSelectionChange(newMin, selectedMin - 1, true)

                        if (newMax > selectedMax)
                            dragSelectListener!!.onSelectionChange(selectedMax + 1, newMax, true)
                        else if (newMax < selectedMax)
                            dragSelectListener!!.onSelectionChange(newMax + 1, selectedMax, false)
                    }

                    selectedMin = newMin
                    selectedMax = newMax
                }
            }
        }
    }

    interface OnAdvancedDragSelectListener : OnDragSelectListener {
        fun onDragStart(start: Int)
        fun onDragEnd(end: Int)
    }

    /**
     * start is never greater than end, and both ends are inclusive.
     */
    interface OnDragSelectListener {
        fun onSelectionChange(start: Int, end: Int, isSelected: Boolean)
    }

    companion object
}
