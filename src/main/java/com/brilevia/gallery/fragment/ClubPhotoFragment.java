/*
 * Shows the gallery's folder grid with a selection mode, a sort dialog, a recycle-bin confirmation
 * dialog and a Google Drive client. onCreateView binds the views, picks colours from the
 * "darkmode" preferences, puts in a custom action bar, and loads the view mode and saved-folder
 * list from the host ClubHomeGallery's databaseHelper. It then calls refreshPhotos, which builds a
 * ClubPhotosAdapter from a snapshot of ClubUtil.folders. The selectedFolders map is handed to that
 * adapter and read back by updateSelectionUi and showRecycleBinDialog, so the adapter and this
 * fragment share one selection state. The host must be a ClubHomeGallery, which is also an
 * AppCompatActivity, because both casts are made without checks.
 */
package com.brilevia.gallery.fragment;

import Gallery.ClickActionListener;
import Gallery.ClubPhotoTask;
import Gallery.DialogDismissListener;
import Gallery.DriveConnectionFailedListener;
import Gallery.FileListTypeToken;
import Gallery.GridSpanLookup;
import Gallery.PhotoActionHandler;
import Gallery.RadioGroupCheckListener;
import Gallery.TextHelper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilevia.gallery.ClubGalleryApplication;
import com.brilevia.gallery.R;
import com.brilevia.gallery.activity.ClubHomeGallery;
import com.brilevia.gallery.adapter.ClubPhotosAdapter;
import com.brilevia.gallery.adapter.SearchViewAdapter;
import com.brilevia.gallery.callback.ClubMyKeyEventListener;
import com.brilevia.gallery.model.ClubModel_Image;
import com.brilevia.gallery.utility.ClubPrefFavourite;
import com.brilevia.gallery.utility.ClubUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.drive.Drive;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

