/*
 * Builds the HTTP client for the REST service and creates the `Service` proxy from it.
 * `createRetrofit` puts OkHttp under Retrofit with two interceptors, one for logging and one for
 * the `app_secret` header, plus a Gson converter. `createService` builds that client for
 * `restBaseUrl` and returns null when it cannot.
 */
package com.brilevia.gallery.rest

import com.brilevia.gallery.root.database.restBaseUrl
import com.brilevia.gallery.root.database.appSecret
import com.ihsanbal.logging.Level
import com.ihsanbal.logging.LoggingInterceptor
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.internal.platform.Platform
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Returns null when `createRetrofit` yields null (base URL not starting with "http") or when
 * `create` throws `NullPointerException`, which is printed and swallowed.
 */
fun createService(): Service? {
    var service: Service? = null
    val retrofit = createRetrofit(restBaseUrl)
    if (retrofit != null) {
        try {
            service = createRetrofit(restBaseUrl)?.create(Service::class.java)
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }
    return service
}

fun createRetrofit(baseUrl: String): Retrofit? {
    // This is a prefix check, so both "http" and "https" URLs pass; anything else returns null
    // instead of a client.
    return if (baseUrl.startsWith("http")) {
        // Adds the app secret header to every request
        val secretInterceptor = object : Interceptor {
            override fun intercept(chain: Interceptor.Chain): Response {
                // Copies the request with `app_secret` set, replacing any existing value of that
                // header, and keeps the original method and body.
                val newRequest =
                    chain.request().newBuilder().header("app_secret", appSecret)
                        .method(chain.request().method, chain.request().body).build()
                return chain.proceed(newRequest)
            }
        }

        val okHttpClientBuilder = OkHttpClient.Builder()

        val loggingInterceptor = LoggingInterceptor.Builder()
            .loggable(false)
            .setLevel(Level.BASIC)
            .log(Platform.INFO)
            .request("Request")
            .response("Response")
            .build()

        // OkHttp runs interceptors in the order they are added, so the logging interceptor sees
        // each request before the secret header is attached.
        okHttpClientBuilder.addInterceptor(loggingInterceptor)
        okHttpClientBuilder.addInterceptor(secretInterceptor)

        val retrofit = Retrofit.Builder()
            .client(okHttpClientBuilder.build())
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(baseUrl)
            .build()
        retrofit
    } else {
        null
    }
}
