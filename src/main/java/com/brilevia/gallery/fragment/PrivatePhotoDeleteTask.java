/*
 * Finishes a private-image action for ClubPrivatePhotoPagerFragment; the mode field picks the
 * action. In mode 0 it shows a progress dialog, then copies the current page's private image back
 * to its stored path in the background. Any other mode builds a PhotoFolderHelper over the public
 * Pictures folder. In every mode, onPostExecute waits one second on the main thread, then removes
 * the pager's current index from the album's lists in ClubUtil.pinnedImages and notifies the
 * adapter. The current page index is read once in the background and again at removal time, so
 * both steps assume the same page is still current.
 */
package com.brilevia.gallery.fragment;

import Gallery.PhotoFolderHelper;

import android.app.ProgressDialog;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;

import com.brilevia.gallery.utility.ClubDatabaseHelper;
import com.brilevia.gallery.utility.ClubMyMediaScannerConnectionClient;
import com.brilevia.gallery.utility.ClubUtil;

import java.io.File;
import java.io.IOException;

public final class PrivatePhotoDeleteTask extends AsyncTask<String, Void, String> {

    // 0: restore the current private image, otherwise: refresh after a delete
    public final int mode;
    public final ClubPrivatePhotoPagerFragment fragment;
    /**
     * Created in onPreExecute and dismissed in removeCurrentItem; outside mode 0 it is not shown
     * if the activity is finishing.
     */
    public ProgressDialog progressDialog;


    public PrivatePhotoDeleteTask(ClubPrivatePhotoPagerFragment imagePagerFragment, int mode) {
        this.mode = mode;
        fragment = imagePagerFragment;
    }

    @Override
    public void onPreExecute() {
        // Style 0 is the spinner style. Mode 0 sets a message and always shows the dialog; other
        // modes set a title and show the dialog only if the activity is not finishing.
        switch (mode) {
            case 0:
                super.onPreExecute();
                this.progressDialog = new ProgressDialog(fragment.getContext());
                this.progressDialog.setProgressStyle(0);
                this.progressDialog.setMessage("please wait");
                this.progressDialog.show();
                break;

            default:
                super.onPreExecute();
                this.progressDialog = new ProgressDialog(fragment.getContext());
                this.progressDialog.setProgressStyle(0);
                this.progressDialog.setTitle("please wait.");
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // so a detached fragment fails here before any dialog is shown.
                fragment.requireActivity();
                if (!fragment.requireActivity().isFinishing()) {
                    this.progressDialog.show();
                }
                break;
        }
    }

    @Override
    public String doInBackground(String... strings) {
        // Runs on the worker thread. The result is always null, so finishTask receives null.
        runTask();
        return null;
    }

    @Override
    public void onPostExecute(String string) {
        finishTask(string);
    }

