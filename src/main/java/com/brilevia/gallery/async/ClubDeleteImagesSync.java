/*
 * Moves the given files into a target folder behind a progress dialog the user cannot dismiss,
 * then records trash rows and notifies the listener. onPreExecute builds the dialog on the main
 * thread. doInBackground copies and deletes each file while filling movedPaths. onPostExecute
 * reads movedPaths to write rows and close the dialog. movedPaths and progressCount are written
 * only on the worker thread and read after it ends, which relies on AsyncTask running
 * onPostExecute after doInBackground. All rows from one run share the timestamp captured at
 * construction.
 */
package com.brilevia.gallery.async;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatTextView;

import com.brilevia.gallery.R;
import com.brilevia.gallery.callback.ClubOnUpdateImages;
import com.brilevia.gallery.model.ClubAllImage;
import com.brilevia.gallery.utility.ClubDatabaseHelper;
import com.brilevia.gallery.utility.ClubUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.ConcurrentModificationException;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Moves every path in imagePaths into the directory passed as params[0]. Each file is copied under
 * the same name, then the original and its media entry are removed. Afterwards, trash rows are
 * recorded for the moved paths' entries in ClubUtil.syncedMediaList.
 */
public class ClubDeleteImagesSync extends AsyncTask<String, Integer, String> {
    /**
     * Counts files moved so far, starting at 1 so the first publish also reads "1 of N". It
     * advances only after a successful move, so files that fail to copy do not raise it.
     */
    public int progressCount = 1;
    public Dialog progressDialog;
    public AppCompatTextView progressText;
    public final ArrayList<String> imagePaths;
    /**
     * Source paths whose copy succeeded, in input order; onPostExecute uses them to choose which
     * list entries get trash rows.
     */
    public final ArrayList<String> movedPaths = new ArrayList<>();
    public final ClubOnUpdateImages listener;
    public final Activity activity;
    public final ClubDatabaseHelper databaseHelper;
    public final String dateTime;

    public ClubDeleteImagesSync(Activity activity, final ClubOnUpdateImages activeAndroid, ArrayList<String> arrayList) {
        this.listener = activeAndroid;
        this.imagePaths = arrayList;
        this.activity = activity;
        databaseHelper = new ClubDatabaseHelper(activity);
        Date c = Calendar.getInstance().getTime();
        @SuppressLint("SimpleDateFormat") SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        String searchText = "";
        searchText = ClubUtil.searchText;
        // Captured once here, so every trash row from one run carries the same yyyy-MM-dd HH:mm:ss
        // stamp in the default locale, however long the copying takes.
        dateTime = df.format(c);
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        progressDialog = new Dialog(activity);

        try {
            progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            progressDialog.setContentView(R.layout.dialog_club_progress);
            Objects.requireNonNull(progressDialog.getWindow()).addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);

            progressText = progressDialog.findViewById(R.id.txt_progress);
            // Starts at 1 rather than 0 because onProgressUpdate fires only after the first file
            // has moved.
            progressText.setText(1 + " of " + imagePaths.size() + activity.getResources().getString(R.string.delete_items));

            AppCompatTextView txtTitle = progressDialog.findViewById(R.id.txt_title);
            txtTitle.setText(activity.getResources().getString(R.string.delete_dia));

            WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();

            display.getMetrics(outMetrics);
            progressDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            // The dialog is built either way but shown only while the activity is not finishing;
            // the dismiss in onPostExecute checks the same condition.
            if (!activity.isFinishing()) {
                progressDialog.show();
            }
        } catch (Exception e) {
            Log.e("TAG@@@", "Exception : " + e);
        }
    }

    @Override
    public final String doInBackground(String... params) {
        Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_DISPLAY);
        try {
            // params[0] is the target directory, and each file keeps its own name there, so a file
            // of that name already present is overwritten.
            String file = params[0];

            for (String imagePath : imagePaths) {

                String fileName = new File(imagePath).getName();
                File fileOut = new File(file + File.separator + fileName);
                fileOut.createNewFile();

                File file2 = new File(imagePath);
                try (OutputStream out = new FileOutputStream(fileOut)) {
                    // The whole source is held in one array sized from its length before it is
                    // written; a file too large for memory ends up in the OutOfMemoryError branch
                    // below.
                    int size = (int) file2.length();
                    byte[] bytes = new byte[size];

                    try (BufferedInputStream buf = new BufferedInputStream(new FileInputStream(file2))) {
                        buf.read(bytes, 0, bytes.length);
                    }

                    out.write(bytes);
                } catch (IOException e) {
                    // A file that fails to copy stays where it is and gets no trash row; the
                    // others still move.
                    Log.e("TAG@@@", "IOException : " + e);
                    fileOut.delete();
                    continue;
                }
                // Recorded before the source is deleted, so a path counts as moved even if the
                // delete below fails and the original stays.
                movedPaths.add(imagePath);

                if (file2.exists()) {
                    // The media entry is removed only when the file itself was deleted, so disk
                    // and media store stay in step.
                    if (file2.delete()) {
                        ClubUtil.deleteMediaEntry(activity.getContentResolver(), file2);
                    }
                }

                publishProgress(progressCount);
                progressCount++;
            }
        } catch (OutOfMemoryError e) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            });
            System.gc();
        } catch (Exception e) {
            Log.e("TAG@@@", "Exception : " + e);
        }
        return null;
    }

    @Override
    public final void onPostExecute(String s) {
        super.onPostExecute(s);
        try {
            // Rows are written for each moved path found by name in the list.
            for (String path : movedPaths) {
                // An entry matches when its name field holds the full source path; duplicate
                // entries in the list each get their own row.
                for (ClubAllImage item : ClubUtil.syncedMediaList) {
                    if (item.name.equals(path)) {
                        databaseHelper.insertTrash(item.name, dateTime, String.valueOf(item.selected), item.folder);
                    }
                }
            }
        } catch (ConcurrentModificationException | NullPointerException e) {
            Log.e("TAG@@@", "Exception: " + e.getMessage());
        }

        try {
            if (activity != null && !activity.isFinishing()) {
                progressDialog.dismiss();
            }
        } catch (IllegalArgumentException e) {
            Log.e("TAG@@@", "IllegalArgumentException: " + e.getMessage());
        }
        // The listener runs 500 ms later on the main thread, after the dialog has gone.
        new Handler().postDelayed(() -> listener.onImagesUpdated(), 500);
    }

    @Override
    public final void onProgressUpdate(Integer... progress) {
        super.onProgressUpdate(progress);

        // progress[0] is the count of files moved so far: with three files where the second fails,
        // the text shows 1 of 3 and then 2 of 3 after the third.
        progressText.setText(progress[0] + " of " + imagePaths.size() + activity.getResources().getString(R.string.move_items));
    }
}
