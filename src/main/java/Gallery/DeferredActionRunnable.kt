/*
 * Runs one of several unrelated deferred actions, chosen by the integer kind, against an untyped
 * target. Each branch casts target to the type that kind expects, so a mismatched pair throws
 * ClassCastException. Kind values not listed fall through and do nothing.
 */
package Gallery

import androidx.appcompat.widget.Toolbar

import com.brilevia.gallery.utility.ClubDragSelectTouchListener

import kotlin.math.max
import kotlin.math.min

class DeferredActionRunnable(val target: Any, val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            KIND_GALLERY_ITEM -> {
                target as ClubDragSelectTouchListener

                val scroller = target.scroller

                // The step only scrolls while the scroller's animation is still running. Once
                // computeScrollOffset returns false, the runnable is not posted again and
                // auto-scroll stops.
                if (scroller != null && scroller.computeScrollOffset()) {
                    // Clamps the speed to plus or minus maxScrollSpeed, e.g. speed 40 with max 25
                    // scrolls 25, and speed -40 scrolls -25.
                    val speed = if (target.scrollSpeed > 0) min(
                        target.scrollSpeed,
                        target.maxScrollSpeed
                    ) else max(target.scrollSpeed, -target.maxScrollSpeed)

                    // Scroll
                    target.recyclerView.scrollBy(0, speed)

                    // Float.MIN_VALUE marks a coordinate with no recorded pointer, so selection
                    // follows the scroll only when both coordinates are known.
                    if (target.lastX != Float.MIN_VALUE && target.lastY != Float.MIN_VALUE) {
                        target.selectUnder(
                            target.recyclerView,
                            target.lastX,
                            target.lastY
                        )
                    }

                    // Posting itself for the next frame turns this single step into a loop.
                    target.recyclerView.postOnAnimation(target.autoScrollRunnable)
                }
            }
            KIND_SEND_BITMAP_UPDATE -> {
                target as ActiveResources
                // Runs until interrupted. It blocks on the reference queue and cleans each reference
                // it yields. An interrupt is caught, the interrupt flag set again, and the loop ends.
                while (true) {
                    try {
                        // The cast assumes the queue only yields QueuedRequest instances.
                        target.cleanupReference(target.referenceQueue.remove() as QueuedRequest)
                    } catch (e: InterruptedException) {
                        // Restore the interrupted status
                        Thread.currentThread().interrupt()
                        return
                    }
                }
            }
            KIND_SHOW_OPTIONS_MENU -> {
                target as Toolbar
                target.showOverflowMenu()
            }
            KIND_DO_NOT_DELETE -> {
                return
            }
        }
    }

    companion object {

        private const val KIND_SHOW_OPTIONS_MENU = 5
        private const val KIND_SEND_BITMAP_UPDATE = 18
        private const val KIND_GALLERY_ITEM = 20
        private const val KIND_DO_NOT_DELETE = 21
    }
}
