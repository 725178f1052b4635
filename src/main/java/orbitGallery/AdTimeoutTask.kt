package orbitGallery

import com.brilevia.gallery.root.commercial.fullScreenReady

/** When the second delay is over, the next full-screen ad may show. */
object AdTimeoutTask {
    @JvmField
    val task = Runnable { fullScreenReady = true }
}
