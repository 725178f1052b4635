/*
 * Retrofit callback for the privacy policy request. On a successful response with a body, it
 * reparses the Gson JsonObject with org.json, takes the "content" string of the first element of
 * the "data" array, and renders it as HTML in the fragment's WebView.
 */
package com.brilevia.gallery.fragment;

import Gallery.TextHelper;

import android.util.Log;

import com.google.gson.JsonObject;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PrivacyPolicyCallback implements Callback {
    public final ClubPrivacyPolicyFragment privacyFragment;

    public PrivacyPolicyCallback(ClubPrivacyPolicyFragment fragment) {
        this.privacyFragment = fragment;
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        // A network failure is only logged, and the WebView keeps whatever it already showed.
        Log.e("CODE",""+throwable.toString());
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // Unsuccessful status codes and null bodies are ignored without any message.
        if (response.isSuccessful()) {
            Object body = response.body();
            if (body != null) {
                try {

                    // A body that is not a JsonObject, or JSON lacking "data" or "content", throws
                    // inside the try and is only logged.
                    JSONObject json = new JSONObject(((JsonObject) body).toString());
                    JSONArray jsonArray = json.getJSONArray("data");
                    // An empty array leaves the WebView unchanged.
                    if (jsonArray.length() > 0) {

                        String htmlContent = jsonArray.getJSONObject(0).getString("content");
                        privacyFragment.webview.loadDataWithBaseURL(null, htmlContent, "text/html", "UTF-8", null);
                    }
                } catch (Exception e) {
                     TextHelper.logError(e, new StringBuilder("Error parsing response"), "CODE");
                }
            }
        }
    }
}
