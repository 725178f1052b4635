/*
 * Wraps one deferred action and its three arguments as a Runnable, so the action runs on whichever
 * thread executes it. The id chooses between removing a favorite and then posting a callback to
 * the UI thread, starting a restore task on a given executor with a recycle-bin path, or looking
 * up an ad and posting display work to the UI thread. An id outside 6 to 9 does nothing.
 */
package Gallery

import android.app.Activity
import com.brilevia.gallery.activity.ClubPreviewImages
import com.brilevia.gallery.activity.ClubPreviewImagesRecycleBin
import com.brilevia.gallery.ads.AdsConstant
import com.brilevia.gallery.ads.adsModel.Ads
import com.brilevia.gallery.async.ClubRestoreSync
import com.brilevia.gallery.fragment.ClubRecycleBinFragment
import java.util.concurrent.ExecutorService

/**
 * Runs one of several deferred calls, chosen by [taskId], on the three captured arguments.
 */
class DispatchTask(
    val taskId: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?
) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // taskId picks the branch, and the three arguments must match that branch's casts or a
        // ClassCastException is thrown.
        when (taskId) {

            6 -> {
                val outer = first as ClubPreviewImages
                val restoredImagePath = second as String
                val onFinish = third as Runnable
                // A failed removal is only printed, so onFinish is still posted to the UI thread.
                try {
                    outer.databaseHelper.removeFavorite(restoredImagePath)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                outer.runOnUiThread(onFinish)
            }

            7 -> {
                val recycleBin = first as ClubPreviewImagesRecycleBin
                val task = second as ClubRestoreSync
                val singleScheduledExecutorService = third as ExecutorService
                // The executor and the path come from the caller, so restore work runs off the
                // thread that runs this Runnable.
                task.executeOnExecutor(singleScheduledExecutorService, recycleBin.recycleBinPath)
                // Shutting down right after this hand-off means this executor takes no further
                // tasks.
                singleScheduledExecutorService.shutdown()
            }

            8 -> {
                val adName = first as String
                val activity = second as Activity
                val runnableOnDismissedOrFailed = third as Runnable
                // The ad lookup happens on the running thread. Only the ActivityRunnable below
                // runs on the UI thread.
                val ads: Ads = AdsConstant.getAdForName(adName)
                // The 9 passed here picks a branch inside ActivityRunnable, not branch 9 of this
                // class.
                activity.runOnUiThread(
                    ActivityRunnable(activity, ads, adName, runnableOnDismissedOrFailed, 9)
                )
            }

            9 -> {
                val fragment = first as ClubRecycleBinFragment
                val task = second as ClubRestoreSync
                val executorService = third as ExecutorService
                // This is the same restore as branch 7, but it takes the path from the recycle-bin
                // fragment instead of the activity.
                task.executeOnExecutor(executorService, fragment.recycleBinPath)
                executorService.shutdown()
            }
        }
    }
}
