/*
 * Shows a grid of media paths passed in through the launching Intent, lets the user drag-select
 * entries, and handles the results of share, delete and folder-delete flows. onCreate applies the
 * stored locale and theme, binds views, builds a custom action bar, then calls loadSearchData,
 * which reads the Intent extras and wires the RecyclerView, drag listener and adapter. onResume
 * rebuilds the shared ClubUtil media lists from MediaStore images and then videos, groups them by
 * bucket, and calls loadSearchData again. selectionMap (path to selected flag) is the state behind
 * counting, exiting selection mode and removing deleted items. Back key and toolbar presses step
 * back from selection mode, then from the album view, before leaving the activity.
 */
package com.brilevia.gallery.activity;

import Gallery.DelayedStartTask;
import Gallery.DragSelectCallback;
import Gallery.IndexedTask;
import Gallery.ItemMatcher;
import Gallery.SearchDataClickListener;
import Gallery.SearchDataListener;
import Gallery.SearchDragSelectListener;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.window.OnBackInvokedDispatcher;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilevia.gallery.ClubGalleryApplication;
import com.brilevia.gallery.R;
import com.brilevia.gallery.SharedPref;
import com.brilevia.gallery.adapter.SearchedDataAdapter;
import com.brilevia.gallery.model.ClubAllImage;
import com.brilevia.gallery.model.ClubGetAllImg;
import com.brilevia.gallery.model.ClubModel_Image;
import com.brilevia.gallery.model.ClubPath;
import com.brilevia.gallery.utility.ClubDragSelectTouchListener;
import com.brilevia.gallery.utility.ClubUtil;
import com.google.android.material.appbar.AppBarLayout;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;

