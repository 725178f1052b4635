/*
 * Copies each listed file into destinationDir under its own name while a non-cancelable progress
 * dialog shows "n of total". A file is skipped when its target name already exists or its source
 * is missing, and such skips still advance the counter. Only fully copied targets are recorded in
 * savedPaths. Once doInBackground returns, onPostExecute requests media scans of exactly those
 * copies and posts a CodelessStarter to run two seconds later. Each file is handled in its own try
 * block, so one failure is logged without stopping the rest.
 */
package com.brilevia.gallery.async;

import Gallery.CodelessStarter;
import Gallery.ScanCompletedListener;
import Gallery.TaggedCallback;
import Gallery.TextHelper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatTextView;

import com.brilevia.gallery.R;
import com.brilevia.gallery.callback.ClubOnCopingItems;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Objects;

public class ClubSaveItemsSync extends AsyncTask<String, Integer, String> {
    public static final int NONE = 0;
    public final ArrayList<String> files;
    /**
     * Written on the worker thread and read in onPostExecute, which AsyncTask runs only after
     * doInBackground has returned.
     */
    public final ArrayList<String> savedPaths;
    public final String destinationDir;
    public final Activity activity;
    public final ClubOnCopingItems callback;
    public AppCompatTextView progressText;
    public Dialog progressDialog;
    /**
     * Published before being incremented, so the first handled file reports 1 and the counter
     * always sits one above the number reported.
     */
    public int progress = 1;

    public ClubSaveItemsSync(ArrayList<String> files, String destinationDir, Activity activity, TaggedCallback callback) {
        this.files = files;
        this.destinationDir = destinationDir;
        this.activity = activity;
        this.callback = callback;
        this.savedPaths = new ArrayList<>();
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();

        progressDialog = new Dialog(activity);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.dialog_club_progress);
        // requireNonNull throws NullPointerException if the dialog has no window; the later
        // getWindow() calls rely on this check.
        Objects.requireNonNull(progressDialog.getWindow()).addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);

        AppCompatTextView title = progressDialog.findViewById(R.id.txt_title);
        title.setText(activity.getResources().getString(R.string.save));

        progressText = progressDialog.findViewById(R.id.txt_progress);
        // The text starts at 1 before any file is handled, and the update after the first file
        // repeats 1.
        progressText.setText("1 of " + files.size() + activity.getResources().getString(R.string.saved_items));

        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        progressDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // When the activity is finishing, the dialog is built but not shown, while progress
        // updates still set its text.
        if (!activity.isFinishing()) {
            progressDialog.show();
        }
    }

    @Override
    public final String doInBackground(String... strings) {
        for (String allImagePath : files) {
            try {
                // Two listed files with the same name in different folders map to one target, so
                // the second finds it existing and is skipped.
                File newFile = new File(destinationDir + File.separator + new File(allImagePath).getName());

                if (!newFile.exists()) {
                    File file = new File(allImagePath);
                    if (file.exists()) {
                        InputStream in = new FileInputStream(file);
                        OutputStream out;
                        try {
                            out = new FileOutputStream(newFile);
                        } catch (FileNotFoundException e) {
                            in.close();
                            throw e;
                        }

                        try {
                            byte[] buf = new byte[1024];
                            int len;
                            // read returns -1 at end of file and never 0 for a non-empty buffer,
                            // so the > 0 test ends the loop only at end of file.
                            while ((len = in.read(buf)) > 0) {
                                out.write(buf, 0, len);
                            }

                            // This is only reached after a full copy. A copy that fails part-way
                            // is deleted and is neither recorded nor scanned.
                            savedPaths.add(newFile.getAbsolutePath());
                        } catch (IOException e) {
                            Log.e("TAG@@@", "IOException : " + e.getMessage());
                            // After the rethrow, publishProgress and the increment below are
                            // skipped, so a failed file does not advance the shown count.
                            newFile.delete();
                            throw e;
                        } finally {
                            out.close();
                            in.close();
                        }
                    }
                }
                // Example with three files where the second copy throws: the dialog shows 1 of 3,
                // then 1 again after the first file, then 2 of 3 after the third.
                publishProgress(progress);
                progress++;
            } catch (FileNotFoundException e) {
                Log.e("TAG@@@", "FileNotFoundException : " + e.getMessage());
            } catch (IOException | NullPointerException e) {
                TextHelper.logError(e, new StringBuilder("IOException : "), "TAG@@@");
            } catch (Exception e) {
                TextHelper.logError(e, new StringBuilder("Exception : "), "TAG@@@");
            }
        }
        return null;
    }

    @Override
    public final void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        // Runs on the main thread with the value from publishProgress; the total is files.size(),
        // which includes skipped and failed files.
        progressText.setText(values[0] + " of " + files.size() + activity.getResources().getString(R.string.saved_items));
    }

    @Override
    public final void onPostExecute(String integers) {
        super.onPostExecute(integers);

        // Only completed copies are scanned; targets that already existed are not rescanned.
        for (String allImagePath : savedPaths) {
            String[] paths = {allImagePath};
            ScanCompletedListener completedListener = new ScanCompletedListener(5);
            MediaScannerConnection.scanFile(activity, paths, null, completedListener);
        }

        Handler handler = new Handler();
        // The 2000 ms delay counts from when the scan requests are issued, not from when scanning
        // ends; the Handler binds to the main thread's looper because onPostExecute runs there.
        handler.postDelayed(new CodelessStarter(this, 1), 2000L);
    }
}
