/*
 * Fetches the IronSource advertiser id in the background. On the main thread it then saves the id
 * to preferences, sets it as the user id and initializes IronSource using getAppSetting for the
 * activity's Realm and 16.
 */
package com.brilevia.gallery.activity

import android.os.AsyncTask
import android.text.TextUtils
import com.brilevia.gallery.root.database.db_api.getAppSetting
import com.ironsource.mediationsdk.IronSource

class IronSourceInitTask(private val activity: ClubRootActivity) :
    AsyncTask<Void, Void, String>() {
    @Deprecated("Deprecated in Java")
    override fun doInBackground(vararg voids: Void): String? {
        return IronSource.getAdvertiserId(activity)
    }

    override fun onPostExecute(sR: String?) {
        var userId = sR
        // A null or empty advertiser id is replaced by the literal "userId".
        if (TextUtils.isEmpty(userId)) {
            userId = "userId"
        }
        activity.preferencesEditor?.putString("id", userId)
        activity.preferencesEditor?.apply()
        IronSource.setUserId(userId)
        IronSource.init(activity, getAppSetting(activity.getRealm(), 16));
    }



}
