/*
 * Reports an ad click to the server as a network-requiring, persisted job. onRun builds a JSON
 * body with the event name, the two ids and a date, and posts it asynchronously through
 * createService's postJson. A successful response whose "code" is 200 is logged as stored, and any
 * other code as failed.
 */
package com.brilevia.gallery.root.task

import android.util.Log
import com.birbit.android.jobqueue.Job
import com.birbit.android.jobqueue.Params
import com.birbit.android.jobqueue.RetryConstraint
import com.brilevia.gallery.rest.createService
import com.brilevia.gallery.root.practicality.getCurrentDate
import com.google.gson.JsonObject
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException

class PromotionCountTask (private val cadId: String, private val adId: String) : Job(Params(100).requireNetwork().persist()) {

    /**
     * Evaluated when the job object is constructed, so the date sent is the time the click was
     * queued, not the time the request runs.
     */
    private var dateTime =getCurrentDate()
    override fun onAdded() {

    }

    override fun onRun() {
        try {
            val jsonObject = JsonObject()
            jsonObject.addProperty("event_name", "customAdsClick")
            jsonObject.addProperty("id", adId)
            jsonObject.addProperty("clickId", cadId)
            jsonObject.addProperty("date", dateTime)
            val clubApi = createService()
            // enqueue returns at once, so onRun finishes before any response arrives and the
            // callbacks cannot affect the job's outcome; a null service means nothing is sent.
            clubApi?.postJson(jsonObject)?.enqueue(object : Callback<JsonObject> {
                override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                    if (response.isSuccessful) {

                        // The Gson body is turned into text and parsed again with org.json to read
                        // the integer "code".
                        val jsonObject = JSONObject(response.body().toString())
                        val adsData = jsonObject.getInt("code")
                        if (adsData == 200) {
                            Log.e("response","count Stored")

                        }else{
                            Log.e("response","failed")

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




    override fun onCancel(cancelReason: Int, throwable: Throwable?) {

    }

    override fun shouldReRunOnThrowable(throwable: Throwable, runCount: Int, maxRunCount: Int): RetryConstraint? {
        return null
    }


}
