/*
 * Shows the images of one album in one of three interchangeable layouts, the view modes "grid",
 * "list" and "stag", and lets the user select images to share, delete, copy, move, favourite or
 * hide. Intent extras name the album and the caller ("Is_from"), and loadMainData uses them to
 * pick a source list from the shared static album lists. It then builds three adapters that share
 * selectionMap and one drag-select listener, and calls initActionBar to inflate the toolbar icons
 * and attach the adapter for the saved view mode. onCreate must apply the theme before
 * super.onCreate and bind views before loadMainData and then loadAlbumList run. Back keys, the
 * home button, clearSelection and handleMenuItemClick all leave selection mode by clearing
 * selectionMap and restoring the toolbar icons.
 */
package com.brilevia.gallery.activity;

import Gallery.AlbumDeleteCallback;
import Gallery.AlbumItemCallback;
import Gallery.CopyDragSelectCallback;
import Gallery.DelayedStartTask;
import Gallery.DragSelectCallback;
import Gallery.DragSelectListener4;
import Gallery.FolderListTypeToken;
import Gallery.GalleryClickListener;
import Gallery.LongPressToggle;
import Gallery.TaggedCallback;
import Gallery.TaggedDispatcher;
import Gallery.ViewTouchDispatcher;
import Gallery.ZeroItemOffsetDecoration;
import Gallery.ZoomDelayRunnable;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.window.OnBackInvokedDispatcher;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilevia.gallery.ClubGalleryApplication;
import com.brilevia.gallery.R;
import com.brilevia.gallery.SharedPref;
import com.brilevia.gallery.adapter.ClubAlbumViewAdapter;
import com.brilevia.gallery.adapter.ClubAlbumViewListAdapter;
import com.brilevia.gallery.adapter.ClubAlbumViewStagerAdapter;
import com.brilevia.gallery.adapter.ClubPhotosAlbumAdapter;
import com.brilevia.gallery.ads.AdsConstant;
import com.brilevia.gallery.ads.adsModel.Ads;
import com.brilevia.gallery.async.ClubLoadingData;
import com.brilevia.gallery.async.ClubMultipleSavePrivateImage;
import com.brilevia.gallery.fragment.ClubFileExploreFragment;
import com.brilevia.gallery.model.ClubAllImage;
import com.brilevia.gallery.model.ClubModel_Image;
import com.brilevia.gallery.model.ClubPath;
import com.brilevia.gallery.model.ImageSavedEvent;
import com.brilevia.gallery.utility.ClubDataHolder;
import com.brilevia.gallery.utility.ClubDatabaseHelper;
import com.brilevia.gallery.utility.ClubDragSelectTouchListener;
import com.brilevia.gallery.utility.ClubPrefFavourite;
import com.brilevia.gallery.utility.ClubUtil;
import com.google.gson.Gson;
import com.qtalk.recyclerviewfastscroller.RecyclerViewFastScroller;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Activity for one album. Its views are bound by ButterKnife, and most state lives in public
 * fields that the helper callbacks and the static methods below read and write directly.
 */
public class ClubViewAlbumActivity extends AppCompatActivity {
    /**
     * These three adapters are static so the static handleMenuItemClick and toggleViewMode can
     * reach them. Every load path replaces all three with new instances built on the current image
     * list, so anything holding an older adapter keeps stale data.
     */
    public static ClubAlbumViewStagerAdapter staggeredAdapter;
    public static ClubAlbumViewListAdapter listAdapter;
    public static ClubAlbumViewAdapter gridAdapter;
    /**
     * Column count for the "grid" layout. It is static, so it lasts for the whole process and is
     * shared by every instance. onCreate overwrites it with the stored preference when one is set.
     */
    public static int gridSpanCount = 4;
    /**
     * Selection state keyed by image path, with Boolean.TRUE meaning selected. The same map object
     * is given to every adapter, so a clear() here shows in all three layouts once they are
     * notified.
     */
    public final HashMap selectionMap = new HashMap<>();
    /**
     * Flag handed to ClubUtil.loadFolders; updateListResult sets it true before each such call.
     */
    public final AtomicBoolean isActive = new AtomicBoolean(true);
    @BindView(R.id.fastscroll)
    RecyclerViewFastScroller fastscroll;

    @BindView(R.id.ivScrollTop)
    ImageView ivScrollTop;

    @BindView(R.id.adView)
    FrameLayout adView;

    @BindView(R.id.list_result)
    RecyclerView list_result;

    @BindView(R.id.layout_ads_container)
    LinearLayout layout_ads_container;

    @BindView(R.id.layout_container)
    FrameLayout layout_container;

    @BindView(R.id.rvAlbumList)
    RecyclerView rvAlbumList;

    @BindView(R.id.layout_ads_facebook)
    LinearLayout layout_ads_facebook;
    public int albumPosition;
    public TextView titleText;
    private ClubDragSelectTouchListener activeDragListener;
    /**
     * Adapter for the album list in rvAlbumList. It is built only by loadAlbumList, and only when
     * the album index is valid, so onImageSaved depends on that call having succeeded.
     */
    public ClubPhotosAlbumAdapter photosAdapter;
    public Handler slideShowHandler;
    /**
     * In the "copy" case this holds the images that the adapters display, in place of
     * currentImages; "moveHome" fills it with a copy of the album's own paths.
     */
    public ArrayList albumList;
    /**
     * Image list of the album being shown. The adapters are built on it, and clearSelection
     * empties and refills it in place.
     */
    public ArrayList currentImages;
    public ClubDatabaseHelper databaseHelper;
    public String albumName;
    public ImageView shareIcon, optionMenuIcon, refreshIcon, cancelIcon, deleteIcon;
    public boolean viewAll;
    public SharedPreferences viewPrefs;
    /**
     * Current layout, one of "grid", "list" or "stag". initActionBar reloads it from the "isMode"
     * preference, whose default is "grid".
     */
    public String viewMode = "grid";
    /**
     * Maps an image index, stored as a String key, to that index. updateSelectionCount adds
     * entries and does not remove them.
     */
    public final HashMap selectedPositions = new HashMap<>();
    public HashMap pendingMap;
    public ClubFileExploreFragment fileExploreFragment;

    /**
     * Read from database setting "2" in onCreate; it becomes "grid" when the setting is absent,
     * and it is handed to the album-list adapter.
     */
    public String layoutSetting = "";
    public int retryCount;
    /**
     * savedList is filled in onCreate from the JSON stored in database setting "3". pathsToDelete
     * is read when request 101 returns.
     */
    public ArrayList pathsToDelete, savedList = new ArrayList<>();
    /**
     * Set by onImageSaved. It is static, so it stays true for every later instance in the same
     * process.
     */
    public static boolean hasNewImage;

    /**
     * Static handle to the layout that handleMenuItemClick hides while the copy or move fragment
     * is open.
     */
    public static RelativeLayout relativeView;

    @Override
    public final OnBackInvokedDispatcher getOnBackInvokedDispatcher() {
        return super.getOnBackInvokedDispatcher();
    }