public class SearchDataActivity extends AppCompatActivity {
    /**
     * Album position read from the "album" extra, or -1 when the extra is absent.
     */
    public int albumIndex;
    public String albumName;
    /**
     * Maps a media path to whether it is selected; a path with no key counts as not selected in
     * updateSelectionCount and onActivityResult.
     */
    public final HashMap<String, Boolean> selectionMap = new HashMap<>();
    public TextView titleText;
    /**
     * Items shown in the grid; loadSearchData replaces it with the Intent's "path" extra, and
     * showAlbumPhotos refills it in place.
     */
    public ArrayList<ClubPath> imagePaths;
    @BindView(R.id.rvSearchedData)
    public RecyclerView rvSearchedData;
    public SearchedDataAdapter adapter;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.appbarLayout)
    public AppBarLayout appbarLayout;
    public ImageView refreshButton;
    public ImageView deleteButton;
    public ImageView shareButton;
    /**
     * Index of the entry that loadSearchData seeds into selectionMap.
     */
    public static final int defaultIndex = 0;
    public String lastQuery;
    public final HashMap<String, String> selectedFolders = new HashMap<>();
    /**
     * Paths iterated by both onActivityResult branches, so it must be non-null whenever request
     * code 101 or 103 returns RESULT_OK.
     */
    public ArrayList<String> pathsToDelete;
    /**
     * Created while the activity is constructed, so it posts to the looper of the thread that
     * built the activity.
     */
    public final Handler handler = new Handler();
    /**
     * Checked at the end of onResume to schedule a DelayedStartTask after 600 ms.
     */
    public boolean pendingRefresh = false;
    /**
     * Listener currently attached to rvSearchedData, kept so the next loadSearchData can detach it
     * before attaching a new one.
     */
    private ClubDragSelectTouchListener dragSelectTouchListener;
    @Override
    public final OnBackInvokedDispatcher getOnBackInvokedDispatcher() {
        return super.getOnBackInvokedDispatcher();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 103) {
            // Code 103 is processed only on RESULT_OK when the device runs a release newer than
            // Android Q.
            if (resultCode == RESULT_OK && Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                ArrayList<Integer> positionsToRemove = new ArrayList<>();
                // Walks the list from the last index down, so positionsToRemove comes out in
                // descending order; for example, selected indices 1 and 4 are stored as [4, 1].
                for (int i = imagePaths.size() - 1; i >= 0; i--) {
                    if (selectionMap.containsKey(imagePaths.get(i).path) && selectionMap.get(imagePaths.get(i).path)){
                        positionsToRemove.add(i);
                    }
                }
                // Remove from the end to avoid shifting issues
                for (int pos : positionsToRemove) {
                    // Bounds check keeps a stale index from throwing after earlier removals.
                    if (pos >= 0 && pos < imagePaths.size()) {
                        imagePaths.remove(pos);
                        adapter.notifyItemRemoved(pos);
                    }
                }
                
                // Selection is dropped before the bulk removal so no cleared path stays marked as
                // selected.
                selectionMap.clear();
                // After the per-position removals, drops every remaining entry that an ItemMatcher
                // built from each pending path accepts.
                for (String path : pathsToDelete) {
                    imagePaths.removeIf(new ItemMatcher(path, 0));
                }
                // Reloads the grid from the album at the "album" index and resets the action bar
                // buttons.
                showAlbumPhotos();
                Toast.makeText(this, getResources().getString(R.string.delete_successfully), Toast.LENGTH_SHORT).show();
            }
        }else if (requestCode == 101 && resultCode == RESULT_OK) {
            // Delete folder(s) after successful Intent request
            for (String folderPath : pathsToDelete) {
                File folderToDelete = new File(folderPath);
                // File.delete removes a directory only when it is empty, so a non-empty folder is
                // kept and gets neither a list update nor a toast.
                if (folderToDelete.exists() && folderToDelete.delete()) {
                    imagePaths.removeIf(new ItemMatcher(folderPath, 0));
                    // One toast is shown for each folder actually deleted.
                    Toast.makeText(this, getResources().getString(R.string.folder_deleted_successfully), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The locale from SharedPref is applied to the default locale and to the resource
        // configuration before any layout is inflated, so strings resolve in the chosen language.
        Locale myLocale = new Locale(SharedPref.Companion.getInstance().getSelectedLanguage());
        Locale.setDefault(myLocale);
        Resources res = getResources();
        Configuration conf = res.getConfiguration();
        conf.setLocale(myLocale);
        res.updateConfiguration(conf, res.getDisplayMetrics());

        SharedPreferences sharedPreferences = getSharedPreferences("darkmode", Context.MODE_PRIVATE);
        // Dark mode defaults to true, so AppThemeDark is used unless the preference was stored as
        // false.
        boolean isDarkModeEnabled = sharedPreferences.getBoolean("isDarkMode", true);

        if (isDarkModeEnabled) {
            setTheme(R.style.AppThemeDark);
        } else {
            // In light mode the "mode" key picks the theme; any value without a case leaves the
            // theme declared for the activity.
            String themeName = sharedPreferences.getString("mode", "light_mode");

            if (themeName != null) {
                switch (themeName) {
                    case "light_mode":
                        setTheme(R.style.AppThemeLight);
                        break;

                    case "red_dark":
                        setTheme(R.style.AppThemeDarkRed);
                        break;
                    case "system_default_mode":
                        // Masks uiMode to its night bits; an undefined night state is treated as
                        // dark.
                        int nightModeFlags = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;

                        switch (nightModeFlags) {
                            case Configuration.UI_MODE_NIGHT_YES:
                                setTheme(R.style.AppThemeDark);
                                break;

                            case Configuration.UI_MODE_NIGHT_NO:
                                setTheme(R.style.AppThemeLight);
                                break;

                            case Configuration.UI_MODE_NIGHT_UNDEFINED:
                                setTheme(R.style.AppThemeDark);
                                break;
                        }
                        break;
                    case "AppTheme4":
                        setTheme(R.style.AppTheme4);
                        break;
                    case "AppTheme5":
                        setTheme(R.style.AppTheme5);
                        break;
                    case "AppTheme6":
                        setTheme(R.style.AppTheme6);
                        break;
                    case "AppTheme7":
                        setTheme(R.style.AppTheme7);
                        break;
                    case "AppTheme8":
                        setTheme(R.style.AppTheme8);
                        break;
                    case "AppTheme9":
                        setTheme(R.style.AppTheme9);
                        break;
                    case "AppTheme10":
                        setTheme(R.style.AppTheme10);
                        break;
                    case "AppTheme11":
                        setTheme(R.style.AppTheme11);
                        break;
                    case "AppTheme12":
                        setTheme(R.style.AppTheme12);
                        break;
                    case "AppTheme13":
                        setTheme(R.style.AppTheme13);
                        break;
                    case "AppTheme14":
                        setTheme(R.style.AppTheme14);
                        break;
                    case "AppTheme15":
                        setTheme(R.style.AppTheme15);
                        break;
                    case "AppTheme16":
                        setTheme(R.style.AppTheme16);
                        break;

                }
            }
        }

        // Theme and locale are set before super.onCreate and setContentView so the inflated views
        // pick them up.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_data);

        // Binding has to follow setContentView so the @BindView fields resolve before toolbar is
        // used in setSupportActionBar.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_view);

        // Set the custom layout as the ActionBar
        @SuppressLint("InflateParams") View checkActionBar = LayoutInflater.from(this).inflate(R.layout.custom_club_actionbar, null);
        Objects.requireNonNull(getSupportActionBar()).setCustomView(checkActionBar);
        refreshButton = checkActionBar.findViewById(R.id.img_refresh);
        deleteButton = checkActionBar.findViewById(R.id.folder_delete);
        shareButton = checkActionBar.findViewById(R.id.allphotos_share);
        ImageView imgCancel = checkActionBar.findViewById(R.id.img_cancel);
        titleText = checkActionBar.findViewById(R.id.txt_title_acc);

        // Refresh starts hidden; showAlbumPhotos is what makes it visible.
        refreshButton.setVisibility(View.GONE);
        // Called only after titleText and the bound RecyclerView exist, since loadSearchData
        // writes to both.
        loadSearchData();

        // Share and delete buttons get the same listener type, told apart by the index passed with
        // the activity.
        shareButton.setOnClickListener(new SearchDataClickListener(this, 0));
        deleteButton.setOnClickListener(new SearchDataClickListener(this, 1));
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is handled here; any other key goes straight to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                // While items are selected the first press leaves selection mode; it then falls
                // through to the superclass call rather than returning true.
                if (adapter != null && adapter.anySelected) {
                    exitSelectionMode();
                } else if (shareButton.getVisibility() == View.VISIBLE) {
                    //back activity
                    showAlbumPhotos();
                    selectionMap.clear(); // Clear selection
                    refreshButton.setVisibility(View.GONE);
                    shareButton.setVisibility(View.GONE);
                    deleteButton.setVisibility(View.GONE);
                    Objects.requireNonNull(getSupportActionBar()).setHomeAsUpIndicator(R.drawable.ic_back_view);
                    titleText.setText(getIntent().getStringExtra("AlbumName"));
                    return true;
                }
            }catch (NullPointerException e){
                Log.d("TAG@@@", "NullPointerException onKeyDown: " + e.getMessage());
            }catch (Exception e){
                Log.d("TAG@@@", "Exception onKeyDown: " + e.getMessage());
            }

        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (adapter != null && adapter.anySelected) {
            exitSelectionMode();
        } else if (shareButton.getVisibility() == View.VISIBLE) {
            //back activity
            showAlbumPhotos();
            selectionMap.clear(); // Clear selection
            refreshButton.setVisibility(View.GONE);
            shareButton.setVisibility(View.GONE);
            deleteButton.setVisibility(View.GONE);
            Objects.requireNonNull(getSupportActionBar()).setHomeAsUpIndicator(R.drawable.ic_back_view);
            titleText.setText(getIntent().getStringExtra("AlbumName"));
            return true;
        } else{
            // With no selection and no album view showing, the press goes to the back dispatcher
            // to leave the activity.
            getOnBackPressedDispatcher().onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Expects adapter to be non-null, as it is read without a check; callers reach it only once
     * adapter.anySelected was seen true.
     */
    public final void exitSelectionMode() {
        selectionMap.clear(); // Clear selection
        adapter.anySelected = false; // Reset selection state
        // Redraws every item so each selection marker disappears.
        adapter.notifyDataSetChanged(); // Notify adapter to refresh UI
        deleteButton.setVisibility(View.GONE);
        shareButton.setVisibility(View.GONE);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_view);
        // Resets the title to the app name, whereas the back handlers restore the album name.
        titleText.setText(getResources().getString(R.string.app_name));
    }

    @Override
    public final void onResume() {
        super.onResume();
        //To check if any changes happen in the android gallery as per that set the relevant folder data in the app.
        ClubUtil.isLoaded = false;
        ClubUtil.syncedMediaList.clear();
        ClubUtil.folders.clear();
        ClubUtil.allImages.clear();
        ClubUtil.duplicateImages.clear();
        Context context = ClubGalleryApplication.instance;
        ArrayList<ClubModel_Image> aryAll = new ArrayList<>();
        Cursor cursor1 = null;
        // Rows are sorted by DATE_TAKEN descending, so the newest items come first in every list
        // and group.
        Set<String> addedUris = new HashSet<>();

        try {
            cursor1 = context.getContentResolver().query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{
                            MediaStore.Images.Media.DATA,
                            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                            MediaStore.Images.Media.DISPLAY_NAME,
                            MediaStore.Images.Media.DATE_TAKEN,
                            MediaStore.Images.Media.LONGITUDE,
                            MediaStore.Images.Media.LONGITUDE},
                    null,
                    null,
                    MediaStore.Images.Media.DATE_TAKEN + " DESC"
            );

            if (cursor1 != null) {
                int columnIndexPath = cursor1.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                int columnIndexBucket = cursor1.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
                int columnIndexDate = cursor1.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_TAKEN);

                final SharedPref sharedPref = SharedPref.Companion.getInstance();
                final String languagePref = sharedPref.getSelectedLanguage();
                final Locale locale = ClubGalleryApplication.localeFromLanguage(languagePref);
                final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMMM yyyy", locale);

                while (cursor1.moveToNext()) {
                    String absolutePathOfImage = cursor1.getString(columnIndexPath);
                    // Rows without a path, or under app-private /Android/data/ directories, are
                    // skipped.
                    if (absolutePathOfImage == null || absolutePathOfImage.contains("/Android/data/")) {
                        continue;
                    }
                    File file = new File(absolutePathOfImage);
                    String fileName = file.getName(); // Extract the file name
                    String fileExtension = absolutePathOfImage.toLowerCase();

                    Log.d("Checking File", "Processing file: " + fileName);

                    // Get the date taken or last modified date
                    String formattedDate;
                    long dateTakenMillis = cursor1.getLong(columnIndexDate);
                    // Date fallback: DATE_TAKEN when above zero, otherwise the file's
                    // last-modified time, otherwise the literal "Unknown Date"; a row with
                    // DATE_TAKEN 0 and lastModified 0 gets "Unknown Date".
                    if (dateTakenMillis > 0) {
                        formattedDate = simpleDateFormat.format(new Date(dateTakenMillis));
                    } else {
                        long lastModifiedMillis = file.lastModified();
                        if (lastModifiedMillis > 0) {
                            formattedDate = simpleDateFormat.format(new Date(lastModifiedMillis));
                        } else {
                            Log.w("Date Missing", "Date for image at " + absolutePathOfImage + " is missing or invalid");
                            formattedDate = "Unknown Date";
                        }
                    }

                    // Add every image to the shared media lists
                    ClubAllImage clubAllImage = new ClubAllImage();
                    // In this method image rows get selected false and folder "null", while video
                    // rows get selected true and the duration column as folder, so these fields
                    // tell the two kinds apart.
                    clubAllImage.selected = false;
                    // path holds the formatted date and name holds the file path in ClubAllImage,
                    // the reverse of the ClubPath fields set below.
                    clubAllImage.path = formattedDate;
                    clubAllImage.name = absolutePathOfImage;
                    clubAllImage.folder = "null";
                    ClubUtil.allImages.add(clubAllImage);
                    ClubUtil.syncedMediaList.add(clubAllImage);

                    Log.d("Duplicate Check", "Duplicate image found:before.. " + fileName);
                    // Add all images to the "All Photos" folder without checking for duplicates here
                    ClubUtil.addToAllPhotos(aryAll, absolutePathOfImage, formattedDate, false);

                    boolean found = false;
                    // Linear scan for a group whose folder equals this row's bucket name; the
                    // first match gets the new path.
                    for (ClubModel_Image clubModelImage : aryAll) {
                        if (clubModelImage.getStr_folder().equals(cursor1.getString(columnIndexBucket))) {
                            ClubPath path = new ClubPath();
                            path.path = absolutePathOfImage;
                            path.folder = "null";
                            path.name = formattedDate;
                            path.selected = false;
                            clubModelImage.getAll_imgpath().add(path);
                            found = true;
                            break;
                        }
                    }

                    // Without a matching group a new one is made holding just this path, so each
                    // bucket name becomes one group in first-seen order.
                    if (!found) {
                        ClubModel_Image clubModelImage = new ClubModel_Image();
                        clubModelImage.setStr_folder(cursor1.getString(columnIndexBucket));
                        ArrayList<ClubPath> arrPath = new ArrayList<>();
                        ClubPath path = new ClubPath();
                        path.path = absolutePathOfImage;
                        path.folder = "null";
                        path.name = formattedDate;
                        path.selected = false;
                        arrPath.add(path);
                        clubModelImage.setAll_imgpath(arrPath);
                        aryAll.add(clubModelImage);
                    }
                }
                Log.d("Duplicates", "Total Duplicate Images: " + ClubUtil.duplicateImages.size());
            } else {
                Log.e("Cursor Error", "Cursor is null");
            }
        } catch (Exception e) {
            Log.e("TAG@@@", "Exception : " + e.getMessage());
        } finally {
            if (cursor1 != null) {
                cursor1.close();
            }
        }
        addedUris = new HashSet<>();
        Cursor Videocursor = null;

        try {
            Videocursor = context.getContentResolver().query(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    new String[]{
                            MediaStore.Video.Media.DATA,
                            MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
                            MediaStore.Video.Media.DURATION,
                            MediaStore.Video.Media.DATE_TAKEN,
                            MediaStore.Video.Media.LONGITUDE,
                            MediaStore.Video.Media.LONGITUDE

                    },
                    null,
                    null,
                    MediaStore.Video.Media.DATE_TAKEN + " DESC"
            );

            if (Videocursor != null) {
                int columnIndexPath = Videocursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
                int columnIndexBucket = Videocursor.getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_DISPLAY_NAME);
                int columnIndexDate = Videocursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_TAKEN);
                int columnIndexDuration = Videocursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION);

                final SharedPref sharedPref = SharedPref.Companion.getInstance();
                final String languagePref = sharedPref.getSelectedLanguage();
                final Locale locale = ClubGalleryApplication.localeFromLanguage(languagePref);
                final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMMM yyyy", locale);

                while (Videocursor.moveToNext()) {
                    String absolutePathOfImage = Videocursor.getString(columnIndexPath);
                    // A null DATA value skips the row, as in the image loop.
                    if (absolutePathOfImage == null || absolutePathOfImage.contains("/Android/data/")) {
                        continue;
                    }
                    // The video query reuses the same aryAll, so a bucket holding both images and
                    // videos ends up as one group.
                    String normalizedPath = absolutePathOfImage.trim().toLowerCase().replaceAll("[^a-zA-Z0-9./_-]", "_");
                    File file = new File(absolutePathOfImage);
                    String fileName = file.getName(); // Extract the file name

                    // Get the date taken or last modified date
                    String formattedDate;
                    long dateTakenMillis = Videocursor.getLong(columnIndexDate);
                    if (dateTakenMillis > 0) {
                        formattedDate = simpleDateFormat.format(new Date(dateTakenMillis));
                    } else {
                        long lastModifiedMillis = file.lastModified();
                        if (lastModifiedMillis > 0) {
                            formattedDate = simpleDateFormat.format(new Date(lastModifiedMillis));
                        } else {
                            Log.w("Date Missing", "Date for video at " + absolutePathOfImage + " is missing or invalid");
                            formattedDate = "Unknown Date";
                        }
                    }

                    // Add every video to the shared media lists
                    ClubAllImage clubAllImage = new ClubAllImage();
                    clubAllImage.selected = true;
                    clubAllImage.path = formattedDate;
                    clubAllImage.name = absolutePathOfImage;
                    clubAllImage.folder = Videocursor.getString(columnIndexDuration);
                    ClubUtil.allImages.add(clubAllImage);
                    ClubUtil.syncedMediaList.add(clubAllImage);

                    // Add all videos to the "All Photos" folder without checking for duplicates here
                    ClubUtil.addToAllPhotos(aryAll, absolutePathOfImage, formattedDate, true);

                    boolean found = false;
                    for (ClubModel_Image clubModelImage : aryAll) {
                        if (clubModelImage.getStr_folder().equals(Videocursor.getString(columnIndexBucket))) {
                            ClubPath path = new ClubPath();
                            path.path = absolutePathOfImage;
                            // For videos, folder carries the DURATION column value and selected is
                            // true, matching the ClubAllImage made above.
                            path.folder = Videocursor.getString(columnIndexDuration);
                            path.selected = true;
                            path.name = formattedDate;
                            clubModelImage.getAll_imgpath().add(path);
                            found = true;
                            break;
                        }
                    }

                    if (!found) {
                        ClubModel_Image clubModelImage = new ClubModel_Image();
                        clubModelImage.setStr_folder(Videocursor.getString(columnIndexBucket));
                        ArrayList<ClubPath> arrPath = new ArrayList<>();
                        ClubPath path = new ClubPath();
                        path.path = absolutePathOfImage;
                        path.selected = true;
                        path.name = formattedDate;
                        path.folder = Videocursor.getString(columnIndexDuration);
                        arrPath.add(path);
                        clubModelImage.setAll_imgpath(arrPath);
                        aryAll.add(clubModelImage);
                    }
                }
                Log.d("Duplicates", "Total Duplicate Videos: " + ClubUtil.duplicateImages.size());

            } else {
                Log.e("Cursor Error", "Cursor is null");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (Videocursor != null) {
                Videocursor.close();
            }
        }
        // Each group gets a parallel list of ClubGetAllImg carrying only the paths, and the same
        // group object is then added to ClubUtil.folders.
        for (ClubModel_Image pojo_folder_x : aryAll) {
            ClubModel_Image pojo_folder = new ClubModel_Image();
            pojo_folder.setStr_folder(pojo_folder_x.getStr_folder());
            pojo_folder.setPined(false);
            ArrayList<ClubGetAllImg> arrPath = new ArrayList<>();
            for (ClubPath pojo_filename : pojo_folder_x.getAll_imgpath()) {
                ClubGetAllImg pojo = new ClubGetAllImg();
                boolean isSelected = pojo_filename.selected;
                pojo.path = pojo_filename.path;
                arrPath.add(pojo);
            }
            pojo_folder_x.setTest_all_imgpath(arrPath);
            ClubUtil.folders.add(pojo_folder_x);
        }
        ClubUtil.isLoaded = true;
        Log.e("---------->>> ", ClubUtil.syncedMediaList.size() + " : " + ClubUtil.duplicateImages.size() + " clubAllImages " + "******** Video ******** AryAll " + ClubUtil.folders.size());
        // Duplicate detection runs only after both passes have filled the shared lists.
        ClubUtil.findDuplicates();
        // Rebuilds the grid, adapter and drag listener from the Intent extras after the media
        // refresh.
        loadSearchData();
        // When ClubUtil flags an error, the flag is cleared and the grid is rebuilt once more.
        if (ClubUtil.hasError) {
            ClubUtil.hasError = false;
            loadSearchData();
        } else if (ClubUtil.isLoading) {
            // A pending path is looked up in the adapter's items, and the first matching index is
            // handed to an IndexedTask posted after 50 ms.
            if (!ClubUtil.pendingPath.isEmpty()) {
                try {
                    if (this.adapter != null) {
                        for (int i = 0; i < adapter.items.size(); i++) {
                            if (ClubUtil.pendingPath.equals(((ClubPath) adapter.items.get(i)).path)) {
                                new Handler().postDelayed(new IndexedTask(i, 4, this), 50);
                                break;
                            }
                        }
                    }
                } catch (NullPointerException ex) {
                    Log.d("TAG@@@", "positionRcv NullPointerException : " + ex.getMessage());
                }
            }
            // The loading flag is reset whether or not a pending path was found.
            ClubUtil.isLoading = false;
        }

        if (pendingRefresh) {
            handler.postDelayed(new DelayedStartTask(this, 3), 600);
        }

    }

    /**
     * Reloads the grid from the album chosen by the "album" extra and returns the action bar to
     * its album state.
     */
    public final void showAlbumPhotos() {
        try {
            int position = getIntent().getIntExtra("album", -1);
            ArrayList<ClubPath> imagePaths;
            // An index below zero, at or beyond the list size, or a null album list only clears
            // the selection and returns.
            if (position < 0 || ClubGalleryApplication.items == null || position >= ClubGalleryApplication.items.size()) {
                Log.w("clearSelectionPhotos", "Invalid album index or al_menuAds is null");
                selectionMap.clear(); // Clear selection in case of invalid index
                return;
            }

            imagePaths = ((ClubModel_Image) ClubGalleryApplication.items.get(position)).getAll_imgpath();
            if (imagePaths == null) {
                Log.w("clearSelectionPhotos", "Image list is null for album: " + position);
                return;
            }

            // this.imagePaths is cleared and refilled in place instead of reassigned, and the
            // local variable of the same name holds the album's list.
            this.imagePaths.clear();
            selectionMap.clear(); // Clear selection
            this.imagePaths.addAll(imagePaths);
            adapter.notifyDataSetChanged();
            // Refresh becomes visible while share and delete are hidden, which the back handlers
            // use to tell which state is showing.
            refreshButton.setVisibility(View.VISIBLE);
            shareButton.setVisibility(View.GONE);
            deleteButton.setVisibility(View.GONE);
            Objects.requireNonNull(getSupportActionBar()).setHomeAsUpIndicator(R.drawable.ic_back_view);
            titleText.setText(getIntent().getStringExtra("AlbumName"));

        } catch (IndexOutOfBoundsException e) {
            Log.d("TAG@@@", "IndexOutOfBoundsException clearSelectionPhotos: " + e.getMessage());
        } catch (NullPointerException e) {
            Log.d("TAG@@@", "NullPointerException clearSelectionPhotos: " + e.getMessage());
        } catch (Exception e) {
            Log.d("TAG@@@", "Exception clearSelectionPhotos: " + e.getMessage());
        }
    }

    /**
     * Reads all its state from the Intent, so every call, from onCreate or onResume, starts from
     * the same extras and a new adapter.
     */
    public final void loadSearchData() {
        albumIndex = getIntent().getIntExtra("album", -1);
        albumName = getIntent().getStringExtra("AlbumName");
        // The unchecked cast expects the "path" extra to be a serialized ArrayList of ClubPath, or
        // null.
        imagePaths = (ArrayList<ClubPath>) getIntent().getSerializableExtra("path");

        Log.e("TAG@@@", "loadSearchData : " + albumName + albumIndex);

        titleText.setText(albumName);

        // Initialize the GridLayoutManager with 4 spans
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        rvSearchedData.setLayoutManager(gridLayoutManager);


        // Set up Drag Select Listener
        if (imagePaths != null) {
            // Expects a non-null list to hold at least one entry, since the element at
            // defaultIndex is read with no size check.
            selectionMap.put(imagePaths.get(defaultIndex).path, false);
        }
        final ClubDragSelectTouchListener mDragSelectTouchListener = new ClubDragSelectTouchListener();
        mDragSelectTouchListener.dragSelectListener = new SearchDragSelectListener(this);
        // Caps the drag listener's auto-scroll speed at 16.
        mDragSelectTouchListener.maxScrollSpeed = 16;
        // Detaches the listener from an earlier call so repeated loads do not leave several drag
        // listeners on the RecyclerView.
        if (dragSelectTouchListener != null) {
            rvSearchedData.removeOnItemTouchListener(dragSelectTouchListener);
        }
        dragSelectTouchListener = mDragSelectTouchListener;
        rvSearchedData.addOnItemTouchListener(mDragSelectTouchListener);

        // Initialize the adapter
        adapter = new SearchedDataAdapter(
                this,
                new SearchDataListener(this),
                new DragSelectCallback(
                        mDragSelectTouchListener,
                        16
                ),
                imagePaths,
                selectionMap
        );

        rvSearchedData.setAdapter(adapter);
    }

    /**
     * Counts the entries of the given list whose path maps to TRUE in selectionMap and shows that
     * number as the title; for paths a, b and c with the map {a: true, b: false}, the title
     * becomes "1".
     */
    public final void updateSelectionCount(ArrayList<ClubPath> arrayList) {
        int selectedCount = 0;
        for (int i = 0; i < arrayList.size(); i++) {
            // Check if the image path exists in the selectionMap
            ClubPath clubPath = arrayList.get(i);
            if (selectionMap.containsKey(clubPath.path)) {
                Boolean isSelected = selectionMap.get(clubPath.path);
                // A null value counts as unselected, just like a missing key.
                if (isSelected != null && isSelected) {
                    selectedCount++;
                }
            }
        }

        // Update the title with the selected count
        titleText.setText(""+selectedCount);
    }

}
