/*
 * Handles the Retrofit result of a splash-screen API call. A successful body must carry status 1
 * and a data object; when data holds an ad_master array, that array is handed to a new AdsSyncTask
 * built with the activity. Failed calls, other statuses and malformed bodies are only logged or
 * dropped, and the activity is not told of them.
 */
package Gallery;

import android.util.Log;

import com.brilevia.gallery.activity.ClubSplashScreenActivity;
import com.google.gson.JsonObject;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SplashApiCallback implements Callback {
    public final ClubSplashScreenActivity activity;

    public SplashApiCallback(ClubSplashScreenActivity clubSplashScreenActivity) {
        this.activity = clubSplashScreenActivity;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        StringBuilder sb = new StringBuilder("API call failed: ");
        sb.append(t.getMessage());
        Log.e("TAG@@@", sb.toString());
    }

    @Override
    public final void onResponse(Call call, Response response) {
        if (response.isSuccessful() && response.body() != null) {
            try {
                Object body = response.body();
                // The Gson JsonObject is turned back into text and parsed with org.json; a missing
                // status or message key throws JSONException, which the catch drops without
                // logging.
                JSONObject root = new JSONObject(((JsonObject) body).toString());
                int i = root.getInt("status");
                String string = root.getString("message");
                Log.d("ApiResponse", "onResponse: " + i + " : " + string);
                if (i != 1) {
                    Log.e("apiresponse", "Status is not 1: " + string);
                    return;
                }
                JSONObject jsonObject = root.getJSONObject("data");
                if (jsonObject.has("ad_master")) {
                    JSONArray adArray = jsonObject.getJSONArray("ad_master");
                    Log.d("apiresponse", "onResponseeee: " + jsonObject + " : " + adArray);
                    AdsSyncTask adsSyncTask = new AdsSyncTask(this.activity);
                    // execute takes its parameters as an array, so the one JSONArray is wrapped in
                    // a one-element array.
                    JSONArray[] arrays = new JSONArray[1];
                    arrays[0] = adArray;
                    adsSyncTask.execute(arrays);
                    return;
                }
                return;
            } catch (Exception e) {
                return;
            }
        }
        // Reached when the HTTP status is not successful or the body is null.
        TextHelper.logErrorAppend(new StringBuilder("Response error: "), response.message(), "TAG@@@");
    }
}
