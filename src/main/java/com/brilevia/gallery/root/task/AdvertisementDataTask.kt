/*
 * Runs the ad loader as a persisted job that needs network, and once the Version callback's
 * onComplete runs, it picks the next setup job from a stored setting. If the install tracker has
 * already recorded "24", the privacy-policy job is queued. Otherwise the install-tracking job is
 * queued, and that job can queue the privacy-policy job itself afterwards.
 */
package com.brilevia.gallery.root.task

import com.birbit.android.jobqueue.Job
import com.birbit.android.jobqueue.Params
import com.birbit.android.jobqueue.RetryConstraint
import com.brilevia.gallery.ClubGalleryApplication
import com.brilevia.gallery.root.commercial.Version
import com.brilevia.gallery.root.commercial.loadAds
import com.brilevia.gallery.root.database.db_api.getAppSetting
import io.realm.Realm

class AdvertisementDataTask : Job(Params(100).requireNetwork().persist()) {
    @Throws(Throwable::class)
    override fun onRun() {
        // onRun only starts loadAds, so the follow-up job is chosen later, if and when onComplete
        // is called.
        loadAds(object : Version {
            override fun onComplete() {
                // The Realm is opened inside the callback, on whatever thread onComplete is
                // invoked from, and the finally block closes it on every path.
                val realm = Realm.getDefaultInstance()
                try {
                    // app setup 7 holds the app version last reported by the install tracker
                    if (getAppSetting(realm, 7) != "null" && getAppSetting(realm, 7) ==
                        "24"
                    ) {
                        ClubGalleryApplication.getInstance().getJobManager().addJobInBackground(ClubPrivacyPolicyTask())
                    } else {
                        ClubGalleryApplication.getInstance().getJobManager().addJobInBackground(ClubUserInstallTrackTask())
                    }
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    realm.close()
                }
            }
        })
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