    /**
     * Handles three request codes, after first bailing out when currentImages is still null. On
     * 102 with RESULT_OK and API level above Q, it reloads data in the background. On 101 with
     * RESULT_OK, it deletes the files in pathsToDelete and removes them from the list. On 213,
     * whatever the result code, it leaves selection mode and reloads.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Log.e("TAG", "onActivityResult:requestCode... " + requestCode + " resultCode: " + resultCode);
        if (currentImages == null) {
            Log.e("REMOVED", "arrayList is null");
            return;
        }

        // Build.VERSION_CODES.Q is API 29, so this branch runs only on API 30 and higher.
        if (requestCode == 102 && resultCode == RESULT_OK && Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            int receivedAlbum = albumPosition;
            String receivedAlbumName = albumName;

            Log.e("TAG", "Received album: " + receivedAlbum);
            Log.e("TAG", "Received AlbumName: " + receivedAlbumName);

            // A fixed pool of 3 threads with a bounded queue of 15 runs the single task.
            // shutdown() lets the queued task finish but accepts no more work, so the pool's
            // threads end once the load is done.
            ThreadPoolExecutor executor = new ThreadPoolExecutor(3, 3, 0, TimeUnit.MILLISECONDS, new ArrayBlockingQueue<>(15));
            ClubLoadingData clubLoadingData = new ClubLoadingData(new AlbumDeleteCallback(this, 0));
            clubLoadingData.executeOnExecutor(executor);
            executor.shutdown();
        }

        if (requestCode == 101 && resultCode == RESULT_OK) {
            // For each path that still exists on disk, the file is deleted and the first matching
            // entry is found in currentImages by comparing paths. A path that is no longer on disk
            // is skipped without any message.
            for (String filePath : (ArrayList<String>) pathsToDelete) {
                File file = new File(filePath);
                if (file.exists()) {
                    //noinspection ResultOfMethodCallIgnored
                    file.delete();
                    int index = -1;
                    for (int i = 0; i < currentImages.size(); i++) {
                        if (filePath.equals(((ClubPath) currentImages.get(i)).path)) {
                            index = i;
                            break;
                        }
                    }
                    // When the path was found, the row is removed and the three adapters are
                    // notified. clearSelection then refills currentImages from
                    // ClubGalleryApplication.items, and loadMainData rebuilds the adapters. The
                    // toast is shown once for each deleted file that was found in the list.
                    if (index != -1) {
                        List<Integer> sortedIndices = Collections.singletonList(index);
                        Collections.sort(sortedIndices, Collections.reverseOrder());
                        for (Integer pos : sortedIndices) {
                            if (pos < currentImages.size()) {
                                currentImages.remove((int) pos);
                                selectionMap.clear();
                                gridAdapter.notifyItemRemoved(pos);
                                listAdapter.notifyItemRemoved(pos);
                                staggeredAdapter.notifyItemRemoved(pos);
                            }
                        }
                        clearSelection();
                        loadMainData();
                        Toast.makeText(this, getResources().getString(R.string.folder_deleted_successfully), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }

        // The result code is not checked here. The steps repeat the selection reset used by the
        // back handling: clear the map, show the refresh and option icons, hide share and delete,
        // restore the back arrow and album title, and rebind the adapter for the current view
        // mode.
        if (requestCode == 213) {
            selectionMap.clear();
            refreshIcon.setVisibility(View.VISIBLE);
            shareIcon.setVisibility(View.GONE);
            deleteIcon.setVisibility(View.GONE);
            optionMenuIcon.setVisibility(View.VISIBLE);
            ActionBar actionBar = getSupportActionBar();
            Objects.requireNonNull(actionBar).setHomeAsUpIndicator(R.drawable.ic_back_view);
            titleText.setText(getIntent().getStringExtra("AlbumName"));

            switch (viewMode) {
                case "grid":
                    gridAdapter.updateDataList(currentImages);
                    Log.e("TAG@@@", "clearSelectionPhotos: ");
                    gridAdapter.hasSelection = false;
                    gridAdapter.notifyDataSetChanged();
                    break;
                case "list":
                    listAdapter.updateDataList(currentImages);
                    listAdapter.hasSelection = false;
                    listAdapter.notifyDataSetChanged();
                    break;
                case "stag":
                    staggeredAdapter.updateDataList(currentImages);
                    staggeredAdapter.hasSelection = false;
                    staggeredAdapter.notifyDataSetChanged();
                    break;
                default:
                    Log.w("clearSelectionPhotos", "Unknown view mode: " + viewMode);
                    break;
            }

            loadMainData();
        }
    }

    /**
     * Sets the locale and theme before super.onCreate, so that every inflated view uses them. It
     * then binds views, reads the stored span count and database settings, registers with
     * EventBus, and loads the data.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The saved language code becomes both the JVM default locale and the locale of this
        // resources configuration. updateConfiguration applies the change to this Activity's
        // resources before any layout is inflated.
        String mChosenLanguage = SharedPref.Companion.getInstance().getSelectedLanguage();
        Locale locale = new Locale(mChosenLanguage);
        Locale.setDefault(locale);
        Resources resources = getResources();
        Configuration config = resources.getConfiguration();
        config.setLocale(locale);

        resources.updateConfiguration(config, resources.getDisplayMetrics());

        // The "darkmode" preference file chooses the theme; "view" holds the "isMode" value read
        // by initActionBar.
        SharedPreferences pref = getSharedPreferences("darkmode", MODE_PRIVATE);
        this.viewPrefs = this.getSharedPreferences("view", MODE_PRIVATE);
        // "isDarkMode" defaults to true, so a fresh install gets AppThemeDark and the "mode"
        // string is only consulted once that flag has been stored as false.
        if (pref.getBoolean("isDarkMode", true)) {
            setTheme(R.style.AppThemeDark);
        } else {
            // An unknown mode string matches no case, so no setTheme call is made and the theme
            // from the manifest stays in effect.
            String mode = pref.getString("mode", "light_mode");
            if (mode != null) {
                switch (mode) {
                    case "system_default_mode":
                        // With "system_default_mode", the night bits of the current configuration
                        // decide the theme. Both UI_MODE_NIGHT_YES and UI_MODE_NIGHT_UNDEFINED
                        // lead to the dark theme.
                        switch (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) {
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
                    case "red_dark":
                        setTheme(R.style.AppThemeDarkRed);
                        break;
                    case "light_mode":
                        setTheme(R.style.AppThemeLight);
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

        // setTheme has already run at this point, which is required because the theme has to be
        // set before super.onCreate and setContentView.
        super.onCreate(savedInstanceState);
        overridePendingTransition(0, 0);
        setContentView(R.layout.activity_club_view_album);
        // ButterKnife fills the @BindView fields, including toolbar, which is declared further
        // down. It must run after setContentView and before toolbar or list_result are used.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar).setDisplayShowCustomEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_view);
        // add back arrow to toolbar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_view);
        databaseHelper = new ClubDatabaseHelper(this);
        relativeView = findViewById(R.id.relative_view);

        // When the caller asked for a slideshow, slideShowRunnable is posted on a main-thread
        // Handler with no delay, so it runs after onCreate returns.
        if (getIntent().getBooleanExtra("slideShow", false)) {
            slideShowHandler = new Handler();
            slideShowHandler.postDelayed(slideShowRunnable, 0);
        }

        this.scaleDetector = new ScaleGestureDetector(this, new MyOnScaleGestureListener());

        // A stored span count of 0 means none has been saved yet, so the current static default (4
        // on a fresh process) is stored. Any other stored value replaces gridSpanCount.
        try {
            if (ClubPrefFavourite.getSpanCount(ClubViewAlbumActivity.this) == 0) {
                ClubPrefFavourite.setSpanCount(gridSpanCount, ClubViewAlbumActivity.this);
            } else {
                gridSpanCount = ClubPrefFavourite.getSpanCount(ClubViewAlbumActivity.this);
            }
        } catch (NullPointerException e) {
            Log.e("TAG@@@", "NullPointerException : " + e.getMessage());

        }

        list_result.setOnTouchListener(new ViewTouchDispatcher(this, 2));

        ClubGalleryApplication clubGalleryApplication = (ClubGalleryApplication) getApplication();

        AdsConstant.adsDatabase = ClubGalleryApplication.database;

        // A single-thread executor runs the action off the main thread. shutdown() right after
        // submitting lets that one task finish and then releases the thread.
        ExecutorService createExecutor = Executors.newSingleThreadExecutor();
        createExecutor.execute(new ViewAlbumAction(this, 2));
        createExecutor.shutdown();

        layoutSetting = databaseHelper.getSetting("2");
        // Setting "3" holds JSON for a list that Gson parses with the type from
        // FolderListTypeToken. When the setting is absent, savedList stays the empty list from its
        // initializer.
        if (databaseHelper.getSetting("3") != null) {
            Gson gson = new Gson();
            Type listOfObject = new FolderListTypeToken(this).getType();
            savedList = (ArrayList) gson.fromJson(databaseHelper.getSetting("3"), listOfObject);
        }
        // A stored layout sets ClubUtil.hasError to true. Both switch cases do nothing further, so
        // only a missing setting changes layoutSetting, which becomes "grid".
        if (layoutSetting != null) {
            ClubUtil.hasError = true;

            switch (layoutSetting) {
                case "compact":
                    break;
                case "grid":
                default:
                    break;
            }
        } else {
            layoutSetting = "grid";
        }

        Log.e("TAG", "getDefault:EventBus... " + EventBus.getDefault().isRegistered(this));
        // EventBus throws if the same subscriber registers twice, so the check makes a repeat call
        // safe to skip. Registration enables onImageSaved.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // loadMainData must come first: it reaches initActionBar, which creates titleText, and
        // loadAlbumList then sets the title on that view.
        loadMainData();
        loadAlbumList();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    /**
     * Unregistering stops EventBus from holding a reference to this destroyed Activity and
     * delivering further ImageSavedEvents to it.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Unregister EventBus
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Runs on the main thread for each ImageSavedEvent. It stores the path in the static
     * savedImagePath, sets hasNewImage, and redraws the album list, so it needs photosAdapter to
     * have been built by loadAlbumList.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImageSaved(ImageSavedEvent event) {
        // Handle the new image
        savedImagePath = event.path;
        hasNewImage = true;
        photosAdapter.notifyDataSetChanged();
        Log.d("ImageSaved", "New image saved at: " + savedImagePath);
    }

    /**
     * Reads the album extras again and, for an index valid in ClubUtil.folders, points
     * currentImages at that folder's image list. It then sets up rvAlbumList with a linear layout
     * and a ClubPhotosAlbumAdapter. With an index of -1 or past the end, only an error is logged,
     * and photosAdapter stays null.
     */
    public final void loadAlbumList() {
        albumPosition = getIntent().getIntExtra("album", -1);
        viewAll = getIntent().getBooleanExtra("isViewAll", false);
        albumName = getIntent().getStringExtra("AlbumName");
        Log.e("TAG@@@", "loadAlbumList : " + albumName + albumPosition);

        if (albumPosition >= 0 && albumPosition < ClubUtil.folders.size()) {
            currentImages = ClubUtil.folders.get(albumPosition).getAll_imgpath();
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
            rvAlbumList.setLayoutManager(mLayoutManager);
            rvAlbumList.addItemDecoration(new ZeroItemOffsetDecoration());
            // The adapter gets all folders and the album index, not only this album's images. It
            // shares selectionMap with the image adapters and receives layoutSetting and savedList
            // from onCreate.
            photosAdapter =
                    new ClubPhotosAlbumAdapter(this, viewAll, ClubUtil.folders, albumPosition, selectionMap, new AlbumDeleteCallback(this, 1), layoutSetting, new TaggedDispatcher(0), savedList);
            rvAlbumList.setAdapter(photosAdapter);

            // Handle retryCount if needed
            if (retryCount >= 5) {
                retryCount--;
                Log.e("TAG", "loadAlbumList:album... " + retryCount);
                updateListResult(albumPosition, albumName);
            }

            // Set the ActionBar title dynamically
            if (titleText != null) {
                titleText.setText(albumName);
            } else {
                Log.e("Error", "ActionBarTitle is not initialized.");
            }
        } else {
            Log.e("TAG", "Invalid album index.");
        }
    }

