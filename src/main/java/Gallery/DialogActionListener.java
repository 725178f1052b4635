/*
 * Handles the confirm button of several gallery dialogs, using the action code given at
 * construction to decide how target and argument are cast. Most actions delete one path with
 * ClubDeleteImagesSync and a screen-specific callback, then dismiss the dialog. The others create
 * a folder under Pictures, apply a sort order and reload a list, or start a delayed restore from
 * the recycle bin. Target, argument and dialog are fixed at construction, so one listener instance
 * serves one dialog.
 */
package Gallery;

import android.app.Dialog;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatEditText;

import com.brilevia.gallery.R;
import com.brilevia.gallery.activity.AllAlbumActivity;
import com.brilevia.gallery.activity.ClubHomeGallery;
import com.brilevia.gallery.activity.ClubPreviewImages;
import com.brilevia.gallery.activity.SearchDataActivity;
import com.brilevia.gallery.adapter.ClubHomeListAdapter;
import com.brilevia.gallery.async.ClubDeleteImagesSync;
import com.brilevia.gallery.async.ClubRestoreSync;
import com.brilevia.gallery.fragment.ClubDuplicateFragment;
import com.brilevia.gallery.fragment.ClubFavouriteFragment;
import com.brilevia.gallery.fragment.ClubFileExploreFragment;
import com.brilevia.gallery.fragment.ClubFragmentCallbacks;
import com.brilevia.gallery.fragment.ClubRecentFragment;
import com.brilevia.gallery.fragment.ClubRecycleBinFragment;
import com.brilevia.gallery.fragment.ClubViewAllPhotosFragment;
import com.brilevia.gallery.utility.ClubDatabaseHelper;
import com.brilevia.gallery.utility.ClubUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

