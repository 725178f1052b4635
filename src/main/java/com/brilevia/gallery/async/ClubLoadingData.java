/*
 * Runs ClubUtil.loadMediaPage with page 0 on a background thread at display priority, then tells
 * the listener on the main thread once that call returns.
 */
package com.brilevia.gallery.async;

import android.os.AsyncTask;
import android.os.Process;
import android.util.Log;

import com.brilevia.gallery.callback.ClubOnUpdateImages;
import com.brilevia.gallery.utility.ClubUtil;

public class ClubLoadingData extends AsyncTask<String, Integer, String> {
    public final ClubOnUpdateImages listener;

    public ClubLoadingData(ClubOnUpdateImages activeAndroid) {
        this.listener = activeAndroid;
    }

    @Override
    public final String doInBackground(String... strings) {
        Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_DISPLAY);
        Log.e("TAG", "doInBackground: ");
        ClubUtil.loadMediaPage(0);
        return null;
    }

    @Override
    public final void onPostExecute(String s) {
        super.onPostExecute(s);
        // Runs whatever the load produced, since the String result is always null and is not used.
        listener.onImagesUpdated();
    }
}