    /**
     * Chooses where the album's images come from by the "Is_from" extra: "copy", "other",
     * "moveHome" or "moveHomeSingle". Each branch that finds images installs a new drag-select
     * listener, builds all three adapters and calls initActionBar. A branch that finds none calls
     * finish(), but the method still runs to its end. The extras "Is_from" and "AlbumName" must be
     * present, since equals is called on them directly.
     */
    public final void loadMainData() {
        albumPosition = getIntent().getIntExtra("album", -1);
        String albumName = getIntent().getStringExtra("AlbumName");
        String isFrom = getIntent().getStringExtra("Is_from");
        boolean isMove = getIntent().getBooleanExtra("isMove", false);

        Log.e("TAG", "getmaindata:main.. " + albumPosition + "  albumName:  " + albumName);

        // These are two different shared sources: the holder's items are used for "other" with
        // isMove and for "moveHomeSingle", while the application's items are used for "copy", the
        // other "other" case, and "moveHome".
        ArrayList clubModelImages = ClubDataHolder.getInstance().items;
        ArrayList allAlbums = ClubGalleryApplication.items;
        Log.e("LOG_ON_UPDATE: OTHER", "onUpdate:clubModelImages..main.. " + allAlbums.size());
        // Opening the album named "Camera" records the current time in milliseconds under
        // "last_viewed_camera_folder_time".
        if (albumName.equals("Camera")) {
            SharedPreferences prefs = getSharedPreferences("camera_folder_prefs", MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();

            long currentTime = System.currentTimeMillis();
            editor.putLong("last_viewed_camera_folder_time", currentTime);
            editor.apply();
        }
        albumList = (ArrayList) getIntent().getSerializableExtra("Album_list");

        // In "copy" mode the displayed list is rebuilt from MediaStore. The folder is derived from
        // the album's first stored path, every image in that folder is queried, and each content
        // URI is turned back into a file path. The adapters are then built on albumList instead of
        // currentImages.
        if (isFrom.equals("copy")) {
            ClubUtil.hasError = true;
            Log.e("LOG_ON_UPDATE: COPY", albumPosition + "    " + albumName + "    " + isFrom + "   " + albumList);
            albumList = new ArrayList(((ClubModel_Image) ClubGalleryApplication.items.get(albumPosition)).getAll_imgpath());

            Log.e("LOG_ON_UPDATE: COPY", albumPosition + "  R  " + albumName + "  R  " + isFrom + "  R " + albumList);
            // Reading get(0) requires the album to have at least one image, otherwise an
            // IndexOutOfBoundsException is thrown here.
            String filep = ((ClubModel_Image) ClubGalleryApplication.items.get(albumPosition)).getAll_imgpath().get(0).path;

            // The folder is everything before the last '/'. For example,
            // "/storage/emulated/0/DCIM/Camera/a.jpg" gives "/storage/emulated/0/DCIM/Camera". A
            // path with no '/' gives "", which queryImageUris turns into the pattern "/%" for
            // files at the root. A null or empty path leaves folderPath null.
            String folderPath = null;
            if (filep != null && !filep.isEmpty()) {
                // Folder part of the path, up to the last '/'
                int lastIndex = filep.lastIndexOf('/');
                if (lastIndex == -1) {
                    folderPath = ""; // No directory present (e.g., root file)
                } else {
                    folderPath = filep.substring(0, lastIndex);
                }
            }

            ArrayList<Uri> imagePaths = queryImageUris(this, folderPath);
            albumList.clear();
            for (Uri uri : imagePaths) {
                ClubPath clubPath = new ClubPath();
                // getDataPath returns null when the URI has no row, so the list can hold a
                // ClubPath whose path is null.
                clubPath.path = getDataPath(this, uri);
                albumList.add(clubPath);
                Log.d("MediaRetriever", "Image COPY URI: " + uri);
            }
            Log.d("TAG@@@", "copy : " + albumList);

            // The first path is put into the map as false so the map is not empty before any
            // selection is made.
            if (albumList != null && !albumList.isEmpty()) {
                selectionMap.put(((ClubPath) albumList.get(0)).path, false);
                ClubDragSelectTouchListener mDragListener = new ClubDragSelectTouchListener();
                mDragListener.dragSelectListener = new CopyDragSelectCallback(this, albumList);
                mDragListener.maxScrollSpeed = 16;
                // Only one drag-select listener stays attached to list_result: the previous one is
                // removed before the new one is added, and activeDragListener tracks it for the
                // next reload.
                if (activeDragListener != null) {
                    list_result.removeOnItemTouchListener(activeDragListener);
                }
                list_result.addOnItemTouchListener(mDragListener);
                activeDragListener = mDragListener;
                ArrayList value = albumList;
                // Every adapter receives its own click callback, while all of them share one drag
                // listener and one selection map. Because of this, a drag begun in any layout
                // updates the same selection.
                gridAdapter = new ClubAlbumViewAdapter(albumPosition, this, albumList, selectionMap, new LongPressToggle(this, albumName, value), new DragSelectCallback(mDragListener, 4));
                listAdapter = new ClubAlbumViewListAdapter(albumPosition, this, new LongPressToggle(this, albumList, albumName, 1), new DragSelectCallback(mDragListener, 5), albumList, selectionMap);
                staggeredAdapter = new ClubAlbumViewStagerAdapter(albumPosition, this, albumList, selectionMap, new LongPressToggle(this, albumList, albumName, 2), new DragSelectCallback(mDragListener, 6));
                initActionBar();

            } else finish();
        }

        // In "other" mode the list comes from the holder when isMove is set, and from the
        // application's items when it is not. Either way it is copied into a new ArrayList, so
        // later clear() calls on currentImages do not empty the source album.
        if (isFrom.equals("other")) {
            ClubUtil.hasError = true;
            Log.d("LOG_ON_UPDATE: OTHER", "onUpdate: " + isMove);
            try {
                // With the default album index of -1, size() > -1 is true, so get(-1) throws. Here
                // the outer catch handles it and currentImages stays unchanged.
                if (isMove) {
                    // Handle "isMove" condition
                    if (clubModelImages != null && clubModelImages.size() > albumPosition && clubModelImages.get(albumPosition) != null) {
                        ArrayList<ClubPath> imgPaths = ((ClubModel_Image) clubModelImages.get(albumPosition)).getAll_imgpath();
                        if (imgPaths == null) {
                            imgPaths = new ArrayList<>();
                        }
                        currentImages = new ArrayList<>(imgPaths);
                        Log.d("LOG_ON_UPDATE: OTHER", "ISMOVE OTHER : " + clubModelImages.size());
                    } else {
                        Log.e("ClubViewAlbumActivity", "clubModel_images or its entry is null.");
                    }
                } else {
                    // Handle "OTHER" condition
                    try {
                        Log.d("LOG_ON_UPDATE: OTHER", "OTHER : " + allAlbums.size() + " Album: " + albumPosition);
                        Log.e("LOG_ON_UPDATE: OTHER", "getmaindata:condition.... " + (allAlbums.size() > albumPosition) + "");

                        // With an index of -1 this check passes and get(-1) throws
                        // IndexOutOfBoundsException. The inner catch then calls clearLists, so
                        // currentImages ends up empty and the activity finishes below.
                        if (allAlbums.size() > albumPosition) {
                            Log.e("LOG_ON_UPDATE: OTHER", "getmaindata: " + ((ClubModel_Image) allAlbums.get(albumPosition)).getStr_folder());
                            List<ClubPath> imgPaths = ((ClubModel_Image) allAlbums.get(albumPosition)).getAll_imgpath();

                            for (int i = 0; i < imgPaths.size(); i++) {
                                Log.e("TAG", "updateListResult:newAlbumData..onUpdate.. " + imgPaths.get(i).path);
                            }
                            currentImages = new ArrayList<>(imgPaths);
                        } else {
                            Log.e("ClubViewAlbumActivity", "clubModelImages or its entry is null.");
                            clearLists();
                        }
                    } catch (Exception e) {
                        Log.e("ClubViewAlbumActivity", "Error in onUpdate: 1111111111 " + e.getMessage());
                        clearLists();
                    }
                }
            } catch (Exception e) {
                Log.e("ClubViewAlbumActivity", "Error in onUpdate:22222222222 " + e.getMessage());
            }
            // Images found: the drag-select listener is swapped for one using DragSelectListener4,
            // the adapters are built on currentImages, and initActionBar attaches the adapter for
            // the saved layout.
            if (currentImages != null && !currentImages.isEmpty()) {
                Log.e("LOG_ON_UPDATE: OTHER", "onUpdate:clubModelImages..main.. " + currentImages.size());
                selectionMap.put(((ClubPath) currentImages.get(0)).path, false);
                ClubDragSelectTouchListener mDragListener = new ClubDragSelectTouchListener();
                mDragListener.dragSelectListener = new DragSelectListener4(this);
                mDragListener.maxScrollSpeed = 16;
                if (activeDragListener != null) {
                    list_result.removeOnItemTouchListener(activeDragListener);
                }
                list_result.addOnItemTouchListener(mDragListener);
                activeDragListener = mDragListener;
                Log.e("TAG@@@", "other onUpdate : " + currentImages.size());
                Log.e("TAG", "getmaindata:ClubAlbumViewAdapter..... " + albumPosition + "  albumName:  " + albumName);
                gridAdapter = new ClubAlbumViewAdapter(albumPosition, this, currentImages, selectionMap, new AlbumItemCallback(4, this, albumName), new DragSelectCallback(mDragListener, 7));
                listAdapter = new ClubAlbumViewListAdapter(albumPosition, this, new AlbumItemCallback(5, this, albumName), new DragSelectCallback(mDragListener, 8), currentImages, selectionMap);
                staggeredAdapter = new ClubAlbumViewStagerAdapter(albumPosition, this, currentImages, selectionMap, new AlbumItemCallback(0, this, albumName), new DragSelectCallback(mDragListener, 0));
                initActionBar();
            } else {
                finish();
                Log.e("Other", "finish : ");
            }
        }

        // "moveHome" reads the album index again with a default of 0 instead of -1, and takes the
        // images from the serialized "Album_list" extra.
        if (isFrom.equals("moveHome")) {
            // Retrieve intent values
            albumPosition = getIntent().getIntExtra("album", 0);
            // The extra may hold ClubPath objects or plain path strings, and the type of the first
            // element decides how the whole list is read. A list whose first element is neither
            // type leaves currentImages empty, so the activity finishes.
            ArrayList serializedList = (ArrayList) getIntent().getSerializableExtra("Album_list");

            currentImages = new ArrayList();
            if (serializedList != null && !serializedList.isEmpty()) {
                if (serializedList.get(0) instanceof ClubPath) {
                    currentImages = serializedList;
                } else if (serializedList.get(0) instanceof String) {

                    for (String path : (ArrayList<String>) serializedList) {
                        ClubPath clubPath = new ClubPath(0);
                        clubPath.path = path;
                        currentImages.add(clubPath);
                    }
                }
            }
            // albumList becomes a copy of the album's paths when the index is valid, and an empty
            // list when it is not; it is not used by the adapters in this branch.
            if (ClubGalleryApplication.items != null && albumPosition < ClubGalleryApplication.items.size() && ClubGalleryApplication.items.get(albumPosition) != null) {
                albumList = new ArrayList(((ClubModel_Image) ClubGalleryApplication.items.get(albumPosition)).getAll_imgpath());
            } else {
                Log.e("ERROR", "al_menuAds is null or album index is out of bounds");
                albumList = new ArrayList(); // Initialize with an empty list to avoid null issues
            }

            Log.e("LOG_ON_UPDATE: MOVEHOME", albumPosition + "  R  " + albumName + "  R  " + isFrom + "  R " + currentImages);

            if (currentImages != null && !currentImages.isEmpty()) {
                selectionMap.put(((ClubPath) currentImages.get(0)).path, false);

                ClubDragSelectTouchListener mDragListener = new ClubDragSelectTouchListener();

                mDragListener.dragSelectListener = new DragSelectListener4(this);
                mDragListener.maxScrollSpeed = 16;

                if (activeDragListener != null) {
                    list_result.removeOnItemTouchListener(activeDragListener);
                }
                list_result.addOnItemTouchListener(mDragListener);
                activeDragListener = mDragListener;

                gridAdapter = new ClubAlbumViewAdapter(albumPosition, this, currentImages, selectionMap, new AlbumItemCallback(1, this, albumName), new DragSelectCallback(mDragListener, 1));
                listAdapter = new ClubAlbumViewListAdapter(albumPosition, this, new AlbumItemCallback(2, this, albumName), new DragSelectCallback(mDragListener, 2), currentImages, selectionMap);
                staggeredAdapter = new ClubAlbumViewStagerAdapter(albumPosition, this, currentImages, selectionMap, new AlbumItemCallback(3, this, albumName), new DragSelectCallback(mDragListener, 3));

                initActionBar();
            } else {
                finish();
            }
        }

        // "moveHomeSingle" refreshes the album from MediaStore. The list returned by
        // getAll_imgpath on the holder's album is emptied and refilled in place, so the holder
        // itself ends up with the queried paths, and currentImages is then a copy of it.
        if (isFrom.equals("moveHomeSingle")) {
            ClubUtil.hasError = true;

            ArrayList<ClubModel_Image> holderAlbums = ClubDataHolder.getInstance().items;

            // Only the index is checked; the album's list must also have a first element for the
            // path read below, otherwise an IndexOutOfBoundsException is thrown.
            if (holderAlbums != null && albumPosition >= 0 && albumPosition < holderAlbums.size()) {

                List<ClubPath> allImgPaths = holderAlbums.get(albumPosition).getAll_imgpath();
                // Read the folder path before the list is cleared
                String filep = holderAlbums.get(albumPosition).getAll_imgpath().get(0).path;
                allImgPaths.clear();

                String folderPath = null;
                if (filep != null && !filep.isEmpty()) {

                    int lastIndex = filep.lastIndexOf('/');
                    folderPath = (lastIndex == -1) ? "" : filep.substring(0, lastIndex);
                }

                // The same folder derivation and MediaStore lookup as in "copy", except that a
                // path with no '/' becomes "" in one expression.
                ArrayList<Uri> imagePaths = queryImageUris(this, folderPath);
                for (Uri uri : imagePaths) {
                    ClubPath clubPath = new ClubPath();
                    clubPath.path = getDataPath(this, uri);
                    allImgPaths.add(clubPath);
                }

                Log.d("TAG@@@", "moveHomeSingle : " + allImgPaths);

                // An empty result, for example when every image in the folder has been removed,
                // finishes the activity instead of showing an empty grid.
                if (!allImgPaths.isEmpty()) {
                    currentImages = new ArrayList(allImgPaths);

                    for (ClubPath clubPath : (ArrayList<ClubPath>) currentImages) {
                        Log.e("FILE NAME", "NAME : " + clubPath.path);
                    }
                    selectionMap.put(((ClubPath) currentImages.get(0)).path, false);

                    // Initialize drag select listener
                    ClubDragSelectTouchListener mDragListener = new ClubDragSelectTouchListener();
                    mDragListener.dragSelectListener = new DragSelectListener4(this);
                    mDragListener.maxScrollSpeed = 16;

                    if (activeDragListener != null) {
                        list_result.removeOnItemTouchListener(activeDragListener);
                    }
                    list_result.addOnItemTouchListener(mDragListener);
                    activeDragListener = mDragListener;

                    // Initialize adapters with callbacks
                    gridAdapter = new ClubAlbumViewAdapter(albumPosition, this, currentImages, selectionMap, new AlbumItemCallback(6, this, albumName), new DragSelectCallback(mDragListener, 9));

                    listAdapter = new ClubAlbumViewListAdapter(albumPosition, this, new AlbumItemCallback(7, this, albumName), new DragSelectCallback(mDragListener, 10), currentImages, selectionMap);

                    staggeredAdapter = new ClubAlbumViewStagerAdapter(albumPosition, this, currentImages, selectionMap, new AlbumItemCallback(8, this, albumName), new DragSelectCallback(mDragListener, 11));

                    // Initialize action bar
                    initActionBar();

                } else {
                    Log.e("TAG@@@", "MOVEHOMESINGLE onUpdate: No images found");
                    finish();
                }
            } else {
                Log.e("ERROR", "Invalid album or data is null");
                finish();
            }
        }
    }

    /**
     * Handles the overflow menu items for the current selection: copy, favourite, move and
     * private. It returns true for each of these, even when nothing is selected, and false for any
     * other item so the caller can fall through. It is static and reaches state through the
     * activity and the static adapters.
     */
    public static boolean handleMenuItemClick(ClubViewAlbumActivity activity, ContextThemeWrapper wrapper, MenuItem item) {
        int itemId = item.getItemId();
        HashMap selectionMap = activity.selectionMap;
        // Selected paths are collected in the order of currentImages, and only entries mapped to
        // Boolean.TRUE count. clearSelection runs before the fragment opens, so the selection is
        // gone by then and the paths travel only as JSON.
        if (itemId == R.id.action_copy) {
            relativeView.setVisibility(View.GONE);
            ArrayList selectedPaths = new ArrayList<>();
            for (int i = 0; i < activity.currentImages.size(); i++) {
                String path = ((ClubPath) activity.currentImages.get(i)).path;
                if (selectionMap.containsKey(path) && Boolean.TRUE.equals(selectionMap.get(path))) {
                    selectedPaths.add(path);
                }
            }
            activity.clearSelection();
            if (!selectedPaths.isEmpty()) {
                Gson gson = new Gson();
                String foldersJson = gson.toJson(ClubUtil.folders);
                String pathsJson = gson.toJson(selectedPaths);
                Bundle bundle = new Bundle();
                bundle.clear();
                // The paths and all folders are handed over through two static fields on
                // ClubGalleryApplication instead of the Bundle; the Bundle carries only the mode
                // strings.
                ClubGalleryApplication.apiKeyPrefix = pathsJson;
                ClubGalleryApplication.apiKeySuffix = foldersJson;
                bundle.putString("isFrom", "copy");
                bundle.putString("isCat", "photo");
                bundle.putString("activity_from", "ClubViewAlbumActivity");
                activity.layout_container.setVisibility(View.VISIBLE);
                activity.rvAlbumList.setVisibility(View.GONE);
                activity.fileExploreFragment = new ClubFileExploreFragment();
                activity.fileExploreFragment.setArguments(bundle);
                FragmentManager fm = activity.getSupportFragmentManager();
                FragmentTransaction transaction = fm.beginTransaction();
                // replace swaps any fragment already in layout_container for the new one, and the
                // album list is hidden while it is shown.
                transaction.replace(R.id.layout_container, activity.fileExploreFragment, "ClubFileExploreFragment");
                transaction.commit();
            } else {
                relativeView.setVisibility(View.VISIBLE);
                activity.optionMenuIcon.setVisibility(View.VISIBLE);
                Toast.makeText(activity, activity.getResources().getString(R.string.please_select_img), Toast.LENGTH_SHORT).show();
            }
            return true;
        } else if (itemId == R.id.action_fav) {
            // The loop walks all of ClubUtil.syncedMediaList, so its cost grows with the size of
            // the whole library, not with the selection. isFavorite is checked before inserting,
            // so an image already in favourites is not added again but still counts as added for
            // the toast.
            int size = ClubUtil.syncedMediaList.size();
            boolean added = false;
            // Favourites are taken from the loaded media (name is the file path, path the date),
            // not currentImages. A selected path missing from it is skipped without notice.
            for (int i = 0; i < size; i++) {
                ClubAllImage image = ClubUtil.syncedMediaList.get(i);
                if (selectionMap.containsKey(image.name) && Boolean.TRUE.equals(selectionMap.get(image.name))) {
                    if (!activity.databaseHelper.isFavorite(image.name)) {
                        activity.databaseHelper.insertFavorite(image.name, image.path, String.valueOf(image.selected), image.folder);
                    }
                    added = true;
                }
            }
            if (added) {
                Toast.makeText(wrapper, activity.getResources().getString(R.string.add_to_fav), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(wrapper, "Select image", Toast.LENGTH_SHORT).show();
            }
            // This reset restores the toolbar like clearSelection does, but it keeps currentImages
            // as it is instead of reloading it from the album.
            selectionMap.clear();
            activity.refreshIcon.setVisibility(View.VISIBLE);
            activity.shareIcon.setVisibility(View.GONE);
            activity.deleteIcon.setVisibility(View.GONE);
            activity.optionMenuIcon.setVisibility(View.VISIBLE);
            ActionBar actionBar = activity.getSupportActionBar();
            Objects.requireNonNull(actionBar).setHomeAsUpIndicator(R.drawable.ic_back_view);
            activity.titleText.setText(activity.getIntent().getStringExtra("AlbumName"));
            switch (activity.viewMode) {
                case "grid":
                    gridAdapter.updateDataList(activity.currentImages);
                    Log.e("TAG@@@", "clearSelectionPhotos: ");
                    gridAdapter.hasSelection = false;
                    gridAdapter.notifyDataSetChanged();
                    break;
                case "list":
                    listAdapter.updateDataList(activity.currentImages);
                    listAdapter.hasSelection = false;
                    listAdapter.notifyDataSetChanged();
                    break;
                case "stag":
                    staggeredAdapter.updateDataList(activity.currentImages);
                    staggeredAdapter.hasSelection = false;
                    staggeredAdapter.notifyDataSetChanged();
                    break;
                default:
                    Log.w("clearSelectionPhotos", "Unknown view mode: " + activity.viewMode);
                    break;
            }
            return true;
        } else if (itemId == R.id.action_move) {
            // Unlike copy, move uses add rather than replace, keeps rvAlbumList visible, and
            // leaves relativeView hidden when nothing was selected.
            relativeView.setVisibility(View.GONE);
            ArrayList selectedPaths = new ArrayList<>();
            for (int i = 0; i < activity.currentImages.size(); i++) {
                String path = ((ClubPath) activity.currentImages.get(i)).path;
                if (selectionMap.containsKey(path) && Boolean.TRUE.equals(selectionMap.get(path))) {
                    selectedPaths.add(path);
                }
            }
            activity.clearSelection();
            if (!selectedPaths.isEmpty()) {
                Bundle bundle = new Bundle();
                Gson gson = new Gson();
                String foldersJson = gson.toJson(ClubUtil.folders);
                String pathsJson = gson.toJson(selectedPaths);
                bundle.clear();
                ClubGalleryApplication.apiKeyPrefix = pathsJson;
                ClubGalleryApplication.apiKeySuffix = foldersJson;
                bundle.putString("isFrom", "move");
                bundle.putString("isCat", "photo");
                bundle.putString("activity_from", "ClubViewAlbumActivity");
                activity.layout_container.setVisibility(View.VISIBLE);
                activity.fileExploreFragment = new ClubFileExploreFragment();
                activity.fileExploreFragment.setArguments(bundle);
                FragmentManager fm = activity.getSupportFragmentManager();
                FragmentTransaction transaction = fm.beginTransaction();
                transaction.add(R.id.layout_container, activity.fileExploreFragment, "ClubFileExploreFragment");
                transaction.commit();
            } else {
                Toast.makeText(activity, activity.getResources().getString(R.string.please_select_img), Toast.LENGTH_SHORT).show();
            }
            return true;
        } else if (itemId == R.id.action_private) {
            // A non-null ClubUtil.currentQuery is the condition for hiding images directly;
            // otherwise the alert dialog below is shown.
            if (ClubUtil.currentQuery != null) {
                ArrayList selectedImages = new ArrayList<>();
                List images = activity.currentImages;
                // If the album's list is null or empty, the item is consumed without any
                // message.
                if (images != null && !images.isEmpty()) {
                    int size = images.size();
                    for (int i = 0; i < size; i++) {
                        ClubPath image = (ClubPath) activity.currentImages.get(i);
                        if (selectionMap.containsKey(image.path) && Boolean.TRUE.equals(selectionMap.get(image.path))) {
                            // Each selected entry is copied into a new ClubPath with path, name
                            // and selected, so the background task gets its own objects rather
                            // than the adapter's rows.
                            ClubPath clubPath = new ClubPath();
                            clubPath.path = image.path;
                            clubPath.name = image.name;
                            clubPath.selected = image.selected; // marks a video, as the viewer's hide does
                            selectedImages.add(clubPath);
                        }
                    }
                    if (selectedImages.isEmpty()) {
                        Toast.makeText(activity, activity.getResources().getString(R.string.please_select_img), Toast.LENGTH_SHORT).show();
                        return true;
                    }
                    // As in onActivityResult, a 3-thread pool runs the single save task and is
                    // shut down right after submission, so it finishes that task and then ends.
                    ThreadPoolExecutor executor = new ThreadPoolExecutor(3, 3, 0, TimeUnit.MILLISECONDS, new ArrayBlockingQueue<>(15));
                    new ClubMultipleSavePrivateImage(activity, selectedImages, activity.databaseHelper, new TaggedCallback(12, activity, selectedImages))
                            .executeOnExecutor(executor);
                    executor.shutdown();
                }
                return true;
            }
            // No private folder yet: show the alert dialog
            try {
                // The dialog has no title, a transparent background, full-screen flags and the
                // full screen width. It cannot be dismissed by touching outside or by pressing
                // back, so only the OK button closes it.
                Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_alert);
                Window window = dialog.getWindow();
                Objects.requireNonNull(window).addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                dialog.findViewById(R.id.action_ok).setOnClickListener(new GalleryClickListener(5, activity, dialog));
                ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
                        .getMetrics(new DisplayMetrics());
                dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                // Showing a dialog on a finishing Activity fails because its window is going away,
                // so the dialog is only created and not shown in that case.
                if (!activity.isFinishing()) {
                    dialog.show();
                }
            } catch (Exception e) {
                Log.e("TAG@@@", "Exception : " + e.getMessage());
            }
            return true;
        }
        return false;
    }

    /**
     * Moves the layout one step in a fixed cycle, grid to stag, stag to list, list to grid. The
     * next mode is stored under "isMode", and the matching layout manager and adapter are
     * attached. viewMode is then reloaded from viewPrefs, which only picks up the new value when
     * the editor belongs to viewPrefs. apply() updates the in-memory values before returning. An
     * unknown viewMode changes nothing.
     */
    public static void toggleViewMode(ClubViewAlbumActivity activity, SharedPreferences.Editor editor) {
        switch (activity.viewMode) {
            case "grid":
                activity.refreshIcon.setImageResource(R.drawable.ic_list);
                editor.putString("isMode", "stag");
                editor.apply();
                RecyclerView.LayoutManager mStaggeredLayoutManager = new LinearLayoutManager(activity);
                activity.list_result.setLayoutManager(mStaggeredLayoutManager);
                activity.list_result.setAdapter(staggeredAdapter);
                break;
            case "list":
                activity.refreshIcon.setImageResource(R.drawable.ic_dashboard_black_24dp);
                editor.putString("isMode", "grid");
                editor.apply();
                RecyclerView.LayoutManager mLayoutManagerGrid = new GridLayoutManager(activity, gridSpanCount);
                activity.list_result.setLayoutManager(mLayoutManagerGrid);
                activity.list_result.setAdapter(gridAdapter);
                activity.list_result.addOnScrollListener(new ScrollTopTracker(activity));
                activity.ivScrollTop.setOnClickListener(new ClubAlbumClickListener(activity, 5));
                break;
            case "stag":
                activity.refreshIcon.setImageResource(R.drawable.ic_grid);
                editor.putString("isMode", "list");
                editor.apply();
                activity.list_result.setLayoutManager(new GridLayoutManager(activity, 1));
                activity.list_result.setAdapter(listAdapter);
                activity.list_result.addOnScrollListener(new ScrollTopListener(activity));
                activity.ivScrollTop.setOnClickListener(new ClubAlbumClickListener(activity, 6));
                break;
        }
        // If the stored value is unchanged, for example because the editor belongs to another
        // file, viewMode stays the same and the next call repeats the same step.
        activity.viewMode = activity.viewPrefs.getString("isMode", "grid");
    }

    /**
     * Stores the span count only for values 1 to 8; any other value is not saved, yet data is
     * reloaded in every case. For example, with gridSpanCount 9 nothing is written, but
     * loadMainData still rebuilds the adapters and initActionBar uses 9 columns.
     */
    public static void saveGridSpan(ClubViewAlbumActivity activity) {
        if (gridSpanCount == 1) {
            ClubPrefFavourite.setSpanCount(gridSpanCount, ClubGalleryApplication.context);
        } else if (gridSpanCount == 2) {
            ClubPrefFavourite.setSpanCount(gridSpanCount, ClubGalleryApplication.context);
        } else if (gridSpanCount == 3) {
            ClubPrefFavourite.setSpanCount(gridSpanCount, ClubGalleryApplication.context);
        } else if (gridSpanCount == 4) {
            ClubPrefFavourite.setSpanCount(gridSpanCount, ClubGalleryApplication.context);
        } else if (gridSpanCount == 5) {
            ClubPrefFavourite.setSpanCount(gridSpanCount, ClubGalleryApplication.context);
        } else if (gridSpanCount == 6) {
            ClubPrefFavourite.setSpanCount(gridSpanCount, ClubGalleryApplication.context);
        } else if (gridSpanCount == 7) {
            ClubPrefFavourite.setSpanCount(gridSpanCount, ClubGalleryApplication.context);
        } else if (gridSpanCount == 8) {
            ClubPrefFavourite.setSpanCount(gridSpanCount, ClubGalleryApplication.context);
        }
        activity.loadMainData();
    }

    /**
     * Rebuilds the toolbar from a newly inflated custom view on each call, so the icon fields
     * always refer to the latest view and any older references go stale. It then attaches the
     * adapter and layout manager for viewMode, and scrolls to ClubUtil.pendingPath when that path
     * is in the list.
     */
    public final void initActionBar() {
        // viewMode is always reloaded from preferences here, so a value set elsewhere in memory is
        // overwritten by the stored one.
        viewMode = viewPrefs.getString("isMode", "grid");
        SharedPreferences.Editor editor = viewPrefs.edit();
        View mCustomView = LayoutInflater.from(this).inflate(R.layout.custom_club_actionbar, null);
        ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar).setCustomView(mCustomView);
        // The six views come from the layout just inflated; each of the first four icons gets a
        // ClubAlbumClickListener with its own index.
        refreshIcon = mCustomView.findViewById(R.id.img_refresh);
        deleteIcon = mCustomView.findViewById(R.id.folder_delete);
        shareIcon = mCustomView.findViewById(R.id.allphotos_share);
        optionMenuIcon = mCustomView.findViewById(R.id.img_option_menu);
        cancelIcon = mCustomView.findViewById(R.id.img_cancel);
        titleText = mCustomView.findViewById(R.id.txt_title_acc);
        refreshIcon.setVisibility(View.VISIBLE);
        optionMenuIcon.setVisibility(View.VISIBLE);
        cancelIcon.setOnClickListener(new ClubAlbumClickListener(this, 0));
        shareIcon.setOnClickListener(new ClubAlbumClickListener(this, 1));
        deleteIcon.setOnClickListener(new ClubAlbumClickListener(this, 2));
        optionMenuIcon.setOnClickListener(new ClubAlbumClickListener(this, 3));

        // Initialize RecyclerView based on viewMode
        try {
            // A null viewMode attaches no adapter at all, and a string other than the three known
            // modes leaves list_result and ClubUtil.isLoading untouched.
            if (viewMode != null) {
                switch (viewMode) {
                    case "grid":
                        RecyclerView.LayoutManager mLayoutManagerGrid = new GridLayoutManager(this, gridSpanCount);
                        list_result.setLayoutManager(mLayoutManagerGrid);
                        list_result.setAdapter(gridAdapter);
                        // ClubUtil.pendingPath must be non-null here. The first matching index is
                        // found, and the scroll is posted 50 ms later so that it runs after the
                        // new adapter and layout manager have laid out their rows.
                        if (!ClubUtil.pendingPath.isEmpty()) {
                            try {
                                if (gridAdapter != null) {
                                    for (int i = 0; i < currentImages.size(); i++) {
                                        if (ClubUtil.pendingPath.equals(((ClubPath) currentImages.get(i)).path)) {
                                            new Handler().postDelayed(new ClubScrollRunnable(this, i, 0), 50L);
                                            break;
                                        }
                                    }
                                }
                            } catch (NullPointerException e) {
                                Log.e("TAG@@@", "NullPointerException : " + e.getMessage());
                            }
                        }
                        ClubUtil.isLoading = false;
                        refreshIcon.setImageResource(R.drawable.ic_dashboard_black_24dp);
                        break;
                    case "list":
                        RecyclerView.LayoutManager mLayoutManagerList = new GridLayoutManager(this, 1);
                        list_result.setLayoutManager(mLayoutManagerList);
                        list_result.setAdapter(listAdapter);
                        list_result.addOnScrollListener(new ScrollTopObserver(this));
                        ivScrollTop.setOnClickListener(new ClubAlbumClickListener(this, 4));
                        if (!ClubUtil.pendingPath.isEmpty()) {
                            try {
                                if (listAdapter != null) {
                                    for (int i = 0; i < currentImages.size(); i++) {
                                        if (ClubUtil.pendingPath.equals(((ClubPath) currentImages.get(i)).path)) {
                                            new Handler().postDelayed(new ClubScrollRunnable(this, i, 1), 50L);
                                            break;
                                        }
                                    }
                                }
                            } catch (NullPointerException e) {
                                Log.e("TAG@@@", "NullPointerException : " + e.getMessage());
                            }
                        }
                        ClubUtil.isLoading = false;
                        refreshIcon.setImageResource(R.drawable.ic_grid);
                        break;
                    case "stag":
                        RecyclerView.LayoutManager mStaggeredLayoutManager = new LinearLayoutManager(this);
                        list_result.setLayoutManager(mStaggeredLayoutManager);
                        list_result.setAdapter(staggeredAdapter);
                        if (!ClubUtil.pendingPath.isEmpty()) {
                            try {
                                if (staggeredAdapter != null) {
                                    for (int i = 0; i < currentImages.size(); i++) {
                                        if (ClubUtil.pendingPath.equals(((ClubPath) currentImages.get(i)).path)) {
                                            new Handler().postDelayed(new ClubScrollRunnable(this, i, 2), 50L);
                                            break;
                                        }
                                    }
                                }
                            } catch (NullPointerException e) {
                                Log.e("TAG@@@", "NullPointerException : " + e.getMessage());
                            }
                        }
                        ClubUtil.isLoading = false;
                        refreshIcon.setImageResource(R.drawable.ic_list);

                        break;
                }
            }
        } catch (Exception e) {
            Log.e("TAG@@@", "Exception : " + e.getMessage());
        }
        // The title is always reset from the "AlbumName" extra, so a selection count shown before
        // this call is replaced.
        titleText.setText(getIntent().getStringExtra("AlbumName"));
        Log.e("TAG@@@", "initActionbar : " + getIntent().getStringExtra("AlbumName"));

        // The refresh icon gets the editor created at the start of this call, so the click handler
        // writes to the "view" preferences.
        refreshIcon.setOnClickListener(new GalleryClickListener(4, this, editor));
    }

