/*
 * Posts a request whose event_name is "customAds" and, when the HTTP call succeeds and the body's
 * "code" is 200, stores each element of its "data" array as a SchemaPromotion in the default
 * Realm. The call is enqueued, so onRun returns right after sending, and all parsing and storing
 * happen later in the Retrofit callback. parsePromotion turns one JSON element into a schema
 * object, and each object is written in its own transaction.
 */
package com.brilevia.gallery.root.task

import android.util.Log
import com.birbit.android.jobqueue.Job
import com.birbit.android.jobqueue.Params
import com.birbit.android.jobqueue.RetryConstraint
import com.brilevia.gallery.rest.createService
import com.brilevia.gallery.root.database.schema.SchemaPromotion
import com.google.gson.JsonObject
import io.realm.Realm
import java.io.IOException
import orbitGallery.TreeResultCallback
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Priority 100; the job waits for a network connection and is persisted by the job queue so it
 * survives process restarts.
 */
class PromotionStoreTask : Job(Params(100).requireNetwork().persist()) {

    override fun onAdded() {

    }

    override fun onRun() {
        try {
            val jsonObject = JsonObject()
            jsonObject.addProperty("event_name", "customAds")
            val service = createService()
            // If createService returns null, the safe calls skip the request and the job ends
            // without doing anything; exceptions thrown later inside the callback are not covered
            // by this try block.
            service?.postJson(jsonObject)?.enqueue(object : Callback<JsonObject> {
                override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                    if (response.isSuccessful) {
                        val rows = JSONObject(response.body().toString())
                        val resultCode = rows.getInt("code")
                        if (resultCode == 200) {
                            val realm = Realm.getDefaultInstance()
                            try {
                                val jsonArray = rows.getJSONArray("data")
                                val length = jsonArray.length()
                                if (length > 0) {
                                    for (i in 0 until length) {
                                        // Each element gets its own transaction, so a
                                        // JSONException at element i keeps the elements before it
                                        // and skips the rest.
                                        realm.executeTransaction(TreeResultCallback(parsePromotion(jsonArray.getJSONObject(i))))

                                    }
                                }
                            } catch (e: JSONException) {
                                Log.e("error", "JSONException", e)

                            } finally {
                                realm.close()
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
     * Fields are read in order, and the first missing key or unparseable "enable" value stops the
     * reading; the partly filled schema is still returned, e.g. a missing "banner" leaves link and
     * every later field at its default.
     */
    private fun parsePromotion(jsonObject: JSONObject): SchemaPromotion {
        val schema = SchemaPromotion()
        try {
            schema.promotionKey = jsonObject.getString("_id")
            // Keys map by this list, not by matching names: "add_title" fills description and
            // "add_desc" fills title.
            schema.description = jsonObject.getString("add_title")
            schema.title = jsonObject.getString("add_desc")
            schema.note = jsonObject.getString("icon")
            schema.link = jsonObject.getString("banner")
            schema.footer = jsonObject.getString("install")
            schema.tag = jsonObject.getString("color")
            schema.color = jsonObject.getString("rating")
            schema.subtitle = jsonObject.getString("download")
            schema.extra = jsonObject.getString("review")
            if (jsonObject.has("design_page")) {
                schema.label = jsonObject.getString("design_page")
            }
            schema.image = jsonObject.getString("advertisement_custom_multi")
            schema.priority = jsonObject.getInt("enable")
            schema.badge = jsonObject.getString("date")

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
