/*
 * Scheduler service that lets the job queue library run jobs through the Android job scheduler,
 * using the JobManager held by the application instance, which must already be set when the
 * service asks for it.
 */
package com.brilevia.gallery.jobs;

import android.annotation.SuppressLint;

import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.scheduling.FrameworkJobSchedulerService;
import com.brilevia.gallery.ClubGalleryApplication;

@SuppressLint({})
public class ClubMyJobServices extends FrameworkJobSchedulerService {
    @Override
    public final JobManager getJobManager() {
        return ClubGalleryApplication.instance.getJobManager();
    }


}