    /**
     * For the home button there are three states. An open file-explore fragment is removed with a
     * fade, selection mode (share icon visible) is cleared, and otherwise a background action
     * runs. Any other menu item triggers a back press before calling super.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // A NullPointerException can arise if the toolbar icons were never created. Each catch
        // falls back to a normal back press, so the screen still closes.
        if (item.getItemId() == android.R.id.home) {
            try {
                // While the fragment is visible, home removes it with commitAllowingStateLoss, so
                // it works even after state has been saved, then clears the selection and rebuilds
                // the toolbar.
                if (fileExploreFragment != null && fileExploreFragment.isVisible()) {
                    FragmentManager fm = getSupportFragmentManager();
                    FragmentTransaction transaction = fm.beginTransaction();
                    transaction.setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, 0, 0);
                    transaction.remove(fileExploreFragment);
                    transaction.commitAllowingStateLoss();
                    clearSelection();
                    initActionBar();
                    return true;
                } else if (shareIcon.getVisibility() == View.VISIBLE) {
                    // A visible share icon marks selection mode, and this block leaves it with the
                    // same reset as handleMenuItemClick's favourite branch.
                    selectionMap.clear();
                    refreshIcon.setVisibility(View.VISIBLE);
                    shareIcon.setVisibility(View.GONE);
                    deleteIcon.setVisibility(View.GONE);
                    optionMenuIcon.setVisibility(View.VISIBLE);
                    ActionBar actionBar = getSupportActionBar();
                    Objects.requireNonNull(actionBar).setHomeAsUpIndicator(R.drawable.ic_back_view);
                    titleText.setText(getIntent().getStringExtra("AlbumName"));

                    switch (viewMode) {
                        case "grid":
                            gridAdapter.updateDataList(currentImages);
                            Log.e("TAG@@@", "clearSelectionPhotos: ");
                            gridAdapter.hasSelection = false;
                            gridAdapter.notifyDataSetChanged();
                            break;
                        case "list":
                            listAdapter.updateDataList(currentImages);
                            listAdapter.hasSelection = false;
                            listAdapter.notifyDataSetChanged();
                            break;
                        case "stag":
                            staggeredAdapter.updateDataList(currentImages);
                            staggeredAdapter.hasSelection = false;
                            staggeredAdapter.notifyDataSetChanged();
                            break;
                        default:
                            Log.w("clearSelectionPhotos", "Unknown view mode: " + viewMode);
                            break;
                    }

                    return true;
                } else {
                    // Handle back press
                    ExecutorService homeExecutor = Executors.newSingleThreadExecutor();
                    homeExecutor.execute(new ViewAlbumAction(this, 1));
                    homeExecutor.shutdown();
                    return true;
                }
            } catch (NullPointerException e) {
                Log.e("TAG@@@", "NullPointerException onOptionsItemSelected: " + e.getMessage());
                // Fallback to default back behavior
                getOnBackPressedDispatcher().onBackPressed();
            } catch (Exception e) {
                Log.e("TAG@@@", "Exception onOptionsItemSelected: " + e.getMessage());
                // Fallback to default back behavior
                getOnBackPressedDispatcher().onBackPressed();
            }
        } else {
            // A back press here happens for every item id other than home, including any item
            // handleMenuItemClick did not consume.
            getOnBackPressedDispatcher().onBackPressed();

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Intercepts only the back key, in the same three states as the home button. The open fragment
     * handles its own back press, selection mode is cleared, and otherwise a background action
     * runs. Handled cases return true so the default back action does not also run. If an
     * exception is thrown, the key goes to super.onKeyDown.
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        try {
            if (fileExploreFragment != null && fileExploreFragment.isVisible()) {
                ClubFileExploreFragment clubFolderSelectionFragment = fileExploreFragment;
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    clubFolderSelectionFragment.handleBackPress();
                }
                return true;
            } else if (shareIcon.getVisibility() == View.VISIBLE) {
                selectionMap.clear();
                refreshIcon.setVisibility(View.VISIBLE);
                shareIcon.setVisibility(View.GONE);
                deleteIcon.setVisibility(View.GONE);
                optionMenuIcon.setVisibility(View.VISIBLE);
                ActionBar actionBar = getSupportActionBar();
                Objects.requireNonNull(actionBar).setHomeAsUpIndicator(R.drawable.ic_back_view);
                titleText.setText(getIntent().getStringExtra("AlbumName"));
                switch (viewMode) {
                    case "grid":
                        gridAdapter.updateDataList(currentImages);
                        Log.e("TAG@@@", "clearSelectionPhotos: ");
                        gridAdapter.hasSelection = false;
                        gridAdapter.notifyDataSetChanged();
                        break;
                    case "list":
                        listAdapter.updateDataList(currentImages);
                        listAdapter.hasSelection = false;
                        listAdapter.notifyDataSetChanged();
                        break;
                    case "stag":
                        staggeredAdapter.updateDataList(currentImages);
                        staggeredAdapter.hasSelection = false;
                        staggeredAdapter.notifyDataSetChanged();
                        break;
                    default:
                        Log.w("clearSelectionPhotos", "Unknown view mode: " + viewMode);
                        break;
                }

                return true;
            } else {
                // This is the same pattern as the home button, with a different action index, on a
                // single-thread executor that is shut down after submission.
                ExecutorService backExecutor = Executors.newSingleThreadExecutor();
                backExecutor.execute(new ViewAlbumAction(this, 0));
                backExecutor.shutdown();
                return true;
            }

        } catch (NullPointerException e) {
            Log.e("TAG@@@", "NullPointerException onKeyDown: " + e.getMessage());
        } catch (Exception e) {
            Log.e("TAG@@@", "Exception onKeyDown: " + e.getMessage());
        }

        // Fallback to default behavior
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Closes the file-explore fragment and returns to the album. fileExploreFragment must be
     * non-null because it is passed to remove. The selection is then cleared, the toolbar rebuilt,
     * all three adapters redrawn, and the data reloaded through loadMainData.
     */
    public final void resetToAlbumView(boolean isSelectionMode) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, 0, 0);
        transaction.remove(fileExploreFragment);
        transaction.commitAllowingStateLoss();
        clearSelection(); // Clear any existing selections
        initActionBar();

        // Update UI to remove highlight for selected position
        staggeredAdapter.notifyDataSetChanged();
        listAdapter.notifyDataSetChanged();
        gridAdapter.notifyDataSetChanged();
        loadMainData();
    }

    /**
     * Counts the selected images and shows the count as the title. A path mapped to TRUE counts,
     * and so does the grid adapter's lastSelectedPath. For example, with paths a, b, c, a map of
     * {a: true, b: false} and lastSelectedPath c, the title becomes "2". imgs must be non-empty,
     * and albumName must be non-null.
     */
    public final void updateSelectionCount(ArrayList imgs) {

        // When the first path does not contain the album name, the count is taken over the
        // folder's list in ClubUtil.folders instead of the list passed in.
        if (!((ClubPath) imgs.get(0)).path.contains(albumName)) {
            ArrayList folderImages = ClubUtil.folders.get(albumPosition).getAll_imgpath();
            imgs = new ArrayList(folderImages == null ? new ArrayList() : folderImages);
        }

        // selectedPositions is not cleared first, so its size can exceed count when earlier calls
        // saw other positions.
        int count = 0;
        for (int j = 0; j < imgs.size(); j++) {
            Log.e("TAG", "selectionImages: " + selectionMap.containsKey(((ClubPath) imgs.get(j)).path) + "  Next:  " + Boolean.TRUE.equals(selectionMap.get(((ClubPath) imgs.get(j)).path)));

            if (selectionMap.containsKey(((ClubPath) imgs.get(j)).path) && Boolean.TRUE.equals(selectionMap.get(((ClubPath) imgs.get(j)).path))) {
                // Add selected position to the counter
                selectedPositions.put(String.valueOf(j), j);
                count++;
                Log.e("POSITION", selectedPositions.size() + "----------------11111111111");
            } else {
                Log.e("TAG", "selectionImages:path... " + ((ClubPath) imgs.get(j)).path.equals(gridAdapter.lastSelectedPath));
                Log.e("TAG", "selectionImages:getPath... " + ((ClubPath) imgs.get(j)).path);
                Log.e("TAG", "selectionImages:SelectedPosition... " + gridAdapter.lastSelectedPath);

                // The last selected path also counts as selected
                if (((ClubPath) imgs.get(j)).path.equals(gridAdapter.lastSelectedPath)) {
                    selectedPositions.put(String.valueOf(j), j);
                    count++;
                    Log.e("POSITION", selectedPositions.size() + "------else----------11111111111");

                }
            }
        }

        // Update title text
        titleText.setText("" + count);
    }

    /**
     * Switches the toolbar between selection mode and normal mode. With isSelection true it shows
     * the close icon and the selected count, and shows share, options and delete only if share was
     * hidden. With false it hides share and delete, restores the back arrow and shows the given
     * title.
     */
    public final void setSelectionMode(String title, boolean isSelection) {
        if (isSelection) {
            Log.d("TAG@@@", "Handling long press in selection mode");
            ActionBar actionBar = this.getSupportActionBar();
            Objects.requireNonNull(actionBar).setHomeAsUpIndicator(R.drawable.ic_close);
            updateSelectionCount(currentImages);
            if (shareIcon.getVisibility() != View.VISIBLE) {
                shareIcon.setVisibility(View.VISIBLE);
                optionMenuIcon.setVisibility(View.VISIBLE);
                deleteIcon.setVisibility(View.VISIBLE);
            }
        } else {
            shareIcon.setVisibility(View.GONE);
            deleteIcon.setVisibility(View.GONE);
            optionMenuIcon.setVisibility(View.VISIBLE);
            ActionBar actionBar = getSupportActionBar();
            Objects.requireNonNull(actionBar).setHomeAsUpIndicator(R.drawable.ic_back_view);
            titleText.setText(title);
        }
    }

    /**
     * Starts the same background load as request 102, with another AlbumDeleteCallback index, on a
     * 3-thread pool that ends after the task.
     */
    public final void loadImagesAsync() {
        ThreadPoolExecutor executor = new ThreadPoolExecutor(3, 3, 0, TimeUnit.MILLISECONDS, new ArrayBlockingQueue<>(15));
        ClubLoadingData clubLoadingData = new ClubLoadingData(new AlbumDeleteCallback(this, 3));
        clubLoadingData.executeOnExecutor(executor);
        executor.shutdown();
    }

    /**
     * Shows the images of the album at albumPosition from ClubUtil.folders again, with the same
     * drag listener and adapter wiring as loadMainData. It uses the current viewMode and title
     * view instead of calling initActionBar. The index is checked against
     * ClubGalleryApplication.items, while the data is read from ClubUtil.folders. An empty album
     * finishes the activity.
     */
    public final void updateListResult(int albumPosition, String albumName) {
        // Validate album position to prevent index out of bounds
        if (ClubGalleryApplication.items == null || albumPosition < 0 || albumPosition >= ClubGalleryApplication.items.size()) {
            Log.e("TAG@@@", "Invalid album position: " + albumPosition);
            return;
        }

        Log.e("TAG", "updateListResult:albumPosition... " + albumPosition + " albumName:  " + albumName + " AryAll: " + ClubUtil.folders.size());

        // When no folders are loaded, isActive is set true and ClubUtil.loadFolders runs here,
        // before the album is read from ClubUtil.folders below.
        if (ClubUtil.folders.size() == 0) {
            isActive.set(true);
            ClubUtil.loadFolders(this, isActive);

        }
        List<ClubPath> newAlbumData = ClubUtil.folders.get(albumPosition).getAll_imgpath();

        for (int i = 0; i < newAlbumData.size(); i++) {
            Log.e("TAG", "updateListResult:newAlbumData..updateList.. " + newAlbumData.get(i).path);
        }
        Log.e("TAG", "updateListResult: " + newAlbumData.size() + " pos:  " + albumPosition);

        // A fresh copy becomes currentImages, so the adapters built below do not share a list with
        // ClubUtil.folders.
        currentImages = new ArrayList(newAlbumData);
        if (!currentImages.isEmpty()) {

            selectionMap.put(((ClubPath) currentImages.get(0)).path, false);
            ClubDragSelectTouchListener mDragListener = new ClubDragSelectTouchListener();
            mDragListener.dragSelectListener = new DragSelectListener4(this);
            mDragListener.maxScrollSpeed = 16;
            if (activeDragListener != null) {
                list_result.removeOnItemTouchListener(activeDragListener);
            }
            list_result.addOnItemTouchListener(mDragListener);
            activeDragListener = mDragListener;
            Log.e("TAG", "updateListResult: " + currentImages.size());
            gridAdapter = new ClubAlbumViewAdapter(albumPosition, this, currentImages, selectionMap, new AlbumItemCallback(9, this, albumName), new DragSelectCallback(mDragListener, 12));
            listAdapter = new ClubAlbumViewListAdapter(albumPosition, this, new AlbumItemCallback(10, this, albumName), new DragSelectCallback(mDragListener, 13), currentImages, selectionMap);
            staggeredAdapter = new ClubAlbumViewStagerAdapter(albumPosition, this, currentImages, selectionMap, new AlbumItemCallback(11, this, albumName), new DragSelectCallback(mDragListener, 14));
            titleText.setText(albumName);
            // This mirrors the layout switch in initActionBar, with different scroll runnable
            // indexes. ClubUtil.isLoading is cleared only in the three known modes.
            try {
                if (viewMode != null) {
                    switch (viewMode) {
                        case "grid":
                            RecyclerView.LayoutManager mLayoutManagerGrid = new GridLayoutManager(this, gridSpanCount);
                            list_result.setLayoutManager(mLayoutManagerGrid);
                            list_result.setAdapter(gridAdapter);
                            if (!ClubUtil.pendingPath.isEmpty()) {
                                try {
                                    if (gridAdapter != null) {
                                        for (int position = 0; position < currentImages.size(); position++) {
                                            if (ClubUtil.pendingPath.equals(((ClubPath) currentImages.get(position)).path)) {
                                                new Handler().postDelayed(new ClubScrollRunnable(this, position, 3), 50L);
                                                break;
                                            }
                                        }
                                    }
                                } catch (NullPointerException e) {
                                    Log.e("TAG@@@", "NullPointerException : " + e.getMessage());
                                }
                            }
                            ClubUtil.isLoading = false;
                            refreshIcon.setImageResource(R.drawable.ic_dashboard_black_24dp);
                            break;
                        case "list":
                            RecyclerView.LayoutManager mLayoutManagerList = new GridLayoutManager(this, 1);
                            list_result.setLayoutManager(mLayoutManagerList);
                            list_result.setAdapter(listAdapter);
                            list_result.addOnScrollListener(new ScrollTopWatcher(this));
                            ivScrollTop.setOnClickListener(new ClubAlbumClickListener(this, 7));
                            if (!ClubUtil.pendingPath.isEmpty()) {
                                try {
                                    if (listAdapter != null) {
                                        for (int position = 0; position < currentImages.size(); position++) {
                                            if (ClubUtil.pendingPath.equals(((ClubPath) currentImages.get(position)).path)) {
                                                new Handler().postDelayed(new ClubScrollRunnable(this, position, 4), 50L);
                                                break;
                                            }
                                        }
                                    }
                                } catch (NullPointerException e) {
                                    Log.e("TAG@@@", "NullPointerException : " + e.getMessage());
                                }
                            }
                            ClubUtil.isLoading = false;
                            refreshIcon.setImageResource(R.drawable.ic_grid);
                            break;
                        case "stag":
                            RecyclerView.LayoutManager mStaggeredLayoutManager = new LinearLayoutManager(this);
                            list_result.setLayoutManager(mStaggeredLayoutManager);
                            list_result.setAdapter(staggeredAdapter);
                            if (!ClubUtil.pendingPath.isEmpty()) {
                                try {
                                    if (staggeredAdapter != null) {
                                        for (int position = 0; position < currentImages.size(); position++) {
                                            if (ClubUtil.pendingPath.equals(((ClubPath) currentImages.get(position)).path)) {
                                                new Handler().postDelayed(new ClubScrollRunnable(this, position, 5), 50L);
                                                break;
                                            }
                                        }
                                    }
                                } catch (NullPointerException e) {
                                    Log.e("TAG@@@", " : " + e.getMessage());
                                }
                            }
                            ClubUtil.isLoading = false;
                            refreshIcon.setImageResource(R.drawable.ic_list);
                            break;
                    }
                }
            } catch (Exception e) {
                Log.e("TAG@@@", "Exception : " + e.getMessage());
            }

        } else {
            finish();
            Log.e("Other", "updateListResult finish : ");
        }
    }

    /**
     * Leaves selection mode and reloads currentImages from the album in
     * ClubGalleryApplication.items. The list is emptied and refilled in place, so the adapters
     * built on it see the new content once updateDataList and notifyDataSetChanged run. With an
     * invalid album index only the map is cleared. A null image list returns without clearing the
     * map. Exceptions are logged at debug level and swallowed.
     */
    public final void clearSelection() {
        HashMap<String, Boolean> selectionMap = this.selectionMap;
        try {
            // Validate intent data
            int albumPosition = getIntent().getIntExtra("album", -1);
            if (albumPosition < 0 || ClubGalleryApplication.items == null || albumPosition >= ClubGalleryApplication.items.size()) {
                Log.w("clearSelectionPhotos", "Invalid album index or al_menuAds is null");
                selectionMap.clear(); // Reset selection map
                return; // Exit early on invalid index
            }
            ArrayList<ClubPath> images = ((ClubModel_Image) ClubGalleryApplication.items.get(albumPosition)).getAll_imgpath();
            if (images == null) {
                Log.w("clearSelectionPhotos", "Image list is null for album: " + albumPosition);
                return; // Exit if no images available
            }

            // currentImages is cleared in place instead of being replaced, and a null
            // currentImages throws here and lands in the NullPointerException catch.
            currentImages.clear();
            selectionMap.clear();
            currentImages.addAll(images);

            // Update UI elements
            refreshIcon.setVisibility(View.VISIBLE);
            shareIcon.setVisibility(View.GONE);
            deleteIcon.setVisibility(View.GONE);
            optionMenuIcon.setVisibility(View.VISIBLE);
            ActionBar actionBar = this.getSupportActionBar();
            Objects.requireNonNull(actionBar).setHomeAsUpIndicator(R.drawable.ic_back_view);
            titleText.setText(getIntent().getStringExtra("AlbumName"));
            switch (viewMode) {
                case "grid":
                    gridAdapter.updateDataList(currentImages);
                    Log.e("TAG@@@", "clearSelectionPhotos: ");
                    gridAdapter.hasSelection = false;
                    gridAdapter.notifyDataSetChanged();
                    break;
                case "list":
                    listAdapter.updateDataList(currentImages);
                    listAdapter.hasSelection = false;
                    listAdapter.notifyDataSetChanged();
                    break;
                case "stag":
                    staggeredAdapter.updateDataList(currentImages);
                    staggeredAdapter.hasSelection = false;
                    staggeredAdapter.notifyDataSetChanged();
                    break;
                default:
                    Log.w("clearSelectionPhotos", "Unknown view mode: " + viewMode);
                    break;
            }

        } catch (IndexOutOfBoundsException e) {
            Log.d("TAG@@@", "IndexOutOfBoundsException clearSelectionPhotos: " + e.getMessage());
        } catch (NullPointerException e) {
            Log.d("TAG@@@", "NullPointerException clearSelectionPhotos: " + e.getMessage());
        } catch (Exception e) {
            Log.d("TAG@@@", "Exception clearSelectionPhotos: " + e.getMessage());
        }
    }

    /**
     * Converts a pinch gesture into at most one zoom step for each gesture. Spreading the fingers
     * posts ZoomDelayRunnable with index 0 and pinching in posts index 1, each after 200 ms.
     */
    public class MyOnScaleGestureListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        public static final int defaultZoom = 0;

        @Override
        public final boolean onScaleBegin(ScaleGestureDetector detector) {
            return true;
        }

        @Override
        public final boolean onScale(ScaleGestureDetector detector) {
            // A factor of exactly 1.0 is ignored. canScale is cleared on the first step either
            // way, so later steps of the same gesture post nothing until onScaleEnd. For example,
            // factors 1.05 and then 1.1 in one gesture post a single zoom.
            float scaleFactor = detector.getScaleFactor();
            if (scaleFactor != 1.0f) {
                if (scaleFactor > 1.0f) {
                    if (ClubViewAlbumActivity.this.canScale) {
                        ClubViewAlbumActivity.this.canScale = false;
                        new Handler().postDelayed(new ZoomDelayRunnable(ClubViewAlbumActivity.this, 0), 200);
                    }
                } else if (ClubViewAlbumActivity.this.canScale) {
                    ClubViewAlbumActivity.this.canScale = false;
                    new Handler().postDelayed(new ZoomDelayRunnable(ClubViewAlbumActivity.this, 1), 200);
                }
            }
            return true;
        }

        @Override
        public final void onScaleEnd(ScaleGestureDetector detector) {
            // Re-arms zooming, so the next pinch gesture can trigger another step.
            ClubViewAlbumActivity.this.canScale = true;
        }
    }

    /**
     * Field initializers run during construction, before onCreate, so this runnable already exists
     * when onCreate posts it for a slideshow.
     */
    public final DelayedStartTask slideShowRunnable = new DelayedStartTask(this, 2);
    public ScaleGestureDetector scaleDetector;
    public static String savedImagePath;
    public String selectedPath;
    public String pendingName;
    public Ads ads;
    @BindView(R.id.toolbar)
    Toolbar toolbar;


    /**
     * super writes the view and fragment state into the bundle, and clear() then empties it. As a
     * result, a recreated activity receives an empty bundle, and an open file-explore fragment is
     * not restored after recreation.
     */
    @Override
    public final void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.clear();
    }

    /**
     * Gate for MyOnScaleGestureListener: false from the first scale step of a gesture until
     * onScaleEnd.
     */
    public boolean canScale = true;

    /**
     * Returns content URIs for every MediaStore image whose DATA path lies directly in folderPath. The
     * list is empty when the query gives no cursor or no rows.
     */
    public static ArrayList<Uri> queryImageUris(Context context, String folderPath) {
        // The query is sent to the external images collection and returns only the _ID and DATA
        // columns.
        ArrayList<Uri> imageUris = new ArrayList<>();
        ContentResolver contentResolver = context.getContentResolver();
        Uri collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

        // Define query projections and selection criteria
        String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA};
        // The path is matched as the folder followed by a separator. With folderPath
        // "/storage/emulated/0/DCIM/Camera" the arguments are "/storage/emulated/0/DCIM/Camera/%"
        // and "/storage/emulated/0/DCIM/Camera/%/%". That matches files in the folder only, not in
        // its subfolders or in any folder whose name starts the same.
        String selection = MediaStore.Images.Media.DATA + " LIKE ? AND " + MediaStore.Images.Media.DATA + " NOT LIKE ?";
        String[] selectionArgs = {folderPath + "/%", folderPath + "/%/%"};

        // The sort order is null, so the order of the URIs follows MediaStore's default for this
        // query.
        Cursor cursor = contentResolver.query(collection, projection, selection, selectionArgs, null);

        if (cursor != null) {
            // Store the IDs of found images
            while (cursor.moveToNext()) {
                long id = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media._ID));
                // Each ID is appended to the collection URI to form that image's content URI, for
                // example ".../images/media/42" for ID 42.
                Uri contentUri = Uri.withAppendedPath(collection, String.valueOf(id));
                imageUris.add(contentUri); // Add to the list

                Log.d("MediaRetriever", "Image URI: 5555" + contentUri.toString());
            }
            cursor.close();
        } else {
            Log.e("MediaRetriever", "Cursor is null, no images found.");
        }

        return imageUris; // Return the list of image URIs
    }

    /**
     * Returns the DATA file path stored for the image at the given content URI, or null when the
     * query returns no cursor or no row.
     */
    public static String getDataPath(Context context, Uri uri) {
        String data = null;
        String[] projection = {MediaStore.Images.Media.DATA};

        // Query the content resolver for the given Uri
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        if (cursor != null) {
            try {
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                if (cursor.moveToFirst()) {
                    data = cursor.getString(columnIndex);
                }
            } finally {
                // The cursor is closed in finally, so it is released even when
                // getColumnIndexOrThrow throws because the DATA column is missing.
                cursor.close();
            }
        }

        return data;
    }

    /**
     * Looks up the image whose DATA column equals selectionArgs[0] under contentUri. If it exists,
     * the content URI built from its _ID is appended to imageUris. Nothing is added when there is
     * no cursor or no matching row. The try-with-resources block closes the cursor on every path.
     */
    public final void addUriToList(String[] selectionArgs, ArrayList<Uri> imageUris, Uri contentUri) {

        Log.e("TAG", "addUriToList:contentUri... " + contentUri);
        try (Cursor cursorTest = getContentResolver().query(contentUri, null, MediaStore.Images.Media.DATA + " = ?", selectionArgs, null)) {
            Log.e("TAG", "addUriToList:cursor... " + cursorTest);
            if (cursorTest != null && cursorTest.moveToFirst()) {
                long id = cursorTest.getInt(cursorTest.getColumnIndex(MediaStore.Images.Media._ID));
                // ContentUris.withAppendedId adds the ID as the last path segment, giving the same
                // form of URI that queryImageUris builds.
                Uri exists = ContentUris.withAppendedId(contentUri, id);
                Log.e("TAG", "addUriToList:exists... " + exists);
                imageUris.add(exists);
            }
        }
    }

    /**
     * Empties the selection map and currentImages in place, skipping either one if it is null, and
     * logs any exception instead of throwing. loadMainData calls it when the "other" source cannot
     * supply the album, which leads to finish().
     */
    public final void clearLists() {
        try {
            // Ensure selectionMap and arrayList are initialized
            if (selectionMap != null) {
                selectionMap.clear();
            }
            if (currentImages != null) {
                currentImages.clear();
            }
        } catch (Exception clearErr) {
            Log.e("LOG_ON_UPDATE: OTHER", "Exception while clearing lists: " + clearErr.getMessage());
        }
    }

}
