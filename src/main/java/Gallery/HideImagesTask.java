/*
 * Runs the pass over the selected entries of one pinned album in the background, behind a spinner
 * dialog. onPreExecute shows the dialog, and doInBackground calls removeHiddenFiles. That method
 * works on files and the tblhideimg table and records each affected index in removedIndices.
 * onPostExecute waits one second before posting a CodelessStarter. resetAndDismiss drops the
 * recorded indices from the album lists, refreshes the fragment's selection UI according to mode
 * and closes the dialog.
 */
package Gallery;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.brilevia.gallery.activity.ClubHomeGallery;
import com.brilevia.gallery.fragment.ClubPrivateAllPhotosFragment;
import com.brilevia.gallery.model.ClubModelHideImg;
import com.brilevia.gallery.utility.ClubDatabaseHelper;
import com.brilevia.gallery.utility.ClubMyMediaScannerConnectionClient;
import com.brilevia.gallery.utility.ClubUtil;

import java.io.File;

public final class HideImagesTask extends AsyncTask {
    /**
     * Both branches do the same thing: a spinner with please wait. is shown on the fragment's
     * context and kept in progressDialog for resetAndDismiss to dismiss.
     */
    @Override
    public final void onPreExecute() {
        Fragment fragment = this.fragment;
        switch (mode)
        {
            default:
                super.onPreExecute();
                ProgressDialog progressDialog2 = new ProgressDialog(fragment.getContext());
                progressDialog2.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog2.setMessage("please wait.");
                progressDialog2.show();
                progressDialog = progressDialog2;
                return;
            case 0:
                super.onPreExecute();
                ProgressDialog progressDialog = new ProgressDialog(fragment.getContext());
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.setMessage("please wait.");
                progressDialog.show();
                this.progressDialog = progressDialog;
                break;
        }

        return;
    }

    /**
     * Both modes make the same call, because removeHiddenFiles branches on mode itself, and the
     * result is always null.
     */
    @Override
    public final Object doInBackground(final Object[] array) {
        switch (mode)
        {
            case 0:
                String[] params = (String[]) array;
                removeHiddenFiles();
                break;
            default:
                String[] params2 = (String[]) array;
                removeHiddenFiles();
                break;
        }
        return null;
    }

    /**
     * doInBackground always returns null, so the message passed on here is null in both modes.
     */
    @Override
    public final void onPostExecute(Object object) {
        switch (mode)
        {
            default:
                finishAfterDelay((String)object);
                return;
            case 0:
                finishAfterDelay((String)object);
                break;
        }

        return;
    }

    // Indices, last first, of the entries whose files the background pass restored or deleted.
    public final java.util.ArrayList<Integer> removedIndices = new java.util.ArrayList<>();

    /**
     * Mode 0 selects the delete-only path in every switch; any other value selects the restore
     * path.
     */
    public HideImagesTask(ClubPrivateAllPhotosFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }


    /**
     * Reads removedIndices, so it only drops entries after removeHiddenFiles has returned.
     */
    public final void resetAndDismiss() {
        ClubPrivateAllPhotosFragment fragment = this.fragment;
        // The open grid reads these lists, so the indices removed in the background leave them
        // here on the main thread, just before the adapter is told. Both lists drop index removedIndex
        // together, so pathList and videoList keep the same length.
        for (int removedIndex : removedIndices) {
            (ClubUtil.pinnedImages
                    .get(fragment.position))
                    .pathList.remove(removedIndex);
            (ClubUtil.pinnedImages
                    .get(fragment.position))
                    .videoList.remove(removedIndex);
        }
        switch (mode)
        {
            // Restore mode sets keys 0 up to size-1 to false instead of clearing the map, then
            // lets updateSelectionState recompute from the pinned albums before the refresh.
            default:
                int position;
                for (position = 0; position < fragment.selectedItems.size(); position = position + 1) {
                    fragment.selectedItems.put(position, false);
                }
                fragment.updateSelectionState(ClubUtil.pinnedImages);
                fragment.adapter.notifyDataSetChanged();
                progressDialog.dismiss();
                return;
            // Delete mode broadcasts LongPressIntent with longPress false, empties the selection,
            // hides the delete, check and copy icons and restores the album title before the
            // refresh.
            case 0:
                Intent intent = new Intent().setAction("LongPressIntent").putExtra("longPress", "false");
                Context context = fragment.getContext();
                context.sendBroadcast(intent);
                fragment.selectedItems.clear();
                fragment.deleteIcon.setVisibility(View.GONE);
                fragment.checkIcon.setVisibility(View.GONE);
                fragment.copyIcon.setVisibility(View.GONE);
                fragment.titleView.setText(ClubUtil.pinnedImages.get(fragment.position).title);
                fragment.adapter.notifyDataSetChanged();
                progressDialog.dismiss();
                return;
        }

    }

