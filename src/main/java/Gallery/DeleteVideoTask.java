/*
 * Deletes private videos off the main thread, either for the all-videos grid (mode 0) or for the
 * single-video pager (any other mode). onPreExecute shows a progress dialog. doInBackground calls
 * deleteVideos, which matches the chosen videos against tablevideo rows, copies or drops their
 * hidden copies and deletes the rows. onPostExecute goes through handleResult, which schedules a
 * delayed CodelessStarter. onDeleteComplete updates the shared ClubUtil.recentImages lists and the
 * adapter and dismisses the dialog. Mode 0 passes the indices it deleted to that step through
 * removedIndices, which is filled in descending order.
 */
package Gallery;

import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.brilevia.gallery.fragment.ClubPrivateAllVideosFragment;
import com.brilevia.gallery.fragment.ClubPrivateVideosPagerFragment;
import com.brilevia.gallery.model.ClubModelPrivateVideo;
import com.brilevia.gallery.utility.ClubDatabaseHelper;
import com.brilevia.gallery.utility.ClubMyMediaScannerConnectionClient;
import com.brilevia.gallery.utility.ClubUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public final class DeleteVideoTask extends AsyncTask {
    /**
     * Every switch in this class treats 0 as ClubPrivateAllVideosFragment and any other value as
     * ClubPrivateVideosPagerFragment.
     */
    public static final int MODE_ALL_VIDEOS = 0;
    /**
     * Created in onPreExecute and dismissed in onDeleteComplete, so it is null until onPreExecute
     * has run.
     */
    public ProgressDialog dialog;
    /**
     * Fixed at construction. The fragment must be of the type this value selects, or the casts in
     * every method throw ClassCastException.
     */
    public final int mode;
    public final Fragment fragment;
    // Indices, last first, of the videos whose rows the background pass removed (mode 0).
    public final ArrayList<Integer> removedIndices = new ArrayList<>();

    public DeleteVideoTask(Fragment fragment, int mode) {
        super();
        this.mode = mode;
        this.fragment = fragment;
    }

    /**
     * Each pass opens the fragment's database and scans every tablevideo row. For each row whose
     * imagepath equals the target path, it handles the hidden copy with the same file name and
     * deletes the row. Mode 0 targets each selected index of the album at position, while other
     * modes target the pager's current item.
     */
    public final void deleteVideos() {
        int mode = this.mode;
        Fragment fragment = this.fragment;
        switch (mode) {
            case 0:
                ClubPrivateAllVideosFragment clubPrivateAllVideosFragment = (ClubPrivateAllVideosFragment) fragment;
                // Walk backwards, so the removals onDeleteComplete makes in this order don't shift
                // the lower indices.
                for (int index = ClubUtil.recentImages.get(clubPrivateAllVideosFragment.position).pathList.size() - 1; index >= 0; index--) {
                    HashMap selectedItems = clubPrivateAllVideosFragment.selectedItems;
                    // Only entries mapped to TRUE count, so a false or missing key is skipped.
                    // Example: with pathList size 5 and keys 1 and 3 TRUE, the loop visits 4 down
                    // to 0 and removedIndices ends as [3, 1].
                    if (selectedItems.containsKey(index) && Boolean.TRUE.equals(selectedItems.get(index))) {
                        Context context = clubPrivateAllVideosFragment.getContext();
                        // A fresh readable database is opened for each selected index and closed
                        // at the end of that index's pass.
                        clubPrivateAllVideosFragment.database = new ClubDatabaseHelper(context).getReadableDatabase();
                        Cursor cursor = clubPrivateAllVideosFragment.database.rawQuery("SELECT * FROM tablevideo", null);
                        // The target comes from videoList while the loop bound comes from
                        // pathList, so the two lists must have the same length.
                        String videoPath = (String) ClubUtil.recentImages.get(clubPrivateAllVideosFragment.position).videoList.get(index);
                        // An empty table or a failed moveToFirst skips straight to closing the
                        // cursor.
                        if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                            while (!cursor.isAfterLast()) {
                                // Any exception on a row is logged and the scan moves on to the
                                // next row, so one bad row does not stop the others.
                                try {
                                    String rowPath = cursor.getString(cursor.getColumnIndex("imagepath"));
                                    if (videoPath.equals(rowPath)) {
                                        // Hidden copies live in Pictures/com.brilevia.gallery/.PrivateVideo/
                                        // and are matched to the row by file name only.
                                        File hiddenDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + "/com.brilevia.gallery/.PrivateVideo/");
                                        if (hiddenDir.isDirectory()) {
                                            File[] hiddenFiles = hiddenDir.listFiles();
                                            if (hiddenFiles != null && hiddenFiles.length != 0) {
                                                for (File hiddenFile : hiddenFiles) {
                                                    if (hiddenFile.getName().equals(new File(rowPath).getName())) {
                                                        // The hidden copy is written back to the row's path
                                                        // only while selectionEnabled is true. In either
                                                        // case the media scanner client is created for that
                                                        // path and the hidden file is deleted.
                                                        if (clubPrivateAllVideosFragment.selectionEnabled) {
                                                            ClubPrivateAllVideosFragment.copyFile(hiddenFile, new File(rowPath));
                                                        }
                                                        new ClubMyMediaScannerConnectionClient(clubPrivateAllVideosFragment.getContext(), new File(rowPath));
                                                        hiddenFile.delete();
                                                    }
                                                }
                                            }
                                        }
                                        // The delete removes every row with this imagepath, and
                                        // the index is recorded so onDeleteComplete can drop the
                                        // same entry from the in-memory lists.
                                        clubPrivateAllVideosFragment.database.delete("tablevideo", "imagepath=?", new String[]{videoPath});
                                        removedIndices.add(index);
                                    }
                                } catch (Exception e) {
                                    Log.e("TAG@@@", "Exception : " + e.getMessage());
                                }
                                cursor.moveToNext();
                            }
                        }
                        cursor.close();
                        clubPrivateAllVideosFragment.database.close();
                    }
                }
                return;
            default:
                ClubPrivateVideosPagerFragment clubPrivateVideosPagerFragment = (ClubPrivateVideosPagerFragment) fragment;
                ClubDatabaseHelper clubDatabaseHelper = new ClubDatabaseHelper(clubPrivateVideosPagerFragment.getContext());
                clubPrivateVideosPagerFragment.database = clubDatabaseHelper.getReadableDatabase();
                Cursor cursor2 = clubPrivateVideosPagerFragment.database.rawQuery("SELECT * FROM tablevideo", null);
                // Only the page the viewPager currently shows is deleted; its index selects the
                // entry in videoList of the album at position.
                String videoPath = (String) ClubUtil.recentImages.get(clubPrivateVideosPagerFragment.position).videoList.get(clubPrivateVideosPagerFragment.viewPager.getCurrentItem());
                if (cursor2.getCount() > 0 && cursor2.moveToFirst()) {
                    while (!cursor2.isAfterLast()) {
                        try {
                            String rowPath = cursor2.getString(cursor2.getColumnIndex("imagepath"));
                            if (videoPath.equals(rowPath)) {
                                // Pager mode looks in Pictures/com.brilevia.gallery/.PrivateVideo/ too.
                                File hiddenDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + File.separator + "com.brilevia.gallery" + File.separator + ".PrivateVideo" + File.separator);
                                if (hiddenDir.isDirectory()) {
                                    File[] hiddenFiles = hiddenDir.listFiles();
                                    if (hiddenFiles != null) {
                                        for (File hiddenFile : hiddenFiles) {
                                            if (hiddenFile.getName().equals(new File(rowPath).getName())) {
                                                // The hidden copy goes back to the row's path only
                                                // when filePath is exactly "isPrivate"; otherwise
                                                // the branch just logs. The hidden file is deleted
                                                // either way.
                                                if (clubPrivateVideosPagerFragment.filePath.equals("isPrivate")) {
                                                    ClubPrivateVideosPagerFragment.copyFile(hiddenFile, new File(rowPath));
                                                } else {
                                                    Log.e("isFrom", "----------delete----------");
                                                }
                                                new ClubMyMediaScannerConnectionClient(clubPrivateVideosPagerFragment.getContext(), new File(rowPath));
                                                hiddenFile.delete();
                                            }
                                        }
                                    }
                                }
                                // Unlike mode 0, the in-memory lists are not touched here;
                                // onDeleteComplete drops the videoList and pathList entries on the UI thread.
                                clubPrivateVideosPagerFragment.database.delete("tablevideo", "imagepath=?", new String[]{videoPath});
                            }
                        } catch (Exception e2) {
                            Log.e("TAG@@@", "Exception : " + e2.getMessage());
                        }
                        cursor2.moveToNext();
                    }
                }
                cursor2.close();
                clubPrivateVideosPagerFragment.database.close();
                return;
        }
    }

    /**
     * Applies the finished deletion to the in-memory lists and the views, then dismisses the
     * progress dialog.
     */
    public final void onDeleteComplete() {
        int mode = this.mode;
        Fragment fragment = this.fragment;
        switch (mode) {
            case 0:
                ClubPrivateAllVideosFragment clubPrivateAllVideosFragment = (ClubPrivateAllVideosFragment) fragment;
                // The open grid reads these lists, so the indices removed in the background leave
                // them here on the main thread, before the adapter is told. videoList and pathList
                // are kept index-aligned, so both drop the same removedIndex together.
                ArrayList recentImages = ClubUtil.recentImages;
                for (int removedIndex : removedIndices) {
                    ((ClubModelPrivateVideo) recentImages.get(clubPrivateAllVideosFragment.position)).videoList.remove(removedIndex);
                    ((ClubModelPrivateVideo) recentImages.get(clubPrivateAllVideosFragment.position)).pathList.remove(removedIndex);
                }
                // Resets the selection by writing FALSE under integer keys 0 to size - 1, so no
                // deleted index stays marked.
                for (int key = 0; key < clubPrivateAllVideosFragment.selectedItems.size(); key++) {
                    clubPrivateAllVideosFragment.selectedItems.put(key, Boolean.FALSE);
                }
                // Recomputes the selection state from the shrunken lists before the grid is
                // redrawn.
                clubPrivateAllVideosFragment.updateSelectionState(ClubUtil.recentImages);
                clubPrivateAllVideosFragment.adapter.notifyDataSetChanged();
                // The dialog is dismissed only while the activity is not finishing; otherwise it
                // is left as it is.
                if (!clubPrivateAllVideosFragment.requireActivity().isFinishing()) {
                    this.dialog.dismiss();
                    return;
                }
                return;
            default:
                // Removes the videoList and pathList entries for the current page. An index out of
                // range is logged, and the adapter is still refreshed.
                try {
                    // Both lists lose the entry at the current page index, and that index is read
                    // before the pager adapter is notified.
                    ClubUtil.recentImages.get(((ClubPrivateVideosPagerFragment) fragment).position).videoList.remove(((ClubPrivateVideosPagerFragment) fragment).viewPager.getCurrentItem());
                    ClubUtil.recentImages.get(((ClubPrivateVideosPagerFragment) fragment).position).pathList.remove(((ClubPrivateVideosPagerFragment) fragment).viewPager.getCurrentItem());
                } catch (IndexOutOfBoundsException e) {
                    Log.e("TAG@@@", "IndexOutOfBoundsException : " + e.getMessage());
                }
                ((ClubPrivateVideosPagerFragment) fragment).pagerAdapter.notifyDataSetChanged();
                // Unlike mode 0, this dismissal is not guarded by isFinishing.
                this.dialog.dismiss();
                return;
        }
    }

    /**
     * The result is always null, because doInBackground returns null. After the AsyncTask default
     * runs, this posts a CodelessStarter built with this task and 7 (mode 0) or 12 (other modes)
     * to run 1000 ms later. The Handler belongs to the thread that runs onPostExecute, so the
     * delayed work runs there too.
     */
    public final void handleResult(String result) {
        switch (mode) {
            case 0:
                super.onPostExecute(result);
                new Handler().postDelayed(new CodelessStarter(this, 7), 1000);
                return;
            default:
                super.onPostExecute(result);
                new Handler().postDelayed(new CodelessStarter(this, 12), 1000);
                return;
        }
    }

    /**
     * Both branches call deleteVideos the same way and return null. params must be a String[],
     * since the cast throws otherwise, although the values are never read.
     */
    @Override
    public Object doInBackground(Object[] params) {
        switch (this.mode) {
            case 0:
                String[] stringArgs = (String[]) params;
                deleteVideos();
                return null;
            default:
                String[] stringArgs2 = (String[]) params;
                deleteVideos();
                return null;
        }
    }

    /**
     * Both branches forward to handleResult; casting null to String is allowed, so the null result
     * passes straight through.
     */
    @Override
    public void onPostExecute(Object result) {
        switch (this.mode) {
            case 0:
                handleResult((String) result);
                return;
            default:
                handleResult((String) result);
                return;
        }
    }

    /**
     * Builds a spinner-style (style 0) ProgressDialog on the fragment's context. Mode 0 always
     * shows it with "please wait.", while other modes set "remove private_icon" and show it only
     * while the activity is not finishing.
     */
    @Override
    public void onPreExecute() {
        int mode = this.mode;
        Fragment fragment = this.fragment;
        switch (mode) {
            case 0:
                super.onPreExecute();
                ProgressDialog progressDialog = new ProgressDialog(((ClubPrivateAllVideosFragment) fragment).getContext());
                this.dialog = progressDialog;
                progressDialog.setProgressStyle(0);
                this.dialog.setMessage("please wait.");
                this.dialog.show();
                return;
            default:
                super.onPreExecute();
                ProgressDialog progressDialog2 = new ProgressDialog(((ClubPrivateVideosPagerFragment) fragment).getContext());
                this.dialog = progressDialog2;
                progressDialog2.setProgressStyle(0);
                this.dialog.setMessage("remove private_icon");
                if (!((ClubPrivateVideosPagerFragment) fragment).requireActivity().isFinishing()) {
                    this.dialog.show();
                    return;
                }
                return;
        }
    }
}
