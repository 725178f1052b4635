/*
 * Sends the privacypolicy event through the shared service, and in the Retrofit callback saves the
 * first data entry's content before chaining the next setup job. The chain continues for any
 * successful HTTP response, even when the body is malformed or its code is not 200. A failed
 * request or a non-2xx status ends it.
 */
package com.brilevia.gallery.root.task

import android.util.Log
import com.birbit.android.jobqueue.Job
import com.birbit.android.jobqueue.Params
import com.birbit.android.jobqueue.RetryConstraint
import com.brilevia.gallery.ClubGalleryApplication
import com.brilevia.gallery.rest.createService
import com.brilevia.gallery.root.database.db_api.saveAppSetup
import com.brilevia.gallery.root.database.schema.SchemaAppSetup
import com.google.gson.JsonObject
import io.realm.Realm
import java.io.IOException
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Fetches the privacy policy text, stores it as app setup 8, then passes a PromotionEnableTask to
 * the job manager.
 */
class ClubPrivacyPolicyTask : Job(Params(100).requireNetwork().persist()) {
    @Throws(Throwable::class)
    override fun onRun() {
        // onRun returns as soon as the call is enqueued, so the job is done before the reply
        // arrives.
        try {
            val jsonObject = JsonObject()
            jsonObject.addProperty("event_name", "privacypolicy")
            val apiService = createService()
            // With no service, nothing is sent and PromotionEnableTask is never queued.
            if (apiService != null) {
                val call = apiService.postJson(jsonObject)
                call.enqueue(object : Callback<JsonObject?> {
                    override fun onResponse(call: Call<JsonObject?>, response: Response<JsonObject?>) {
                        if (response.isSuccessful) {
                            // The Realm is opened before parsing so that the finally block can
                            // always close it.
                            val realm = Realm.getDefaultInstance()
                            try {
                                val jsonObject1 = JSONObject(response.body().toString())
                                if (jsonObject1.getInt("code") == 200) {
                                    try {
                                        // Only index 0 of data is used; an empty array makes
                                        // getJSONObject throw a JSONException that the inner catch
                                        // swallows, so nothing is saved.
                                        val jsonarray = jsonObject1.getJSONArray("data")
                                        val access_token = SchemaAppSetup()
                                        access_token.appId = 8
                                        // Only the content field is kept; a missing key throws and
                                        // is caught just below.
                                        access_token.value = jsonarray.getJSONObject(0).getString("content")
                                        saveAppSetup(realm, access_token)
                                    } catch (e: JSONException) {
                                        e.printStackTrace()
                                    } catch (e: NullPointerException) {
                                        e.printStackTrace()
                                    }
                                }
                            } catch (e: JSONException) {
                                Log.e("error", "JSONException", e)
                            } finally {
                                realm.close()
                                // Queued from finally, so it follows even after a parse error, and
                                // only once the Realm is closed.
                                ClubGalleryApplication.getInstance().getJobManager().addJobInBackground(PromotionEnableTask())
                            }
                        }
                    }

                    // Network errors end the chain silently here.
                    override fun onFailure(call: Call<JsonObject?>, t: Throwable) {}
                })
            }
        } catch (e: IOException) {
            Log.e("error", "IOException", e)
        } catch (e: Exception) {
            Log.e("error", "Exception", e)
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
