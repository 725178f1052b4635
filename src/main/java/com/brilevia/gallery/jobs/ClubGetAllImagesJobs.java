package com.brilevia.gallery.jobs;

import android.util.Log;

import com.birbit.android.jobqueue.Job;
import com.brilevia.gallery.utility.ClubUtil;

import java.util.UUID;

/**
 * Queued job that loads media page 0 each time it runs.
 */
public class ClubGetAllImagesJobs extends Job {

    public ClubGetAllImagesJobs() {
        // Job parameters set directly: new id, priority 100, no delay and no deadline
        b = UUID.randomUUID().toString();
        c = 0;
        f = false;
        d = null;
        h = 100;
        // Delay and deadline are both 0, so the check below never throws.
        long delay = Math.max(0L, 0L);
        i = delay;
        long deadline = Math.max(0L, 0L);
        j = deadline;
        // Boolean.TRUE.equals(null) is always false.
        k = Boolean.TRUE.equals(null);
        if (deadline > 0L && deadline < delay) {
            throw new IllegalArgumentException("deadline cannot be less than the delay. It does not make sense. deadline:"
                    + deadline + ",delay:" + delay);
        }
    }

    @Override
    public final void onAdded() {
        Log.e("-------->>> ", "onAdded");
    }

    @Override
    public final void onRun() {
        ClubUtil.loadMediaPage(0);
        Log.e("-------->>> ", "onRun");
    }
}
