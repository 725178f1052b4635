/*
 * Builds a progress dialog in onPreExecute from the club progress layout: untitled, with a
 * transparent background and the fullscreen window flag, and not dismissible by back or by an
 * outside tap; it then looks up the dialog's progress text view.
 */
package com.brilevia.gallery.async;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatTextView;

import com.brilevia.gallery.R;

public class ClubRestoringItemsSync extends AsyncTask<String, Integer, String> {
    /**
     * Assigned in onPreExecute; null before the task starts.
     */
    public Dialog progressDialog;

    @Override
    public final void onPreExecute() {
        super.onPreExecute();

        progressDialog = new Dialog(null);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.dialog_club_progress);
        progressDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);

        AppCompatTextView text = progressDialog.findViewById(R.id.txt_progress);
        throw null;
    }

    @Override
    public final String doInBackground(String... strings) {
        throw null;
    }

    @Override
    public final void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        Integer value = values[0];
        throw null;
    }

    @Override
    public final void onPostExecute(String integers) {
        super.onPostExecute(integers);
        throw null;
    }
}
