/*
 * Builds a Retrofit client for a base URL the caller gives, and exposes an interface that either
 * posts a Gson JsonObject to that URL or fetches one from it. Requests pass through an OkHttp
 * client that runs a LoggingInterceptor and then a CustomInterceptor. Responses are parsed with a
 * lenient Gson.
 */
package com.brilevia.gallery.utility;

import Gallery.CustomInterceptor;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.ihsanbal.logging.Level;
import com.ihsanbal.logging.LoggingInterceptor;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public class ApiService {

    /**
     * Returns null instead of throwing when the URL does not contain "http". A SecurityException
     * during setup is logged and also leaves retrofit null. A null BaseUrl throws
     * NullPointerException at contains(), and that exception is not caught.
     */
    public static Service createService(String BaseUrl) {
        Retrofit retrofit = null;
        try {
            // This only checks for a substring, so any text containing "http" passes. Retrofit's
            // baseUrl then validates the URL and throws IllegalArgumentException for an invalid
            // URL or one not ending in "/". The catch below does not handle that exception.
            if (BaseUrl.contains("http")) {
                GsonBuilder gsonBuilder = new GsonBuilder();
                gsonBuilder.setLenient();
                Gson gson = gsonBuilder.create();

                CustomInterceptor interceptor = new CustomInterceptor("REPLACE_WITH_KEY", 0);
                LoggingInterceptor logInterceptor = new LoggingInterceptor.Builder()
                        .setLevel(Level.NONE)
                        .log(1)
                        .request("Request")
                        .response("ResponseCategory")
                        .build();
                OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
                // OkHttp runs application interceptors in the order they were added, so the
                // logging interceptor sees each request before CustomInterceptor does.
                httpClient.interceptors().add(logInterceptor);
                httpClient.interceptors().add(interceptor);

                OkHttpClient client = httpClient.build();

                retrofit = new Retrofit.Builder()
                        .addConverterFactory(GsonConverterFactory.create(gson))
                        .baseUrl(BaseUrl)
                        .client(client)
                        .build();
            } else {
                retrofit = null;
            }
        } catch (SecurityException e) {
            Log.e("TAG@@@", "getRestClient: " + e.getMessage());
        }

        Service cs = (retrofit != null) ? retrofit.create(Service.class) : null;
        return cs;
    }


    public interface Service {
        /**
         * The relative path "." resolves against the base URL, so both calls target the base URL's
         * own path.
         */
        @POST(".")
        Call<JsonObject> postData(@Body JsonObject rawString);

        @GET(".")
        Call<JsonObject> getData();
    }
}
