package com.brilevia.gallery.FastScrollView

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brilevia.gallery.R

/**
 * The fast scroller that a [FastScrollRecyclerView] puts beside itself, styled by the FastScroller
 * attributes in styleAttrs (the list's own, when the list makes it): a track with a handle that
 * follows the list, and dragging on the scrollbar scrolls the list, showing the adapter's section
 * name (a [SectionIndexer]) in a bubble beside the handle.
 */
@SuppressLint("ClickableViewAccessibility")
class FastScroller @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    styleAttrs: AttributeSet? = attrs
) : LinearLayout(context, attrs) {

    /** An adapter that names the section of a row, for the bubble. */
    interface SectionIndexer {
        fun getSectionName(position: Int): String
    }

    private val bubbleView by lazy(BubbleViewProvider(this))
    private val handleView by lazy(HandleViewProvider(this))
    private val trackView by lazy(TrackViewProvider(this))
    private val scrollbar by lazy(ScrollbarViewProvider(this))
    private val scrollbarPaddingEnd by lazy(ScrollbarPaddingEndProvider(this))

    var recyclerView: RecyclerView? = null
    var sectionIndexer: SectionIndexer? = null
    /** Whether dragging on the scrollbar scrolls the list. */
    @JvmField var scrollEnabled = true
    /** Whether the bubble names the section while dragging. */
    @JvmField var popupEnabled = true
    private var dragging = false

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (dragging) return
            val range = recyclerView.computeVerticalScrollRange() - recyclerView.computeVerticalScrollExtent()
            val proportion = if (range <= 0) 0f else recyclerView.computeVerticalScrollOffset().toFloat() / range
            updateHandlePosition(this@FastScroller, proportion * (height - handleView.height) + handleView.height / 2f)
        }
    }

    init {
        orientation = HORIZONTAL
        clipChildren = false
        inflate(context, R.layout.fast_scroller, this)
        val a = context.obtainStyledAttributes(styleAttrs, R.styleable.FastScroller)
        if (a.hasValue(R.styleable.FastScroller_bubbleColor)) bubbleView.setBackgroundColor(a.getColor(R.styleable.FastScroller_bubbleColor, 0))
        if (a.hasValue(R.styleable.FastScroller_bubbleTextColor)) bubbleView.setTextColor(a.getColor(R.styleable.FastScroller_bubbleTextColor, 0))
        if (a.hasValue(R.styleable.FastScroller_handleColor)) handleView.setBackgroundColor(a.getColor(R.styleable.FastScroller_handleColor, 0))
        if (a.hasValue(R.styleable.FastScroller_trackColor)) trackView.setBackgroundColor(a.getColor(R.styleable.FastScroller_trackColor, 0))
        popupEnabled = a.getBoolean(R.styleable.FastScroller_showBubble, true)
        trackView.visibility = if (a.getBoolean(R.styleable.FastScroller_showTrack, true)) VISIBLE else INVISIBLE
        a.recycle()
        scrollbar.setPaddingRelative(0, 0, scrollbarPaddingEnd.toInt(), 0)
        scrollbar.setOnTouchListener { view, event -> handleTouch(event, view) }
    }

    fun attachRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView?.removeOnScrollListener(scrollListener)
        this.recyclerView = recyclerView
        recyclerView.addOnScrollListener(scrollListener)
    }

    /** The scrollbar's touch: pressing or dragging moves the handle and the list to the finger. */
    fun handleTouch(event: MotionEvent, view: View): Boolean {
        if (!scrollEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                dragging = true
                view.parent?.requestDisallowInterceptTouchEvent(true)
                updateHandlePosition(this, event.y)
                updateScrollPosition(this, event.y)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = false
                bubbleView.visibility = GONE
            }
        }
        return true
    }

    companion object {
        /** Ordinal of the state a scroller starts in: idle, not dragging. */
        const val DEFAULT_STATE = 0

        /** Centres the handle, and the bubble beside it, on y, within the track. */
        @JvmStatic
        fun updateHandlePosition(scroller: FastScroller?, y: Float) {
            val s = scroller ?: return
            val handle = s.handleView
            val handleY = (y - handle.height / 2f).coerceIn(0f, (s.height - handle.height).toFloat().coerceAtLeast(0f))
            handle.y = handleY
            val bubble = s.bubbleView
            bubble.y = (handleY + handle.height / 2f - bubble.height / 2f).coerceIn(0f, (s.height - bubble.height).toFloat().coerceAtLeast(0f))
        }

        /** Scrolls the list to the item at y's fraction of the track, and names its section in the bubble. */
        @JvmStatic
        fun updateScrollPosition(scroller: FastScroller?, y: Float) {
            val s = scroller ?: return
            val list = s.recyclerView ?: return
            val count = list.adapter?.itemCount ?: 0
            if (count == 0 || s.height == 0) return
            val position = (y / s.height * count).toInt().coerceIn(0, count - 1)
            val manager = list.layoutManager
            if (manager is LinearLayoutManager) manager.scrollToPositionWithOffset(position, 0) else list.scrollToPosition(position)
            val indexer = s.sectionIndexer
            if (s.popupEnabled && indexer != null) {
                s.bubbleView.text = indexer.getSectionName(position)
                s.bubbleView.visibility = VISIBLE
            }
        }
    }
}
