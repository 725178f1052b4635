/*
 * Background job that permanently deletes recycle-bin entries, removing each item's Realm record
 * by its binKey and then deleting the file at that path.
 */
package com.brilevia.gallery.root.task

import android.net.Uri

import com.birbit.android.jobqueue.Job
import com.birbit.android.jobqueue.Params
import com.birbit.android.jobqueue.RetryConstraint
import com.brilevia.gallery.ClubGalleryApplication
import com.brilevia.gallery.root.database.db_api.deleteRecycleBinByPath
import com.brilevia.gallery.root.database.schema.SchemaRecycleBin
import com.brilevia.gallery.root.practicality.fileConstants

import io.realm.Realm

class MoveToTrashFileClubTask(binList:ArrayList<SchemaRecycleBin>) : Job(
    Params(100)
) {

    var binList = ArrayList<SchemaRecycleBin>()

    /**
     * Copies the list so that later changes to the caller's list do not change which entries get
     * deleted.
     */
    init {
        this.binList = ArrayList(binList)
    }

    override fun onAdded() {}

    override fun onRun() {
        // use closes Realm even when an item throws; with no catch here, the exception reaches the
        // job queue.
        Realm.getDefaultInstance().use { database ->
            for (binItem in binList) {
                // The record is removed before the file. File.delete returns false rather than
                // throwing, so a file that fails to delete is left without any record.
                deleteRecycleBinByPath(database, binItem.binKey)
                val binUri = Uri.parse(binItem.binKey)
                val constants = fileConstants
                // binKey is the binned copy's file path, which no content provider serves.
                java.io.File(binItem.binKey).delete()
            }
        }
    }

    override fun onCancel(cancelReason: Int, throwable: Throwable?) {}

    override fun shouldReRunOnThrowable(throwable: Throwable, runCount: Int, maxRunCount: Int): RetryConstraint? {
        return null
    }

}
