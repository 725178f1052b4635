package com.brilevia.gallery.root.task

import com.birbit.android.jobqueue.Job
import com.birbit.android.jobqueue.Params
import com.birbit.android.jobqueue.RetryConstraint
import com.brilevia.gallery.ClubGalleryApplication
import orbitGallery.JobQueueHelper

/**
 * Job whose only work is to queue a PromotionTagsTask.
 */
class PromotionEnableTask : Job(Params(100).apply { a(); b = true }) {

    override fun onAdded() {

    }

    override fun onRun() {
        // PromotionTagsTask runs later as its own job, not within this one.
        JobQueueHelper.getJobManager(ClubGalleryApplication).a(PromotionTagsTask())
    }




    override fun onCancel(cancelReason: Int, throwable: Throwable?) {

    }

    override fun shouldReRunOnThrowable(throwable: Throwable, runCount: Int, maxRunCount: Int): RetryConstraint? {
        return null
    }


}
