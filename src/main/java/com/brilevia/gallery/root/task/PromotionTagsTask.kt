/*
 * Posts a request whose event_name is "customAdsTaglist" and, on a successful reply with "code"
 * 200, stores each "data" element as a SchemaPromotionTag in the default Realm, one transaction
 * per element. As with the promotions job, the request is enqueued, so the work happens in the
 * Retrofit callback after onRun has returned. After a 200 reply the callback's finally block
 * closes the Realm and then queues a PromotionStoreTask, which chains the two jobs.
 */
package com.brilevia.gallery.root.task

import android.util.Log
import com.birbit.android.jobqueue.Job
import com.birbit.android.jobqueue.Params
import com.birbit.android.jobqueue.RetryConstraint
import com.brilevia.gallery.ClubGalleryApplication
import com.brilevia.gallery.rest.createService
import com.brilevia.gallery.root.database.schema.SchemaPromotionTag
import com.google.gson.JsonObject
import io.realm.Realm
import java.io.IOException
import orbitGallery.TreeResultCallback
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PromotionTagsTask : Job(Params(100).requireNetwork().persist()) {

    override fun onAdded() {

    }

    override fun onRun() {
        try {
            val jsonObject = JsonObject()
            jsonObject.addProperty("event_name", "customAdsTaglist")

            val service = createService()

            service?.postJson(jsonObject)?.enqueue(object : Callback<JsonObject> {
                override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                    if (response.isSuccessful) {
                        val rows = JSONObject(response.body().toString())
                        val resultCode = rows.getInt("code")
                        // Logs the whole reply at error level before the code check, so replies
                        // with other codes are logged too.
                        Log.e("jsonObjectMain ", "appMaster $rows")
                        // Only a 200 reply queues PromotionStoreTask; a failed call, an
                        // unsuccessful response or any other code ends the chain here.
                        if (resultCode == 200) {
                            val realm = Realm.getDefaultInstance()
                            try {

                                // The inner try handles JSON errors from the array, and the outer
                                // finally runs on any exception, so the Realm is closed and the
                                // next job is queued either way.
                                try {
                                    val jsonArray = rows.getJSONArray("data")
                                    val length = jsonArray.length()
                                    if (length > 0) {
                                        for (i in 0 until length) {
                                            realm.executeTransaction(TreeResultCallback(parseTag(jsonArray.getJSONObject(i))))

                                        }
                                    }
                                } catch (e: JSONException) {
                                    Log.e("error", "JSONException", e)
                                }
                            } finally {
                                realm.close()
                                // Promotions are fetched once the tags have been stored
                                ClubGalleryApplication.getInstance().getJobManager().addJobInBackground(PromotionStoreTask())
                            }
                        }
                    }
                }

                override fun onFailure(call: Call<JsonObject>, t: Throwable) {

                }
            })
        } catch (e: IOException) {
            Log.e("error", "IOException", e)
        } catch (e: Exception) {
            Log.e("error", "Exception", e)
        }
    }

    /**
     * Reads the four fields in order; the first missing key, or an "order" value that is not an
     * integer, leaves that field and the later ones at their defaults, and the schema is still
     * returned.
     */
    private fun parseTag(jsonObject: JSONObject): SchemaPromotionTag {
        val schema = SchemaPromotionTag()
        try {
            schema.tagKey = jsonObject.getString("_id")
            schema.name = jsonObject.getString("attr")
            schema.value = jsonObject.getString("ids")
            schema.count = jsonObject.getInt("order")

        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }
        return schema
    }

    override fun onCancel(cancelReason: Int, throwable: Throwable?) {

    }

    override fun shouldReRunOnThrowable(throwable: Throwable, runCount: Int, maxRunCount: Int): RetryConstraint? {
        return null
    }
}
