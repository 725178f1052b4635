/*
 * A network-requiring, persisted job whose only work, once it runs, is to queue a
 * PromotionTagsTask in the background on the application's job manager.
 */
package com.brilevia.gallery.root.task

import com.birbit.android.jobqueue.Job
import com.birbit.android.jobqueue.Params
import com.birbit.android.jobqueue.RetryConstraint
import com.brilevia.gallery.ClubGalleryApplication

class PromotionEnableTask : Job(Params(100).requireNetwork().persist()) {

    override fun onAdded() {

    }

    override fun onRun() {
        ClubGalleryApplication.getInstance().getJobManager().addJobInBackground(PromotionTagsTask())
    }




    override fun onCancel(cancelReason: Int, throwable: Throwable?) {

    }

    override fun shouldReRunOnThrowable(throwable: Throwable, runCount: Int, maxRunCount: Int): RetryConstraint? {
        return null
    }


}
