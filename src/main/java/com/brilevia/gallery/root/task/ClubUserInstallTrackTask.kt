/*
 * Reports an installtrack_new event carrying the current version "24" and the version previously
 * recorded in app setup 7. On a body code of 200 it records "24" there, which is the value
 * AdvertisementDataTask checks to skip this job. For any successful HTTP response it then queues
 * ClubPrivacyPolicyTask; a failed request or a missing service stops the chain.
 */
package com.brilevia.gallery.root.task

import android.util.Log
import com.birbit.android.jobqueue.Job
import com.birbit.android.jobqueue.Params
import com.birbit.android.jobqueue.RetryConstraint
import com.brilevia.gallery.ClubGalleryApplication
import com.brilevia.gallery.rest.createService
import com.brilevia.gallery.root.database.db_api.getAppSetting
import com.brilevia.gallery.root.database.db_api.saveAppSetup
import com.brilevia.gallery.root.database.schema.SchemaAppSetup
import com.google.gson.JsonObject
import io.realm.Realm
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ClubUserInstallTrackTask : Job(Params(100).requireNetwork().persist()) {
    @Throws(Throwable::class)
    override fun onRun() {
        // This Realm only serves the read below and is closed in finally as soon as onRun returns,
        // before any reply arrives; the callback opens its own instance.
        val realm = Realm.getDefaultInstance()
        try {
            val beta_version = getAppSetting(realm, 7)
            val jsonObject = JsonObject()
            jsonObject.addProperty("event_name", "installtrack_new")
            jsonObject.addProperty("app_version", "24")
            // NO_DATA_FOUND from getAppSetting means no version has been recorded yet, and it is
            // sent as an empty string instead.
            jsonObject.addProperty("app_old_version",
                if ("NO_DATA_FOUND" == beta_version) "" else beta_version)
            val apiService = createService()
            if (apiService != null) {
                val call = apiService.postJson(jsonObject)
                call.enqueue(object : Callback<JsonObject?> {
                    override fun onResponse(call: Call<JsonObject?>, response: Response<JsonObject?>) {
                        if (response.isSuccessful) {
                            // This instance shadows the outer one and is opened on Retrofit's
                            // callback thread.
                            val realm = Realm.getDefaultInstance()
                            try {

                                // A null body becomes the text "null" and fails here with a
                                // JSONException, and control still reaches the finally block.
                                var jsonObject1 = JSONObject(response.body().toString())
                                if (jsonObject1.getInt("code") == 200) {

                                    var access_token = SchemaAppSetup()
                                    access_token.appId = 7
                                    access_token.value = "24"
                                    saveAppSetup(realm, access_token)
                                }
                            } catch (e: JSONException) {
                                Log.e("error", "JSONException", e)
                            } finally {
                                realm.close()
                                // Queued even after a parse error or a non-200 code, because it
                                // sits in finally.
                                ClubGalleryApplication.getInstance().getJobManager().addJobInBackground(ClubPrivacyPolicyTask())
                            }
                        }
                    }

                    // On a transport failure, setting 7 stays unchanged, so the next
                    // AdvertisementDataTask run queues this job again.
                    override fun onFailure(call: Call<JsonObject?>, t: Throwable) {}
                })
            }
        } catch (e: IOException) {
            Log.e("error", "IOException", e)
        } catch (e: Exception) {
            Log.e("error", "Exception", e)
        } finally {
            realm.close()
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

    init {
        val calendar = Calendar.getInstance()
        val currentTime = calendar.time
        val date_and_time = SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.ENGLISH)
        val convertdate = date_and_time.format(currentTime)
    }
}
