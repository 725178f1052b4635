/*
 * Runs one deferred action chosen by an integer code and casts the stored target to the type that
 * code expects. Codes 10 and 23 to 28 each have their own action. Any other code falls through to
 * the moving-items branch, so a target of the wrong type for its code fails with a
 * ClassCastException when run. Each of the three item-sync branches starts a ClubLoadingData task
 * on its own single-thread executor.
 */
package Gallery

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.applovin.mediation.ads.MaxInterstitialAd
import com.brilevia.gallery.R
import com.brilevia.gallery.activity.AllAlbumActivity
import com.brilevia.gallery.activity.ClubImageDefaultViewerActivity
import com.brilevia.gallery.activity.LoadImageTask
import com.brilevia.gallery.ads.AdsConstant
import com.brilevia.gallery.ads.AppOpenManager
import com.brilevia.gallery.async.ClubCopingItemsSync
import com.brilevia.gallery.async.ClubCopingItemsSyncss
import com.brilevia.gallery.async.ClubLoadingData
import com.brilevia.gallery.async.ClubMovingItemsSync
import java.util.concurrent.Executors

class DispatchRunnable2(val target: Any, val type: Int) : Runnable {
    override fun run() {
        when (type) {
            10 -> (target as MaxInterstitialAd).showAd()
            23 -> AllAlbumActivity.resumeAndOpenDatabase(target as AllAlbumActivity)
            24 -> ClubImageDefaultViewerActivity.loadImageFromIntent(target as ClubImageDefaultViewerActivity)
            // The literal 0 duration is Toast.LENGTH_SHORT.
            25 -> Toast.makeText(
                (target as LoadImageTask).activity,
                target.activity.resources.getString(R.string.out_of_memory),
                0
            ).show()
            26 -> {
                val manager = target as AppOpenManager
                val ad = AdsConstant.getAdForName("App_Open")
                // Posting to the main looper makes the follow-up task run on the UI thread,
                // whichever thread called run().
                Handler(Looper.getMainLooper()).post(TaskRunnable(25, manager, ad))
            }
            27 -> {
                val sync = target as ClubCopingItemsSync
                val executor = Executors.newSingleThreadExecutor()
                // The empty String array is spread as the task's varargs, so no parameters are
                // passed. ActionCallback gets code 16 here, and 17 and 19 in the sibling branches.
                ClubLoadingData(ActionCallback(sync, 16)).executeOnExecutor(executor, *arrayOfNulls<String>(0))
                // shutdown() lets the submitted task finish but refuses new ones, so the
                // executor's thread ends once loading completes.
                executor.shutdown()
            }
            28 -> {
                val sync = target as ClubCopingItemsSyncss
                val executor = Executors.newSingleThreadExecutor()
                ClubLoadingData(ActionCallback(sync, 17)).executeOnExecutor(executor, *arrayOfNulls<String>(0))
                executor.shutdown()
            }
            else -> {
                val sync = target as ClubMovingItemsSync
                val executor = Executors.newSingleThreadExecutor()
                ClubLoadingData(ActionCallback(sync, 19)).executeOnExecutor(executor, *arrayOfNulls<String>(0))
                executor.shutdown()
            }
        }
    }
}