public class ClubPhotoFragment extends Fragment implements
        GoogleApiClient.ConnectionCallbacks, ClubMyKeyEventListener {
    public static boolean active;
    /**
     * Static, so it is shared by every instance of this fragment. refreshPhotos replaces it with a
     * new adapter on each call.
     */
    public static ClubPhotosAdapter photosAdapter;
    /**
     * Maps a folder name to its selected flag. A key mapped to false counts as not selected, and
     * updateSelectionUi removes every key once nothing is selected.
     */
    public final HashMap<String, Boolean> selectedFolders = new HashMap<>();
    public final ArrayList<ClubModel_Image> folderList = new ArrayList<>();
    public final Handler handler = new Handler();
    /**
     * Recomputed by updateSelectionUi; it stays true only when no selected folder is unpinned.
     */
    public boolean allPinned = true;
    /**
     * Copies allPinned while a selection exists and keeps its last value when the selection is
     * empty.
     */
    public boolean pinState = true;
    /**
     * Read from database setting "2" in onCreateView; becomes "grid" when that setting is null.
     */
    public String viewMode = "";
    /**
     * False until the first onResume finishes, so the first resume after creation does not rebuild
     * the grid that onCreateView just built.
     */
    public boolean resumed;
    /**
     * Folder names decoded from setting "3" as JSON and passed to each new adapter.
     */
    public ArrayList<String> savedItems = new ArrayList<>();
    /**
     * Starts true and is cleared in onStop; the task started in onStart receives this fragment.
     */
    public final AtomicBoolean running = new AtomicBoolean(true);
    public View rootView;
    public AppCompatImageView folderPinIcon;
    public AppCompatImageView folderRenameIcon;
    public AppCompatImageView folderDeleteIcon;
    public AppCompatImageView cancelIcon;
    public TextView titleText;
    /**
     * Index into ClubGalleryApplication.items of the last selected, unpinned entry found by
     * updateSelectionUi.
     */
    public int selectedPosition;
    public Runnable pendingRunnable;
    /**
     * Source file paths deleted when request 101 returns RESULT_OK. It must be non-null by then,
     * since that loop iterates it directly.
     */
    public ArrayList<String> selectedPaths;
    public ArrayList<String> tempPaths;
    /**
     * Set by showSortDialog to whether the database held a stored sort for key "0".
     */
    public boolean hasSortPref;
    public ArrayList searchResults;
    public SearchViewAdapter searchAdapter;
    public GoogleApiClient googleApiClient;
    @BindView(R.id.linTopmain)
    LinearLayout linTopmain;
    @BindView(R.id.lnSearchView)
    LinearLayout lnSearchView;
    @BindView(R.id.search_bar)
    AppCompatEditText search_bar;
    @BindView(R.id.rvFilteredData)
    RecyclerView rvFilteredData;
    @BindView(R.id.add_new_album_fab)
    FloatingActionButton add_new_album_fab;
    @BindView(R.id.rv_photos_first)
    RecyclerView rv_photos_first;
    @BindView(R.id.ivScrollTop)
    ImageView ivScrollTop;
    @BindView(R.id.ivMore)
    AppCompatImageView ivMore;
    @BindView(R.id.tabLayout_image)
    LinearLayout tabLayout_image;
    @BindView(R.id.ivback)
    ImageView ivback;
    @BindView(R.id.ivDrawerMenu)
    ImageView ivDrawerMenu;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.ivSearch)
    ImageView ivSearch;
    @BindView(R.id.ivCamera)
    ImageView ivCamera;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.noImgLayout)
    RelativeLayout noImgLayout;
    @BindView(R.id.lnToolbar)
    LinearLayout lnToolbar;
    @BindView(R.id.txt_title)
    TextView txt_title;
    @BindView(R.id.cvFavorite)
    CardView cvFavorite;
    @BindView(R.id.cvRecent)
    CardView cvRecent;
    @BindView(R.id.cvPrivacy)
    CardView cvPrivacy;
    @BindView(R.id.cvClearJunk)
    CardView cvClearJunk;

    /**
     * Starts with no stored sort preference known; showSortDialog sets the real value when it
     * reads the database.
     */
    public ClubPhotoFragment() {
        new Handler();
        hasSortPref = false;
    }

    /**
     * Leaves selection mode on both the layout title and the custom action bar title. The icon
     * fields are only assigned inside onCreateView's try block, so a NullPointerException is
     * caught and logged here rather than thrown.
     */
    public void resetToolbar() {
        try {
            txt_title.setText(requireActivity().getResources().getString(R.string.app_name));
            ivDrawerMenu.setVisibility(View.GONE);
            ivClose.setVisibility(View.GONE);
            cancelIcon.setVisibility(View.VISIBLE);
            folderPinIcon.setVisibility(View.GONE);
            folderRenameIcon.setVisibility(View.GONE);
            folderDeleteIcon.setVisibility(View.GONE);
            titleText.setText(requireActivity().getResources().getString(R.string.app_name));
            ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        } catch (NullPointerException | Resources.NotFoundException e) {
            Log.e("TAG@@@", "ClearSelection: " + e.getMessage());
        }
    }

    /**
     * Counts the entries of ClubGalleryApplication.items whose folder maps to true in
     * selectedFolders and switches the toolbar to match. Example: selectedFolders {A:true,
     * B:false}, with A pinned and B unpinned, gives a count of 1 and allPinned true. The title
     * then shows "1" and the pin icon shows the unpin image.
     */
    public void updateSelectionUi() {
        allPinned = true;
        int selectedCount = 0;

        for (int i = 0; i < ClubGalleryApplication.items.size(); i++) {
            ClubModel_Image item = (ClubModel_Image) ClubGalleryApplication.items.get(i);
            // Null entries are skipped. containsKey is checked before get so that the Boolean is
            // only unboxed for folders present in the map.
            if (item != null && selectedFolders.containsKey(item.getStr_folder()) && selectedFolders.get(item.getStr_folder())) {
                if (!item.isPined()) {
                    allPinned = false;
                    Log.e("POSITION", i + "----------111111");
                    // Overwritten on every unpinned match, so it ends at the highest such index.
                    selectedPosition = i;
                }
                selectedCount++;
            }
        }
        // Selection mode: the home button becomes a close icon, and the pin and delete actions
        // appear while the view-mode icon is hidden.
        if (selectedCount > 0) {
            txt_title.setText(String.valueOf(selectedCount));
            Objects.requireNonNull(((AppCompatActivity) requireActivity()).getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
            Objects.requireNonNull(((AppCompatActivity) requireActivity()).getSupportActionBar()).setHomeAsUpIndicator(R.drawable.ic_close);
            cancelIcon.setVisibility(View.GONE);
            folderPinIcon.setVisibility(View.VISIBLE);
            folderDeleteIcon.setVisibility(View.VISIBLE);
            ivDrawerMenu.setVisibility(View.GONE);
            ivClose.setVisibility(View.VISIBLE);

            // When every selected folder is already pinned the button offers unpinning; one
            // unpinned folder is enough to make it offer pinning.
            if (allPinned) {
                folderPinIcon.setImageResource(R.drawable.ic_unpin);
                pinState = true;
            } else {
                folderPinIcon.setImageResource(R.drawable.ic_pin);
                pinState = false;
            }
        } else {
            txt_title.setText(requireActivity().getResources().getString(R.string.app_name));
            ivDrawerMenu.setVisibility(View.GONE);
            ivClose.setVisibility(View.GONE);
            selectedFolders.clear();
            cancelIcon.setVisibility(View.VISIBLE);
            folderPinIcon.setVisibility(View.GONE);
            folderRenameIcon.setVisibility(View.GONE);
            folderDeleteIcon.setVisibility(View.GONE);
            Objects.requireNonNull(((AppCompatActivity) requireActivity()).getSupportActionBar()).setDisplayHomeAsUpEnabled(false);
        }
    }

    /**
     * Builds and shows the sort dialog, preselecting the stored field and direction. Returns at
     * once if there is no activity or it is finishing.
     */
    public void showSortDialog() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        try {
            Dialog dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_club_sorting);
            Objects.requireNonNull(dialog.getWindow()).addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(true);
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            AppCompatRadioButton radioByDate = dialog.findViewById(R.id.action_radio_date);
            AppCompatRadioButton radioBySize = dialog.findViewById(R.id.action_radio_size);
            AppCompatRadioButton radioByName = dialog.findViewById(R.id.action_radio_name);
            AppCompatRadioButton radioAsc = dialog.findViewById(R.id.action_radio_asc);
            AppCompatRadioButton radioDesc = dialog.findViewById(R.id.action_radio_desc);
            // No stored sort for key "0" falls back to date, descending.
            if (((ClubHomeGallery) getActivity()).databaseHelper.getSortData("0") == null) {
                radioByDate.setChecked(true);
                radioDesc.setChecked(true);
                hasSortPref = false;
            } else {
                hasSortPref = true;
                // Read a second time here. Index 0 holds the field and index 1 the direction, each
                // stored as a radio button id name.
                String[] sortParam = ((ClubHomeGallery) getActivity()).databaseHelper.getSortData("0");
                if (sortParam[0].equals("action_radio_date")) {
                    radioByDate.setChecked(true);
                } else if (sortParam[0].equals("action_radio_size")) {
                    radioBySize.setChecked(true);
                } else {
                    // Any stored field other than date or size selects name.
                    radioByName.setChecked(true);
                }
                if (sortParam[1].equals("action_radio_asc")) {
                    radioAsc.setChecked(true);
                } else {
                    // Any stored direction other than ascending selects descending.
                    radioDesc.setChecked(true);
                }
            }
            RadioGroup radioGroup_sort = dialog.findViewById(R.id.action_radio_group_sort);
            radioGroup_sort.setOnCheckedChangeListener(new RadioGroupCheckListener(2));
            RadioGroup radioGroup_sort_type = dialog.findViewById(R.id.action_radio_group_sort_type);
            radioGroup_sort_type.setOnCheckedChangeListener(new RadioGroupCheckListener(3));
            dialog.findViewById(R.id.action_cancel).setOnClickListener(new DialogDismissListener(dialog, 13));
            // The confirm handler gets both radio groups and the dialog, so it can read the two
            // choices and close the dialog.
            dialog.findViewById(R.id.action_select).setOnClickListener(new ClickActionListener(this, radioGroup_sort,
                    radioGroup_sort_type, dialog, 6));
            ((WindowManager) requireActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
                    .getMetrics(new DisplayMetrics());
            // Sets full width after the content view is in place, so the dialog's layout width
            // does not limit it.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.show();
        } catch (Exception e) {
            // Any failure while building the dialog is logged and no dialog is shown.
            TextHelper.logError(e, new StringBuilder("Exception : "), "TAG@@@");
        }
    }

    /**
     * Rebuilds the grid from at most the first 8 folders. The first 5 go in, then those at indexes
     * 5 to 7, and a null entry is inserted at index 5 whenever more than 5 were taken.
     */
    public void refreshPhotos() {
        progressBar.setVisibility(View.VISIBLE);

        ArrayList<ClubModel_Image> mergedList = new ArrayList<>();
        // Copies the shared list so that both subList ranges below are taken from one stable
        // snapshot.
        ArrayList<ClubModel_Image> AryAll = new ArrayList<>(ClubUtil.folders);
        if (AryAll.isEmpty()) {
            Log.e("TAG@@@", "AryAll is empty, skipping update.");
            // Returns before any adapter is built, so the grid keeps whatever adapter it already
            // had.
            return;
        }

        Log.e("TAG", "getAryall:photoFragment... " + ClubUtil.folders.size());
        int firstCount = Math.min(5, AryAll.size());
        Log.e("TAG", "getFolderCount:firstCount... " + AryAll.subList(0, firstCount));
        mergedList.addAll(AryAll.subList(0, firstCount));
        if (AryAll.size() > 5) {
            // Example: 12 folders gives secondCount 8 and adds indexes 5 to 7, a merged size of 8.
            // With 6 folders only index 5 is added.
            int secondCount = Math.min(8, AryAll.size());
            Log.e("TAG", "getFolderCount:secondCount... " + AryAll.subList(5, secondCount));
            mergedList.addAll(AryAll.subList(5, secondCount));
        }
        if (mergedList.size() > 5) {
            // Example: 6 folders give 6 entries, and the null at index 5 makes 7, with the sixth
            // folder moved to index 6. With 5 or fewer folders no null is inserted.
            mergedList.add(5, null);
        }
        photosAdapter = new ClubPhotosAdapter(requireActivity(), mergedList, selectedFolders,
                new PhotoActionHandler(this, 0), viewMode,
                new PhotoActionHandler(this, 1), new PhotoActionHandler(this, 2), savedItems);
        // Three columns; GridSpanLookup is given the manager to decide how many columns each
        // position takes.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireActivity(), 3);
        gridLayoutManager.setSpanSizeLookup(new GridSpanLookup(gridLayoutManager));
        rv_photos_first.setLayoutManager(gridLayoutManager);

        rv_photos_first.setAdapter(photosAdapter);
        progressBar.setVisibility(View.GONE);
        // Run after the new adapter is set, so the toolbar matches the selectedFolders map, which
        // survives the rebuild.
        updateSelectionUi();
    }

    /**
     * Collects every image path in all selected folders of ClubUtil.folders, not only the folders
     * shown in the grid, and asks for confirmation. The yes handler receives those paths, the
     * recycle-bin directory path and the dialog.
     */
    public void showRecycleBinDialog(View view) {
        Activity context = (Activity) view.getContext();
        if (context == null || context.isFinishing()) return;
        try {
            // The recycle bin lives under the app's external files directory. The .nomedia file
            // inside it tells the platform's media scanner to skip that directory.
            File recycleBinDir = new File(context.getExternalFilesDir(null), ".recycle_bin");
            if (!recycleBinDir.exists()) {
                recycleBinDir.mkdir();
            }
            File noMediaFile = new File(recycleBinDir, ".nomedia");
            if (!noMediaFile.exists()) {
                // The results of mkdir and createNewFile are not checked. An IOException from
                // createNewFile is caught below, and then no dialog is shown.
                noMediaFile.createNewFile();
            }
            String path = recycleBinDir.getAbsolutePath();
            ArrayList<String> selectedImages = new ArrayList<>();

            int size = ClubUtil.folders.size();
            for (int i = 0; i < size; i++) {
                if (selectedFolders.containsKey(ClubUtil.folders.get(i).getStr_folder()) && selectedFolders.get(ClubUtil.folders.get(i).getStr_folder())) {
                    for (int j = 0; j < ClubUtil.folders.get(i).getTest_all_imgpath().size(); j++) {
                        selectedImages.add(ClubUtil.folders.get(i).getTest_all_imgpath().get(j).path);
                    }
                }
            }
            Dialog dialog = new Dialog(requireActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_club_recylebin_confirm);
            Objects.requireNonNull(dialog.getWindow()).addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setCanceledOnTouchOutside(false);
            // Back presses and outside touches do not close it; the no and yes buttons carry its
            // listeners.
            dialog.setCancelable(false);
            AppCompatTextView dialog_title = dialog.findViewById(R.id.dialog_title);
            // The title is formatted with the count of image paths, not the count of folders.
            dialog_title.setText(String.format(getResources().getString(R.string.delete_title), selectedImages.size()));
            dialog.findViewById(R.id.action_no).setOnClickListener(new DialogDismissListener(dialog, 12));
            dialog.findViewById(R.id.action_yes).setOnClickListener(new ClickActionListener(
                    this, selectedImages, path, dialog, 5));
            ((WindowManager) requireActivity().getSystemService(Context.WINDOW_SERVICE))
                    .getDefaultDisplay().getMetrics(new DisplayMetrics());
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.show();
        } catch (Exception e) {
            TextHelper.logError(e, new StringBuilder("Exception : "), "TAG@@@");
        }
    }

    /**
     * Handles the results of the copy, move, Drive resolution and account-picker requests. The
     * codes are checked one after another, so each code only reaches its own block.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Copy result
        if (requestCode == 102 && resultCode == Activity.RESULT_OK) {
            // A copy result only logs this message and returns; nothing is refreshed here.
            Log.e("ClubPhotoFragment", "Adapter is not initialized.");
            return;
        }
        // Move to another folder result
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            // After a move succeeds, every source path that still exists is deleted; paths already
            // missing are skipped.
            for (String sourcePath : selectedPaths) {
                File fromFile = new File(sourcePath);
                if (fromFile.exists()) {
                    fromFile.delete();
                }
            }
        }
        // Drive connection resolution
        if (requestCode == 212) {
            // After a resolution succeeds, the connection is retried with the client built
            // earlier, if one exists.
            if (resultCode == Activity.RESULT_OK) {
                if (googleApiClient != null) {
                    googleApiClient.connect();
                }
            } else {
                Log.e("GoogleDriveActivity", "not connect");
            }
        }
        // Account picker
        if (requestCode == 121) {
            // "authAccount" is the extra key the Android account picker uses for the chosen
            // account name.
            if (data != null && data.getStringExtra("authAccount") != null) {
                try {
                    ClubPrefFavourite.setUsername(requireContext(), data.getStringExtra("authAccount"));
                } catch (Exception e) {
                    TextHelper.logError(e, new StringBuilder("Exception : "), "TAG@@@");
                }
            }
            GoogleApiClient client;
            // Holds this fragment's lock while reading the stored name and building the client;
            // the connect call runs after the lock is released.
            synchronized (this) {
                // No stored account name, or an empty one, ends the handling here without building
                // a client.
                if (ClubPrefFavourite.getUsername(getActivity()) == null || ClubPrefFavourite.getUsername(requireActivity()).isEmpty()) {
                    return;
                }
                try {
                    // Asks for file-scope and app-folder-scope Drive access on the stored account.
                    // Connection callbacks come back to this fragment, and failures go to
                    // DriveConnectionFailedListener.
                    client = new GoogleApiClient.Builder(getActivity())
                            .addApi(Drive.API)
                            .addScope(Drive.SCOPE_FILE)
                            .addScope(Drive.SCOPE_APPFOLDER)
                            .addConnectionCallbacks(this)
                            .addOnConnectionFailedListener(new DriveConnectionFailedListener(this, 4))
                            .setAccountName(ClubPrefFavourite.getUsername(requireActivity()))
                            .build();
                    // Kept in the field so that the code-212 retry and onPause can reach the same
                    // client.
                    googleApiClient = client;
                } catch (Exception e) {
                    Log.e("TAG@@@", "Exception : " + e.getMessage());
                    return;
                }
            }
            if (client != null) {
                client.connect();
            }
        }

    }


    /**
     * Turns on option menu callbacks, which onOptionsItemSelected needs in order to receive the
     * home button.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    /**
     * Binds views, applies colours and the custom action bar, restores the view mode and saved
     * list, wires the click listeners, and then builds the grid.
     */
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_club_album, container, false);
        ButterKnife.bind(this, rootView);
        SharedPreferences sharedPreferences = requireActivity().getSharedPreferences("darkmode", Context.MODE_PRIVATE);
        // An absent "isDarkMode" preference counts as dark mode.
        boolean isdarkmode = sharedPreferences.getBoolean("isDarkMode", true);
        @ColorInt int primary = ContextCompat.getColor(requireActivity(), R.color.colorPrimaryDarkAppThemeDark);
        if (isdarkmode) {
            primary = ContextCompat.getColor(requireActivity(), R.color.lang_background);
            search_bar.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white));
        } else {
            // Light colours are used for "light_mode", and for "system_default_mode" only when the
            // system reports night mode off. "dark_mode", or an unmatched value, keeps the dark
            // defaults.
            String mode = sharedPreferences.getString("mode", "light_mode");
            switch (mode) {
                case "system_default_mode":
                    // Masks uiMode down to the night bits; UI_MODE_NIGHT_YES and
                    // UI_MODE_NIGHT_UNDEFINED both keep the dark colours.
                    int nightModeFlags = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
                    if (nightModeFlags == Configuration.UI_MODE_NIGHT_NO) {
                        primary = ContextCompat.getColor(requireActivity(), R.color.white);
                        search_bar.setTextColor(ContextCompat.getColor(requireActivity(), R.color.lang_background));
                    }
                    break;
                case "light_mode":
                    primary = ContextCompat.getColor(requireActivity(), R.color.white);
                    search_bar.setTextColor(ContextCompat.getColor(requireActivity(), R.color.lang_background));
                    break;
                case "dark_mode":
                    break;
            }
        }
        try {
            Objects.requireNonNull(((AppCompatActivity) requireActivity()).getSupportActionBar()).setDisplayShowCustomEnabled(true);
            Objects.requireNonNull(((AppCompatActivity) requireActivity()).getSupportActionBar()).setDisplayShowTitleEnabled(false);
            Objects.requireNonNull(((AppCompatActivity) requireActivity()).getSupportActionBar()).setDisplayHomeAsUpEnabled(false);
            // The custom action bar is inflated without a parent and attached later by
            // setCustomView, after every listener on it is wired.
            View toolbar = LayoutInflater.from(getActivity()).inflate(R.layout.custom_club_actionbar, null);
            titleText = toolbar.findViewById(R.id.txt_title_acc);
            titleText.setText(requireActivity().getResources().getString(R.string.app_name));
            folderPinIcon = toolbar.findViewById(R.id.folder_pin);
            folderRenameIcon = toolbar.findViewById(R.id.folder_rename);
            folderDeleteIcon = toolbar.findViewById(R.id.folder_delete);
            cancelIcon = toolbar.findViewById(R.id.img_cancel);
            AppCompatImageView ivSort = toolbar.findViewById(R.id.img_option_menu);
            cancelIcon.setVisibility(View.VISIBLE);
            tabLayout_image.setVisibility(View.GONE);
            txt_title.setText(requireActivity().getResources().getString(R.string.app_name));
            viewMode = ((ClubHomeGallery) requireActivity()).databaseHelper.getSetting("2");
            if (((ClubHomeGallery) requireActivity()).databaseHelper.getSetting("3") != null) {
                // Setting "3" holds a JSON list of the pinned folder names. If it is absent, savedItems stays the empty list from its
                // declaration.
                savedItems = new Gson().fromJson(((ClubHomeGallery) requireActivity()).databaseHelper.getSetting("3"), new FileListTypeToken().getType());
            }
            ivCamera.setOnClickListener(new PhotoFragmentClickListener(this, 0));
            rvFilteredData.setVisibility(View.GONE);
            searchResults = new ArrayList<>();
            lnSearchView.setBackgroundColor(primary);
            ivSearch.setOnClickListener(new PhotoFragmentClickListener(this, 4));
            ivback.setOnClickListener(new PhotoFragmentClickListener(this, 5));
            folderDeleteIcon.setOnClickListener(new PhotoFragmentClickListener(this, 6));
            folderPinIcon.setOnClickListener(new PhotoFragmentClickListener(this, 7));

            // A stored view mode sets ClubUtil.hasError, which onResume reads once resumed is
            // true. A value other than grid or compact leaves the icon unchanged.
            if (viewMode != null) {
                ClubUtil.hasError = true;
                switch (viewMode) {
                    case "grid":
                        // The icon shows the other mode: grid shows the compact image and compact
                        // shows the grid image.
                        cancelIcon.setImageResource(R.drawable.ic_gride_comp);
                        break;
                    case "compact":
                        cancelIcon.setImageResource(R.drawable.ic_grid);
                        break;
                }
            } else {
                viewMode = "grid";
                cancelIcon.setImageResource(R.drawable.ic_gride_comp);
            }
            cancelIcon.setOnClickListener(new PhotoFragmentClickListener(this, 8));
            ivClose.setOnClickListener(new PhotoFragmentClickListener(this, 9));
            ivMore.setOnClickListener(new PhotoFragmentClickListener(this, 10));
            cvFavorite.setOnClickListener(new PhotoFragmentClickListener(this, 11));
            cvRecent.setOnClickListener(new PhotoFragmentClickListener(this, 12));
            cvClearJunk.setOnClickListener(new PhotoFragmentClickListener(this, 1));
            Objects.requireNonNull(((AppCompatActivity) requireActivity()).getSupportActionBar()).setCustomView(toolbar);
            ivSort.setVisibility(View.VISIBLE);
            ivSort.setOnClickListener(new PhotoFragmentClickListener(this, 2));
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            TextHelper.logError(e, new StringBuilder("Exception : "), "TAG@@@");
        }
        // Runs outside the try, so the grid is still built when the toolbar setup above failed.
        folderList.clear();
        refreshPhotos();
        add_new_album_fab.setOnClickListener(new PhotoFragmentClickListener(this, 3));
        try {
            return rootView;
        } catch (Exception e) {
            Log.e("ClubPhotoFragment", "Inflate failed", e);
            return super.onCreateView(inflater, container, savedInstanceState);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The home button clears the selection only while the delete icon is visible, which
     * updateSelectionUi makes true only while a selection exists. Home is always reported as
     * consumed.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            if (folderDeleteIcon.getVisibility() == View.VISIBLE) {
                selectedFolders.clear();
                resetToolbar();
                refreshPhotos();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Drops the Drive connection whenever the fragment leaves the foreground; only the code-212
     * and code-121 paths connect it again.
     */
    @Override
    public void onPause() {
        super.onPause();

        if (googleApiClient != null && googleApiClient.isConnected()) {
            googleApiClient.disconnect();
        }
        Log.e("TAG", "onPause: ");
    }

    /**
     * The first call only sets resumed. Later calls clear the selection and rebuild the grid, and
     * when ClubUtil.hasError is set the grid is rebuilt one extra time first.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (ClubUtil.hasError && resumed) {
            ClubUtil.hasError = false;
            refreshPhotos();
            Log.e("TAG@@@", "isUpdate: ");
        }

        if (resumed) {
            Log.e("TAG@@@", "onResume: true");
            selectedFolders.clear();
            resetToolbar();
            refreshPhotos();
        }
        resumed = true;
    }

    @Override
    public void onStart() {
        super.onStart();
        // A new thread is started on every onStart, and each gets this fragment.
        new Thread(new ClubPhotoTask(this, 0)).start();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clears the flag shared with the background task.
        running.set(false);
    }

    /**
     * No work happens on connect; the client is only connected by onActivityResult and
     * disconnected by onPause.
     */
    @Override
    public void onConnected(Bundle connectionHint) {

    }

    @Override
    public void onConnectionSuspended(int cause) {

    }

}
