/*
 * Tracks a finger dragging across RecyclerView items after startDragSelection is called. It tells
 * an OnDragSelectListener which inclusive position ranges became selected or unselected, and
 * scrolls the list while the finger stays near the top or bottom edge. onInterceptTouchEvent
 * claims the gesture only while a drag is active and records the list height and edge bands.
 * onTouchEvent then either selects the item under the finger or starts the scroller and posts
 * autoScrollRunnable. A down or pointer-down event resets state and clears dragSelectActive, so
 * activation has to follow the gesture's first touch; lifting or cancelling resets everything.
 */
package com.brilevia.gallery.utility;

import Gallery.DeferredActionRunnable;

import android.content.Context;
import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.core.widget.ScrollerCompat;
import androidx.recyclerview.widget.RecyclerView;

public class ClubDragSelectTouchListener implements RecyclerView.OnItemTouchListener {

	/**
	 * When false, both touch callbacks leave events to the RecyclerView.
	 */
	public boolean dragSelectActive;
	public int startPosition;
	public int endPosition;
	public OnDragSelectListener dragSelectListener;

	public boolean autoScrollTop, autoScrollBottom;
	/**
	 * Pixel y bounds: a finger above hotspotTop scrolls up and one below hotspotBottom scrolls
	 * down; both are recomputed from the list height on every intercepted event.
	 */
	public int hotspotBottom, hotspotTop;
	public final int hotspotSize;
	/**
	 * scrollSpeed is negative for upward scrolling; previousMin and previousMax hold the last
	 * range reported to the listener, or -1 when there is none.
	 */
	public int scrollSpeed, previousMin, previousMax;
	public ScrollerCompat scroller;
	/**
	 * Last touch point inside an edge band, or Float.MIN_VALUE outside one.
	 */
	public float lastX, lastY;
	public int maxScrollSpeed = 16;
	public RecyclerView recyclerView;
	public int viewHeight;
	public final boolean canAutoScrollUp;
	public final boolean canAutoScrollDown;
	/**
	 * Posted on the next animation frame by startAutoScroll and removed whenever auto-scroll stops
	 * or reset runs.
	 */
	public final DeferredActionRunnable autoScrollRunnable = new DeferredActionRunnable(this, 20);

	public ClubDragSelectTouchListener() {
		canAutoScrollUp = true;
		canAutoScrollDown = true;
		reset();
		// The edge band height is 56 dp in pixels; at density 2.0 that is 112 px.
		int padding = (int) (56 * Resources.getSystem().getDisplayMetrics().density);
		hotspotSize = padding;
	}

