/*
 * A queued job that calls refreshMedia with the application instance and two true flags. An
 * IllegalStateException is printed and swallowed; shouldReRunOnThrowable returns null for any
 * other throwable.
 */
package com.brilevia.gallery.root.task

import com.birbit.android.jobqueue.Job
import com.birbit.android.jobqueue.Params
import com.birbit.android.jobqueue.RetryConstraint
import com.brilevia.gallery.ClubGalleryApplication
import com.brilevia.gallery.root.app_media.refreshMedia

class PhotoVideoScanTask : Job(Params(100)) {
    override fun onAdded() {

    }

    override fun onRun() {
        try {

            refreshMedia(ClubGalleryApplication.getInstance(),true,true)
            } catch (ise: IllegalStateException) {
            ise.printStackTrace()
        }
    }


    override fun onCancel(cancelReason: Int, throwable: Throwable?) {

    }

    override fun shouldReRunOnThrowable(throwable: Throwable, runCount: Int, maxRunCount: Int): RetryConstraint? {
        return null
    }

}
