/*
 * Rescans device media as a job that is not persisted and needs no network. It first asks the
 * content resolver to refresh the external files collection where supported, then calls
 * refreshMedia.
 */
package com.brilevia.gallery.root.task

import android.os.Build
import android.provider.MediaStore
import com.birbit.android.jobqueue.Job
import com.birbit.android.jobqueue.Params
import com.birbit.android.jobqueue.RetryConstraint
import com.brilevia.gallery.ClubGalleryApplication
import com.brilevia.gallery.root.app_media.refreshMedia

class FoldrAlbumsClubScanTask : Job(Params(100)) {
    @Throws(Throwable::class)
    override fun onRun() {
        try {
            // ContentResolver.refresh exists only from API 26, hence the version check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ClubGalleryApplication.getInstance().getContentResolver().refresh(MediaStore.Files.getContentUri("external"), null, null)
            }
            refreshMedia(ClubGalleryApplication.getInstance(), true, true)
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    override fun shouldReRunOnThrowable(
        throwable: Throwable,
        runCount: Int,
        maxRunCount: Int
    ): RetryConstraint? {
        return null
    }

    public override fun onAdded() {}

    override fun onCancel(cancelReason: Int, throwable: Throwable?) {}
}