    /**
     * Both modes call the AsyncTask onPostExecute and post a CodelessStarter after 1000 ms; only
     * its code differs, 6 for restore mode and 5 for mode 0. The Handler is created on the thread
     * running onPostExecute, so the delayed task runs on the main looper.
     */
    public final void finishAfterDelay(String message) {
        switch (mode)
        {
            default:
                super.onPostExecute(message);
                new Handler().postDelayed(new CodelessStarter(this, 6), 1000);
                return;
            case 0:
            {
                super.onPostExecute(message);
                new Handler().postDelayed(new CodelessStarter(this, 5), 1000);
            }
                return;
        }

    }

    // Mode 0 deletes the selected private images; any other mode copies them back to their original path first.
    public final void removeHiddenFiles() {
        ClubPrivateAllPhotosFragment fragment = this.fragment;
        switch (mode)
        {
            default:
            {
                Cursor results;
                File privateDir;
                int rowsSeen;
                int position;
                try {

                    // Indices run from last to first, so removing entry position from pathList and
                    // videoList (in resetAndDismiss) leaves the lower indices unchanged.
                    for (position = ClubUtil.pinnedImages.get(fragment.position).videoList.size() - 1; position >= 0; position = position - 1) {

                        // Only positions whose selectedItems value is TRUE are processed; a
                        // missing key or FALSE skips the index.
                        if (fragment.selectedItems.containsKey(position) && Boolean.TRUE
                                .equals(fragment.selectedItems.get(position))) {

                            // A fresh readable database from the activity's helper is opened for
                            // each selected position and stored in fragment.database, which the
                            // row deletes below go through; it is closed once this position's scan
                            // ends.
                            SQLiteDatabase db = ((ClubHomeGallery)fragment.requireActivity())
                                    .databaseHelper
                                    .getReadableDatabase();


                            fragment.database = db;
                            // Every tblhideimg row is scanned for each selected position, so the
                            // work grows with rows times selections.
                            results = db.rawQuery("SELECT * FROM tblhideimg", null);

                            String originalPath = (String) (ClubUtil.pinnedImages.get
                                            (fragment.position))
                                    .pathList.get(position);


                            // An empty table skips the scan, but the cursor and database are still
                            // closed below.
                            if ((long)results.getCount() > 0L && results.moveToFirst()) {

                                // rowsSeen counts the rows seen while the private folder exists.
                                rowsSeen = 0;
                                while (!results.isAfterLast()) {

                                    try {

                                        // location is compared with the album path, while image
                                        // names both the file to look for in the private folder
                                        // and the place it is copied back to.
                                        String hiddenPath = results.getString(results
                                                .getColumnIndex("location"));
                                        String newPath = results.getString(results
                                                .getColumnIndex("image"));


                                        StringBuilder sb = new StringBuilder();
                                        sb.append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString());
                                        String separator = File.separator;
                                        sb.append(separator);
                                        sb.append("com.brilevia.gallery");
                                        sb.append(separator);
                                        sb.append(".PrivateImages");
                                        sb.append(separator);
                                        File file = new File(sb.toString());

                                        // Nothing is restored or deleted for any row unless the
                                        // private folder exists as a directory.
                                        if (file.isDirectory()) {

                                            File[] privateImageFiles = file.listFiles();
                                            // Only a row whose location equals the selected album
                                            // path acts; other rows just advance the cursor.
                                            if (originalPath.equals(hiddenPath)) {

                                                privateDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + File.separator + "com.brilevia.gallery" + File.separator + ".PrivateImages" + File.separator);


                                                if (privateDir.isDirectory()) {

                                                    File[] imgfile = privateDir.listFiles();
                                                    // Matches by file name only: a private file named
                                                    // like the last part of image is copied to image's
                                                    // full path. A ClubMyMediaScannerConnectionClient is
                                                    // created for the copy, and the private file is
                                                    // removed.
                                                    for (int j = 0; j < imgfile.length; j = j + 1) {

                                                        if (imgfile[j].getName()
                                                                .equals(new File(newPath)
                                                                        .getName())) {

                                                            ClubPrivateAllPhotosFragment.copyFile(imgfile[j], new File(newPath));

                                                            new ClubMyMediaScannerConnectionClient(fragment.getContext(), new File(newPath));
                                                            imgfile[j].delete();
                                                        }
                                                    }
                                                }


                                                // After the copy attempt, the file at location is
                                                // deleted and every row with that location is
                                                // removed, whether or not a private file matched.
                                                new File(hiddenPath).delete();
                                                fragment.database
                                                        .delete
                                                                ("tblhideimg", "location=?", new String[]{originalPath});
                                                // The index is recorded here on the background
                                                // thread; the lists themselves stay untouched until
                                                // resetAndDismiss.
                                                removedIndices.add(position);
                                            }
                                            rowsSeen = rowsSeen + 1;
                                        }
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }


                                    results.moveToNext();
                                }
                            }
                            results.close();
                            fragment.database.close();
                        }
                    }
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
                return;
            }
            case 0:
            {
                try {
                    for (int position = ClubUtil.pinnedImages.get(fragment.position).videoList.size() - 1; position >= 0; position = position - 1) {
                        if (fragment.selectedItems.containsKey(position) && Boolean.TRUE.equals(fragment.selectedItems.get(position))) {
                            // Unlike the restore branch, the database comes from a new
                            // ClubDatabaseHelper on the fragment's context.
                            SQLiteDatabase db = new ClubDatabaseHelper(fragment.getContext()).getReadableDatabase();
                            fragment.database = db;
                            String path = "";
                            Cursor cursor = db.rawQuery("SELECT * FROM tblhideimg", null);
                            // If pathList has no entry at this position, the error is logged and
                            // the scan goes on with path still at its initial value.
                            try {
                                path = (String) ClubUtil.pinnedImages.get(fragment.position).pathList.get(position);
                            } catch (IndexOutOfBoundsException e) {
                                String message = "IndexOutOfBoundsException : " + e.getMessage();
                                Log.e("TAG@@@", message);
                            }
                            String errorMessage;

                            if ((long)cursor.getCount() > 0L && cursor.moveToFirst()) {

                                // rowsSeen plays the same role as its namesake in the other branch.
                                int rowsSeen = 0;
                                while (!cursor.isAfterLast()) {

                                    try {
                                        String hiddenPath = cursor.getString(cursor.getColumnIndex("location"));
                                        String img = cursor.getString(cursor.getColumnIndex("image"));

                                        StringBuilder sb = new StringBuilder();
                                        sb.append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString());
                                        String separator = File.separator;
                                        sb.append(separator);
                                        sb.append("com.brilevia.gallery");
                                        sb.append(separator);
                                        sb.append(".PrivateImages");
                                        sb.append(separator);
                                        File file = new File(sb.toString());



                                        // As in the restore branch, no file or row is touched
                                        // unless the private folder exists.
                                        if (file.isDirectory()) {

                                            File[] images = file.listFiles();
                                            // Delete mode never copies anything back: the file at
                                            // location is deleted, its rows are removed and the
                                            // index is recorded.
                                            if (path.equals(hiddenPath)) {

                                                new File(hiddenPath).delete();
                                                fragment.database
                                                        .delete
                                                                ("tblhideimg", "location=?", new String[]{path});
                                                removedIndices.add(position);
                                            }
                                            rowsSeen = rowsSeen + 1;
                                        }
                                    } catch (Exception e) {
                                        errorMessage = "Exception : " + e.getMessage();
                                        Log.e("TAG@@@", errorMessage);
                                    }

                                    cursor.moveToNext();
                                }
                            }
                            // Closed once per selected position, after all rows are scanned.
                            cursor.close();
                            fragment.database.close();
                        }
                    }
                } catch (IndexOutOfBoundsException ex) {
                    Log.e("TAG@@@", "IndexOutOfBoundsException : " + ex.getMessage());
                }

                return;
            }
        }
    }

    /**
     * Set in onPreExecute and dismissed in resetAndDismiss.
     */
    public ProgressDialog progressDialog;
    public final int mode;

    /**
     * Equals 0, the value that picks the case 0 branch, the delete-only path, in every switch.
     */
    public static final int MODE_DEFAULT = 0;

    /**
     * Supplies the context, selection map, database slot, adapter and views that each step uses;
     * fragment.position picks the album in ClubUtil.pinnedImages.
     */
    public final ClubPrivateAllPhotosFragment fragment;
}
