/*
 * Declares one POST to the base URL itself, sending and receiving a Gson `JsonObject`.
 */
package com.brilevia.gallery.rest

import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface Service {
    @POST(".")
    fun postJson(@Body test: JsonObject): Call<JsonObject>
}
