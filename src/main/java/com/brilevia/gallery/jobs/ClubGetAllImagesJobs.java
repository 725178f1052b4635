/*
 * A background job that loads the first page of media through ClubUtil when the job queue runs it.
 */
package com.brilevia.gallery.jobs;

import android.util.Log;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.brilevia.gallery.utility.ClubUtil;

public class ClubGetAllImagesJobs extends Job {

    public ClubGetAllImagesJobs() {
        // A new id, priority 100, not persisted, no group, delay or deadline.
        super(new Params(100));
    }

    @Override
    public final void onAdded() {
        Log.e("-------->>> ", "onAdded");
    }

    @Override
    public final void onRun() {
        // Only page 0 is loaded; this job requests no later pages.
        ClubUtil.loadMediaPage(0);
        Log.e("-------->>> ", "onRun");
    }

    @Override
    protected final void onCancel(int cancelReason, Throwable throwable) {
    }

    /**
     * Any throwable cancels the job instead of retrying it.
     */
    @Override
    protected final RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        return RetryConstraint.CANCEL;
    }
}
