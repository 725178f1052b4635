/*
 * Background job that removes the favourite record for each listed item from Realm, using the
 * item's title as the key. Any Exception is printed and swallowed, and the Realm instance is
 * closed in finally either way.
 */
package com.brilevia.gallery.root.task

import com.birbit.android.jobqueue.Job
import com.birbit.android.jobqueue.Params
import com.birbit.android.jobqueue.RetryConstraint
import com.brilevia.gallery.root.app_media.ClubPhotosVideosData
import com.brilevia.gallery.root.database.db_api.removeFavorite

import io.realm.Realm

class MoveToTarshFavouriteClubTask(val favouriteList:ArrayList<ClubPhotosVideosData>) : Job(
    Params(100)
) {

    override fun onAdded() {}

    override fun onRun() {
        var realm: Realm? = null
        try {
            realm = Realm.getDefaultInstance()

            // An exception on one item stops the loop, so later items keep their favourite
            // records.
            for (data in favouriteList) {
                removeFavorite(realm, data.title)
            }

        } catch (ex: Exception) {
            ex.printStackTrace()
        } finally {
            realm?.close()
        }

    }

    override fun onCancel(cancelReason: Int, throwable: Throwable?) {}

    override fun shouldReRunOnThrowable(throwable: Throwable, runCount: Int, maxRunCount: Int): RetryConstraint? {
        return null
    }

}
