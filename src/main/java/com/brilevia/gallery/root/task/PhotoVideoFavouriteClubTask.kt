/*
 * Saves a favourite record for each given item as a queued background job, skipping items whose
 * title is the string "null". Each record takes its key from the item's uri string, its title from
 * path, its path from date, and its flag from isSelected, and is passed to saveFavourite. A
 * default Realm instance is held for the whole run and closed in finally.
 */
package com.brilevia.gallery.root.task

import com.birbit.android.jobqueue.Job
import com.birbit.android.jobqueue.Params
import com.birbit.android.jobqueue.RetryConstraint
import com.brilevia.gallery.root.app_media.ClubPhotosVideosData
import com.brilevia.gallery.root.database.db_api.saveFavourite
import com.brilevia.gallery.root.database.schema.SchemaFavourite
import io.realm.BaseRealm
import io.realm.Realm

class PhotoVideoFavouriteClubTask(private val items: java.util.ArrayList<ClubPhotosVideosData>) :
    Job(Params(100)) {
    override fun onAdded() {

    }

    @Throws(Throwable::class)
    override fun onRun() {
        var realm: BaseRealm? = null
        // Any exception is printed and swallowed, so the rest of the batch is not saved but the
        // job still ends normally.
        try {
            realm = Realm.getDefaultInstance()
            for (clubPhotosVideosData in items) {
                if (clubPhotosVideosData.title != "null") {
                    val schemaFavourite = SchemaFavourite()
                    // A null uri gives the key "null", because toString on a nullable value in
                    // Kotlin returns that string.
                    schemaFavourite.key = clubPhotosVideosData.uri.toString()
                    schemaFavourite.title = clubPhotosVideosData.path
                    schemaFavourite.path = clubPhotosVideosData.date
                    schemaFavourite.isFavourite = (clubPhotosVideosData.isSelected)
                    saveFavourite(schemaFavourite)
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        } finally {
            realm?.close()
        }
    }


    override fun onCancel(cancelReason: Int, throwable: Throwable?) {

    }

    override fun shouldReRunOnThrowable(throwable: Throwable, runCount: Int, maxRunCount: Int): RetryConstraint? {
        return null
    }

}