// Click handler shared by several dialogs; the action selects which dialog it serves.
public final class DialogActionListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 to 9 map to specific screens, and any other value, negative
     * ones included, falls to the default delete from ClubViewAllPhotosFragment.
     */
    public final int action;
    /**
     * The activity or fragment the action works on; its runtime type must match the action, or the
     * cast in onClick throws ClassCastException.
     */
    public final Object target;
    /**
     * Per-action input: a File for 0, a path String for the delete actions, an AppCompatEditText
     * for 5, a RadioGroup for 6 and 9, and an ArrayList for 8.
     */
    public final Object argument;
    public final Dialog dialog;

    public DialogActionListener(Object target, Object argument, Dialog dialog, int action) {
        this.action = action;
        this.target = target;
        this.argument = argument;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        Dialog dialog = this.dialog;
        Object argument = this.argument;
        Object target = this.target;
        String[] paths;
        switch(action) {
            case 0:
                AllAlbumActivity albumActivity = (AllAlbumActivity)target;
                paths = new String[1];
                final File albumFile = (File)argument;
                // The task gets the activity, an AdapterCallback with code 4 and the activity's
                // selectedPhotos list.
                ClubDeleteImagesSync albumTask = new ClubDeleteImagesSync(albumActivity, new AdapterCallback(albumActivity, 4), albumActivity.selectedPhotos);
                // The album is passed by its absolute path as the task's single parameter.
                paths[0] = albumFile.getAbsolutePath();
                albumTask.execute(paths);
                // The dialog closes as soon as the task is started; it does not wait for the
                // deletion to finish.
                dialog.dismiss();
                break;
            case 1:
                ClubPreviewImages previewImages = (ClubPreviewImages)target;
                paths = new String[]{(String)argument};
                new ClubDeleteImagesSync(previewImages, new PreviewDeleteCallback(previewImages), previewImages.deletedPaths).execute(paths);
                dialog.dismiss();
                break;
            case 2:
                SearchDataActivity searchActivity = (SearchDataActivity)target;
                paths = new String[]{(String)argument};
                new ClubDeleteImagesSync(searchActivity, new SearchDeleteCallback(searchActivity), searchActivity.pathsToDelete).execute(paths);
                dialog.dismiss();
                break;
            case 3:
                ClubDuplicateFragment duplicateFragment = (ClubDuplicateFragment)target;
                paths = new String[]{(String)argument};
                new ClubDeleteImagesSync(duplicateFragment.requireActivity(), new DuplicateDeleteCallback(duplicateFragment), duplicateFragment.selectedPhotos).execute(paths);
                dialog.dismiss();
                break;
            case 4:
                ClubFavouriteFragment favouriteFragment = (ClubFavouriteFragment)target;
                paths = new String[]{(String)argument};
                new ClubDeleteImagesSync(favouriteFragment.getActivity(), new FragmentActionCallback(favouriteFragment, 23), favouriteFragment.pendingRemovals).execute(paths);
                dialog.dismiss();
                break;
            case 5:
                ClubFileExploreFragment exploreFragment = (ClubFileExploreFragment)target;
                AppCompatEditText folderNameText = (AppCompatEditText)argument;
                // The typed name is appended to the public Pictures directory, so a name with
                // separators yields nested folders that mkdirs creates.
                File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                        + File.separator + folderNameText.getText().toString());
                // An existing folder is left alone; the edit text shows an error and the dialog
                // stays open.
                if (!folder.exists()) {
                    // If mkdirs fails, nothing is reported and the dialog stays open.
                    if (folder.mkdirs()) {
                        dialog.dismiss();
                        // The new folder is scanned so the media store picks it up;
                        // FolderScanListener receives the fragment and the folder for the
                        // completion callback.
                        MediaScannerConnection.scanFile(exploreFragment.getContext(), new String[]{folder.getAbsolutePath()},
                                null, new FolderScanListener(exploreFragment, folder));
                    }
                } else {
                    folderNameText.setError("folder name already in use.");
                }
                break;
            case 6:
                ClubRecentFragment recentFragment = (ClubRecentFragment)target;
                RadioGroup recentSortGroup = (RadioGroup)argument;
                String recentSortType;
                // sSortOrder is a static field on ClubViewAllPhotosFragment, so writing it here
                // changes the value every reader of that field sees.
                if (recentSortGroup.getCheckedRadioButtonId() == R.id.action_radio_asc) {
                    // The stored order and the saved sort type are always set together as a
                    // matching pair.
                    ClubViewAllPhotosFragment.sSortOrder = "desc";
                    recentSortType = "action_radio_desc";
                } else {
                    ClubViewAllPhotosFragment.sSortOrder = "asc";
                    recentSortType = "action_radio_asc";
                }
                Log.e("TAG", "mSortDialog: " + ClubViewAllPhotosFragment.sSortOrder + " sortType: " + recentSortType);
                ClubDatabaseHelper sortHelper = ((ClubHomeGallery) recentFragment.requireActivity()).databaseHelper;
                // The first argument is whether a sort record for key "1" already exists, followed
                // by key "1", the name sort column and the chosen sort type.
                sortHelper.saveSortData(sortHelper.getSortData("1") != null, "1", "action_radio_name", recentSortType);
                // Any exception while clearing the selection is logged under TAG@@@, and the
                // reload below still runs.
                try {
                    recentFragment.selectedItems.clear();
                    ClubRecentFragment.recentAdapter.hasSelection = false;
                } catch (Exception e) {
                    TextHelper.logError(e, new StringBuilder("Exception : "), "TAG@@@");
                }
                // Reloads after the selection is emptied, so nothing from the previous order remains.
                recentFragment.setupRecyclerView();
                dialog.dismiss();
                break;
            case 7:
                ClubRecentFragment recentDeleteFragment = (ClubRecentFragment)target;
                paths = new String[]{(String)argument};
                new ClubDeleteImagesSync(recentDeleteFragment.requireActivity(), new RecentDeleteCallback(recentDeleteFragment), recentDeleteFragment.selectedPaths).execute(paths);
                dialog.dismiss();
                break;
            case 8:
                ClubRecycleBinFragment binFragment = (ClubRecycleBinFragment)target;
                ArrayList restoreList = (ArrayList)argument;
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // so a detached fragment stops here before any dialog is built.
                binFragment.requireActivity();
                // A finishing activity gets no progress dialog or restore, but the confirmation
                // dialog is still dismissed below.
                if (!binFragment.requireActivity().isFinishing()) {
                    Dialog progressDialog = new Dialog(binFragment.requireActivity());
                    // The progress dialog is shown before the restore starts and is handed to
                    // RestoreCallback, together with the list and code 5.
                    ClubUtil.showLoadingDialog(progressDialog, binFragment.requireActivity());
                    ClubRestoreSync restoreSync = new ClubRestoreSync(binFragment.requireActivity(),
                            new RestoreCallback(binFragment, restoreList, progressDialog, 5), restoreList);
                    // Each click creates its own pool of exactly three threads with room for 15
                    // queued tasks.
                    ThreadPoolExecutor executor = new ThreadPoolExecutor(3, 3, 0L, TimeUnit.MILLISECONDS,
                            new ArrayBlockingQueue(15));
                    // DispatchTask with code 9 runs the restore on that pool after 1000 ms, posted
                    // through a Handler on the current thread's looper.
                    new Handler().postDelayed(new DispatchTask(9, binFragment, restoreSync, executor), 1000L);
                }
                dialog.dismiss();
                break;
            case 9:
                ClubViewAllPhotosFragment allFragment = (ClubViewAllPhotosFragment)target;
                RadioGroup allSortGroup = (RadioGroup)argument;
                String allSortType;
                if (allSortGroup.getCheckedRadioButtonId() == R.id.action_radio_asc) {
                    ClubViewAllPhotosFragment.sSortOrder = "desc";
                    allSortType = "action_radio_desc";
                } else {
                    ClubViewAllPhotosFragment.sSortOrder = "asc";
                    allSortType = "action_radio_asc";
                }
                Log.e("TAG", "mSortDialog:main... " + ClubViewAllPhotosFragment.sSortOrder + " sortType: " + allSortType);
                ((ClubHomeGallery) allFragment.requireActivity()).databaseHelper.saveSortData(allFragment.sortAscending, "1", "action_radio_name", allSortType);
                try {
                    allFragment.selectionMap.clear();
                    allFragment.dateSelectionMap.clear();
                    // Which selection flags are reset depends on filterType; a value other than
                    // All, Days, Month or Year resets none.
                    if (allFragment.filterType.equals("All")) {
                        // The All view uses the static shared adapter, so both of its flags are
                        // cleared.
                        ClubHomeListAdapter adapter = ClubViewAllPhotosFragment.sHomeAdapter;
                        adapter.anySelected = false;
                        adapter.hasSelection = false;
                    } else if (allFragment.filterType.equals("Days")) {
                        allFragment.daysAdapter.hasSelection = false;
                    } else if (allFragment.filterType.equals("Month")) {
                        allFragment.monthAdapter.anySelected = false;
                    } else if (allFragment.filterType.equals("Year")) {
                        allFragment.yearsAdapter.hasSelection = false;
                    }
                } catch (Exception e) {
                    TextHelper.logError(e, new StringBuilder("Exception : "), "TAG@@@");
                }
                // The same filterType picks the reload; an unmatched value reloads nothing, but
                // the dialog is still dismissed.
                if (allFragment.filterType.equals("All")) {
                    allFragment.setupGridLayout();
                } else if (allFragment.filterType.equals("Days")) {
                    allFragment.setupDaysData();
                } else if (allFragment.filterType.equals("Month")) {
                    allFragment.setupMonthView();
                } else if (allFragment.filterType.equals("Year")) {
                    allFragment.setupYearView();
                }
                dialog.dismiss();
                break;
            default:
                ClubViewAllPhotosFragment allDeleteFragment = (ClubViewAllPhotosFragment)target;
                paths = new String[]{(String)argument};
                // The callback is a ClubFragmentCallbacks with code 12, and the fragment's
                // deletePaths list is handed to the task.
                new ClubDeleteImagesSync(allDeleteFragment.getActivity(), new ClubFragmentCallbacks(allDeleteFragment, 12),
                        allDeleteFragment.deletePaths).execute(paths);
                dialog.dismiss();
        }

    }
}
