/*
 * Asks the backend for the games menu and saves each returned entry to Realm through saveGame.
 * onRun only builds the request body and enqueues it, so the job ends before any reply arrives.
 * All parsing happens in the Retrofit callback, which returns early unless the HTTP status is
 * successful and the body's code is 200. Network failures are dropped in onFailure, and because
 * onRun catches its own exceptions, the queue never sees an error.
 */
package com.brilevia.gallery.root.task

import android.util.Log
import com.birbit.android.jobqueue.Job
import com.birbit.android.jobqueue.Params
import com.birbit.android.jobqueue.RetryConstraint
import com.brilevia.gallery.rest.createService
import com.brilevia.gallery.root.database.db_api.saveGame
import com.brilevia.gallery.root.database.schema.SchemaGames
import com.google.gson.JsonObject
import io.realm.Realm
import java.io.IOException
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ClubGamesLink : Job(Params(100).requireNetwork().persist()) {
    @Throws(Throwable::class)
    override fun onRun() {
        try {
            val jsonObject = JsonObject()
            jsonObject.addProperty("event_name", "game_menu")
            val apiService = createService()
            // createService can yield null, in which case nothing is sent and the job still
            // finishes normally.
            if (apiService != null) {
                val call = apiService.postJson(jsonObject)
                call.enqueue(object : Callback<JsonObject?> {
                    override fun onResponse(call: Call<JsonObject?>, response: Response<JsonObject?>) {
                        if (response.isSuccessful) {
                            try {
                                // Kotlin's toString on a null body gives the text "null", which
                                // JSONObject rejects with a JSONException that is caught below.
                                val jsonObject1 = JSONObject(response.body().toString())
                                if (jsonObject1.getInt("code") == 200) {
                                    // The Realm is opened on Retrofit's callback thread, which is
                                    // the main thread on Android by default, and it is closed in
                                    // the finally block.
                                    val realm = Realm.getDefaultInstance()
                                    try {
                                        val jsonarray = jsonObject1.getJSONArray("data")
                                        if (jsonarray.length() > 0) {
                                            // Each field is read with getString or getInt, which
                                            // throw on a missing key; the loop then stops, and
                                            // entries before it have already been handed to
                                            // saveGame.
                                            for (i in 0 until jsonarray.length()) {
                                                val access_token = SchemaGames()
                                                access_token.gameKey = jsonarray.getJSONObject(i).getString("_id")
                                                access_token.title = jsonarray.getJSONObject(i).getString("game_banner")
                                                access_token.subtitle = jsonarray.getJSONObject(i).getString("image")
                                                access_token.icon = jsonarray.getJSONObject(i).getString("game_title")
                                                access_token.url = jsonarray.getJSONObject(i).getString("link")
                                                access_token.category = jsonarray.getJSONObject(i).getString("version")
                                                access_token.sortOrder = jsonarray.getJSONObject(i).getInt("enable")
                                                access_token.enable = jsonarray.getJSONObject(i).getInt("is_actionbar")
                                                access_token.isActionbar = jsonarray.getJSONObject(i).getInt("isBmenu")

                                                // Duplicate _id values are passed on as they are;
                                                // saveGame decides what happens to them.
                                                saveGame(realm, access_token)
                                            }
                                        }
                                    } catch (e: JSONException) {
                                        e.printStackTrace()
                                    } catch (e: NullPointerException) {
                                        e.printStackTrace()
                                    } finally {
                                        realm.close()
                                    }
                                }
                            } catch (e: JSONException) {
                                Log.e("error", "JSONException", e)
                            }
                        }
                    }

                    // A transport failure is ignored, and the games already in Realm stay as they
                    // were.
                    override fun onFailure(call: Call<JsonObject?>, t: Throwable) {}
                })
            }
        } catch (e: IOException) {
            // Only exceptions thrown while building or enqueuing the request land here; errors
            // inside the callback happen later, outside this try.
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

    public override fun onAdded() {
    }

    override fun onCancel(cancelReason: Int, throwable: Throwable?) {}
}