	@Override
	public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
		// Returning false leaves the event to the list, so nothing is intercepted before
		// startDragSelection or while the adapter has no items.
		if (!dragSelectActive || rv.getAdapter().getItemCount() == 0) return false;
		final int action = e.getActionMasked();
		if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN) {
			reset();
		}
		recyclerView = rv;
		int height = rv.getHeight();
		viewHeight = height;
		hotspotTop = hotspotSize;
		// With height 1000 and a 112 px band, the bottom band starts at 888.
		hotspotBottom = height - hotspotSize;
		return true;
	}

	@Override
	public void onTouchEvent(RecyclerView rv, MotionEvent e) {
		if (!dragSelectActive) return;

		final int action = e.getActionMasked();
		switch (action) {
			case MotionEvent.ACTION_MOVE:
				// Inside an edge band the scroll drives movement, so the item under the finger is
				// not picked here.
				if (autoScrollTop || autoScrollBottom) {
					// Already in hotspot, dont do basic drag selection
				} else {
					selectUnder(rv, e.getX(), e.getY());
				}
				int y = (int) e.getY();
				if (y >= 0 && y <= hotspotTop) {
					// Up
					lastX = e.getX();
					lastY = e.getY();
					// Speed grows toward the top edge: with hotspotTop 112, y 112 gives 0, y 56
					// gives -8 and y 0 gives -16, and the cast truncates toward zero.
					scrollSpeed = (int) (maxScrollSpeed * ((hotspotTop - (y - 0)) / (float) hotspotTop) * -1);
					if (!autoScrollTop) {
						autoScrollTop = true;
						startAutoScroll();
					}
					return;
				} else if (canAutoScrollUp && y < 0) {
					// Up
					lastX = e.getX();
					lastY = e.getY();
					// Above the list the full upward speed applies.
					scrollSpeed = maxScrollSpeed * -1;
					if (!autoScrollTop) {
						autoScrollTop = true;
						startAutoScroll();
					}
					return;
				} else if (y >= hotspotBottom && y <= viewHeight) {
					// Down
					lastX = e.getX();
					lastY = e.getY();
					// With hotspotBottom 888 and height 1000, y 944 gives 8 and y 1000 gives 16.
					scrollSpeed = (int) (maxScrollSpeed * ((y - hotspotBottom) / (float) (viewHeight - hotspotBottom)));
					if (!autoScrollBottom) {
						autoScrollBottom = true;
						startAutoScroll();
					}
					return;
				} else if (canAutoScrollDown && y > viewHeight) {
					// Down
					lastX = e.getX();
					lastY = e.getY();
					// Below the list the full downward speed applies.
					scrollSpeed = maxScrollSpeed;
					if (!autoScrollBottom) {
						autoScrollBottom = true;
						startAutoScroll();
					}
					return;
				} else {
					// No auto-scroll
					autoScrollBottom = false;
					autoScrollTop = false;
					lastX = Float.MIN_VALUE;
					lastY = Float.MIN_VALUE;
					// Leaving the bands removes the pending frame callback and stops the scroller;
					// recyclerView is set because the scroller is only created after it was
					// recorded.
					if (scroller != null && !scroller.isFinished()) {
						recyclerView.removeCallbacks(autoScrollRunnable);
						scroller.abortAnimation();
					}
				}
				break;
			// Any finger lift, including a second pointer's, ends the drag.
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_POINTER_UP:
				// Finger lifted or gesture cancelled
				reset();
				break;
		}
	}

	@Override
	public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
	}

	public final void reset() {
		dragSelectActive = false;
		if (dragSelectListener instanceof OnAdvancedDragSelectListener) {
			OnAdvancedDragSelectListener oadsl = (OnAdvancedDragSelectListener) dragSelectListener;
		}
		// -1 marks no position.
		startPosition = -1;
		endPosition = -1;
		previousMin = -1;
		previousMax = -1;
		autoScrollTop = false;
		autoScrollBottom = false;
		lastX = Float.MIN_VALUE;
		lastY = Float.MIN_VALUE;
		// This repeats the stop done when leaving the bands, so no frame callback stays posted
		// after the drag ends.
		if (scroller != null && !scroller.isFinished()) {
			recyclerView.removeCallbacks(autoScrollRunnable);
			scroller.abortAnimation();
		}
	}

	/**
	 * Creates the linear scroller once. Only when the scroller is idle does it start a 5000 px,
	 * 100000 ms scroll from the current y and post the runnable. Removing callbacks first keeps a
	 * single post pending, and a call while the scroller runs does nothing.
	 */
	public final void startAutoScroll() {
		if (recyclerView == null) return;
		Context context = recyclerView.getContext();
		if (scroller == null) {
			LinearInterpolator interpolator = new LinearInterpolator();
			scroller = ScrollerCompat.create(context, interpolator);
		}
		if (scroller.isFinished()) {
			recyclerView.removeCallbacks(autoScrollRunnable);
			ScrollerCompat s = scroller;
			s.startScroll(0, s.getCurrY(), 0, 5000, 100000);
			recyclerView.postOnAnimation(autoScrollRunnable);
		}
	}

	/**
	 * Seeds the start, the end and the previous range with the touched item, so the first move
	 * compares against a one-item range; the listener is not told about this item here.
	 */
	public final void startDragSelection(int position) {
		dragSelectActive = true;
		startPosition = position;
		endPosition = position;
		previousMin = position;
		previousMax = position;
		if (dragSelectListener instanceof OnAdvancedDragSelectListener) {
			OnAdvancedDragSelectListener oadsl = (OnAdvancedDragSelectListener) dragSelectListener;
		}
	}

	/**
	 * Maps the touch point to an adapter position and reports only the edges that changed between
	 * the previous range and the new start-to-end range. With start 5 and previous 5..7, moving to
	 * 9 reports (8, 9, true). Then moving back to 6 reports (7, 9, false). From 5..7, moving to 3
	 * reports (3, 4, true) and (6, 7, false).
	 */
	public final void selectUnder(RecyclerView rv, float x, float y) {
		View itemView = rv.findChildViewUnder(x, y);
		if (itemView != null) {
			int adapterPosition = rv.getChildAdapterPosition(itemView);
			// -1 is RecyclerView.NO_POSITION: the view has no adapter position.
			if (adapterPosition == -1) {
				return;
			}

			// Staying over the same item reports nothing.
			if (endPosition == adapterPosition) return;
			// The end moves even with no listener, so tracking continues.
			endPosition = adapterPosition;

			if (dragSelectListener == null) {
				return;
			}

			if (startPosition != -1 && endPosition != -1) {
				int min = Math.min(startPosition, endPosition);
				int max = Math.max(startPosition, endPosition);

				if (previousMin != -1 && previousMax != -1) {
					if (min > previousMin) {
						// moved down
						dragSelectListener.onSelectionChanged(previousMin, min - 1, false);
					} else if (min < previousMin) {
						// moved up
						dragSelectListener.onSelectionChanged(min, previousMin - 1, true);
					}

					if (max > previousMax) {
						// moved down
						dragSelectListener.onSelectionChanged(previousMax + 1, max, true);
					} else if (max < previousMax) {
						// moved up
						dragSelectListener.onSelectionChanged(max + 1, previousMax, false);
					}
				} else {
					if (max - min == 1) {
						dragSelectListener.onSelectionChanged(min, min, true);
					} else {
						dragSelectListener.onSelectionChanged(min, max, true);
					}
				}

				// Stored so the next move reports only the difference.
				previousMin = min;
				previousMax = max;
			}
		}
	}

	/**
	 * start and end are inclusive adapter positions; isSelected is true for newly covered items
	 * and false for items the range left.
	 */
	public interface OnDragSelectListener {
		void onSelectionChanged(int start, int end, boolean isSelected);
	}

	/**
	 * Declares no methods of its own.
	 */
	public interface OnAdvancedDragSelectListener extends OnDragSelectListener {
	}
}