    /**
     * For each row whose location equals the current page path, this copies the private file named
     * like the row's image path back to that path. It then rescans that path and deletes the
     * private copy. Finally it deletes the row's own location file and all rows for that
     * location.
     */
    private void clear() {
        Cursor rs = null;
        try {
            // A new helper and readable database replace the fragment's fields; the finally block
            // closes this database.
            fragment.databaseHelper = new ClubDatabaseHelper(fragment.getContext());
            fragment.database = fragment.databaseHelper.getReadableDatabase();
            rs = fragment.database.rawQuery("SELECT * FROM tblhideimg", null);
            // Read from the pager on the background thread; an out-of-range album or page index is
            // caught below and nothing is restored.
            String folderPath = (String) ClubUtil.pinnedImages.get(fragment.position).pathList.get(fragment.pager.getCurrentItem());
                    if (rs.getCount() > 0) {
                        if (rs.moveToFirst()) {
                            int counter = 0;
                            while (!rs.isAfterLast()) {
                                try {
                                    String string = rs.getString(rs.getColumnIndex("location"));
                                    String string2 = rs.getString(rs.getColumnIndex("image"));
                                    String valueOf = Environment.getExternalStoragePublicDirectory(
                                            Environment.DIRECTORY_PICTURES
                                    ).toString();
                                    String sb = valueOf +
                                            File.separator +
                                            "com.brilevia.gallery" + File.separator + ".PrivateImages" +
                                            File.separator;
                                    File file = new File(sb);
                                    if (file.isDirectory()) {
                                        File[] listFiles = file.listFiles();

                                        if (folderPath.equals(string)) {

                                            String valueOf3 = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString();
                                            String sb3 = valueOf3 +
                                                    File.separator +
                                                    "com.brilevia.gallery" + File.separator + ".PrivateImages" +
                                                    File.separator;
                                            File file2 = new File(sb3);
                                            // The private directory is checked a second time
                                            // before its files are listed for the copy.
                                            if (file2.isDirectory()) {
                                                File[] listFiles2 = file2.listFiles();
                                                // copy the hidden file back to its original path, rescan it and drop the private copy
                                                for (int fileIndex = 0; fileIndex < listFiles2.length; fileIndex++) {
                                                    // Matching uses only the last path segment, so the
                                                    // row image "/DCIM/a.jpg" matches the private file
                                                    // ".PrivateImages/a.jpg" whatever folder it came
                                                    // from.
                                                    if (listFiles2[fileIndex].getName().equals(new File(string2).getName())) {
                                                        ClubPrivatePhotoPagerFragment.copyFile(listFiles2[fileIndex], new File(string2));
                                                        ClubMyMediaScannerConnectionClient
                                                                myClient = new ClubMyMediaScannerConnectionClient(
                                                                fragment.getContext(), new File(string2));
                                                        // Runs only after copyFile returns; if the copy
                                                        // throws IOException, the catch skips this line and
                                                        // the private file stays.
                                                        listFiles2[fileIndex].delete();
                                                    }
                                                }
                                            }
                                            // The row's location file is deleted once the private
                                            // folder has been searched, whether or not a name
                                            // matched.
                                            new File(string).delete();
                                            fragment.database.delete(
                                                    "tblhideimg",
                                                    "location=?",
                                                    new String[]{folderPath}
                                            );
                                        }
                                        counter++;
                                    }
                                } catch (IndexOutOfBoundsException | IOException inEx) {
                                    // Errors on one row are logged and the loop goes on to the
                                    // next row.
                                    Log.e("TAG@@@", "IndexOutOfBoundsException : " + inEx.getMessage());
                                }
                                rs.moveToNext();
                            }
                        }
                    }
        } catch (IndexOutOfBoundsException ex) {
            // These handlers cover failures before the loop, such as a bad index when reading the
            // current path; they end the restore early.
            Log.e("TAG@@@", "IndexOutOfBoundsException : " + ex.getMessage());
        } catch (NullPointerException ex) {
            Log.e("TAG@@@", "IndexOutOfBoundsException : " + ex.getMessage());

        } finally {
            // The finally block runs on both the success and error paths, so the cursor and this
            // database are always closed.
            if (rs != null) {
                rs.close();
            }
            if (fragment.database != null) {
                fragment.database.close();
            }
        }
    }

    private void deleteMedia() {
        // The public Pictures directory is passed as the folder the helper is built over; the
        // helper object is not kept here.
        String valueOf = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString();
        File file = new File(valueOf);
        PhotoFolderHelper folderHelper = new PhotoFolderHelper(fragment, fragment.getContext(), file);
    }


    public final void runTask() {
        // Mode 0 restores the image; every other mode goes to deleteMedia.
        switch (mode) {
            case 0:
                clear();
                break;

            default:
                deleteMedia();
                break;
        }
    }

    /**
     * Runs on the main thread one second after onPostExecute. Both modes remove the pager's
     * current index from the album's videoList and pathList. Mode 0 catches any exception. Other modes catch
     * only index errors and do nothing while the activity is finishing.
     */
    public final void removeCurrentItem() {
        switch (mode) {
            case 0:
                try {
                    // pathList and videoList lose the same current index, which keeps the two
                    // lists aligned by position.
                    ClubUtil.pinnedImages.get(fragment.position).pathList.remove(fragment.pager.getCurrentItem());
                    ClubUtil.pinnedImages.get(fragment.position).videoList.remove(fragment.pager.getCurrentItem());
                    fragment.pagerAdapter.notifyDataSetChanged();
                    progressDialog.dismiss();
                } catch (Exception ex) {
                    // In mode 0 any exception, including one from dismissing the dialog, is logged
                    // and the pager is left as it is.
                    Log.e("TAG@@@", "Exception : " + ex.getMessage());
                }
                break;

            default:
                fragment.requireActivity();
                // Outside mode 0, nothing is removed while the activity is finishing.
                if (!fragment.requireActivity().isFinishing()) {
                    try {
                        ClubUtil.pinnedImages.get(fragment.position).pathList.remove(fragment.pager.getCurrentItem());
                        ClubUtil.pinnedImages.get(fragment.position).videoList.remove(fragment.pager.getCurrentItem());
                        progressDialog.dismiss();
                        fragment.pagerAdapter.notifyDataSetChanged();
                        if (!ClubUtil.pinnedImages.isEmpty()) {
                            fragment.pagerAdapter.notifyDataSetChanged();
                        }
                    } catch (IndexOutOfBoundsException ex) {
                        Log.e("TAG@@@", "IndexOutOfBoundsException : " + ex.getMessage());
                    }
                }
                break;
        }
    }

    public final void finishTask(String result) {
        super.onPostExecute(result);
        // onPostExecute runs on the main thread, so this Handler posts to the main looper and
        // removal happens 1000 ms later.
        new Handler().postDelayed(() -> removeCurrentItem(), 1000);
    }
}
