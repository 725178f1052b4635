package orbitGallery

import com.brilevia.gallery.activity.ClubHomeActivity
import com.brilevia.gallery.root.commercial.getAdList

/** Some seconds after the home opens, the exit interstitial starts loading. */
class DelayedBannerRunnable(private val activity: ClubHomeActivity) : Runnable {
    override fun run() {
        if (!activity.isFinishing) activity.loadFullScreenAd(getAdList(activity, "Full_Exit"), "Full_Exit")
    }
}
