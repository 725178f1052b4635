/*
 * Shows the device's folders as a three-column grid and switches its custom action bar between a
 * normal mode and a selection mode. onCreate applies the theme from the "darkmode" preferences
 * before super.onCreate, binds the views, builds the action bar, reads the view mode and saved
 * folder list from ClubDatabaseHelper, and then calls refreshGrid. refreshGrid builds a new
 * adapter over ClubUtil.folders and the shared selectedFolders map, stores it in the static
 * sharedAdapter, and calls refreshSelectionBar, which counts the selected folders and sets the bar
 * to match. onResume reloads folders with the isActive flag, which onStop clears, and from the
 * second resume on it also drops the current selection.
 */
package com.brilevia.gallery.activity;

import Gallery.AdapterCallback;
import Gallery.AlbumMenuClickListener;
import Gallery.DispatchRunnable2;
import Gallery.FolderListTypeToken;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilevia.gallery.ClubGalleryApplication;
import com.brilevia.gallery.R;
import com.brilevia.gallery.adapter.ClubAllPhotosAlbumAdapter;
import com.brilevia.gallery.fragment.ClubFileExploreFragment;
import com.brilevia.gallery.model.ClubModel_Image;
import com.brilevia.gallery.utility.ClubDatabaseHelper;
import com.brilevia.gallery.utility.ClubUtil;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

public class AllAlbumActivity extends AppCompatActivity {
    /**
     * Read from setting "2" and passed to every adapter; "grid" and "compact" choose the toggle
     * icon, and a null value falls back to "grid".
     */
    public String viewMode = "";
    /**
     * Filled from the JSON in setting "3" through Gson and handed to each adapter; it stays empty
     * when that setting is null.
     */
    public ArrayList savedFolders = new ArrayList();
    /**
     * Keys are folder strings from getStr_folder and values are Booleans; only keys mapped to true
     * count as selected. Each new adapter gets this same map instance, so clearing it here also
     * clears what the adapter sees.
     */
    public final HashMap selectedFolders = new HashMap<>();
    public AppCompatImageView cancelButton,optionMenuButton,backButton;
    /**
     * Static, and replaced on every refreshGrid; onOptionsItemSelected reads its anySelected flag
     * to decide whether to leave selection mode.
     */
    public static ClubAllPhotosAlbumAdapter sharedAdapter;
    public TextView titleView;
    public AppCompatImageView pinButton, renameButton, deleteButton;
    @BindView(R.id.appbarLayout)
    public AppBarLayout appbarLayout;
    /**
     * Recomputed by refreshSelectionBar: both are true only when every selected folder is pinned,
     * and pinnedState records which pin icon was shown.
     */
    public boolean allPinned = true;
    public boolean pinnedState = true;



    public ArrayList selectedPhotos, allPhotos;
    @BindView(R.id.layout_container) FrameLayout layout_container;
    public ClubFileExploreFragment fileExploreFragment;
    public FragmentTransaction fragmentTransaction;

    /**
     * Set true in onResume and false in onStop, and passed to ClubUtil.loadFolders together with
     * the activity.
     */
    public final AtomicBoolean isActive = new AtomicBoolean(true);
    public ClubDatabaseHelper databaseHelper;
    /**
     * Stays false until the first onResume finishes, so the extra clearing and refreshing in
     * onResume runs only on later resumes.
     */
    public boolean wasResumed;
    public boolean hasPendingUpdate = false;

    // Runs the activity's own onResume and makes sure the database helper exists.
    public static void resumeAndOpenDatabase(AllAlbumActivity activity) {
        // Calls AppCompatActivity.onResume through callSuperOnResume, so this class's onResume
        // override (folder reload and grid refresh) does not run. The helper is created only if
        // none exists yet.
        activity.callSuperOnResume();
        if (activity.databaseHelper == null) {
            activity.databaseHelper = new ClubDatabaseHelper(activity);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate and setContentView so the views inflate
        // with it. isDarkMode defaults to true, so with no stored preference the dark theme wins
        // and "mode" is never read.
        SharedPreferences prefs = getSharedPreferences("darkmode", MODE_PRIVATE);
        boolean isDarkMode = prefs.getBoolean("isDarkMode", true);
        if (isDarkMode) {
            setTheme(R.style.AppThemeDark);
        } else {
            // "mode" defaults to "light_mode"; a value matching no case calls no setTheme, so the
            // activity keeps its declared theme.
            String mode = prefs.getString("mode", "light_mode");
            if (mode != null) {
                switch (mode) {
                    case "system_default_mode":
                        // Keeps only the night bits of uiMode; UNDEFINED takes the dark theme, the
                        // same as YES.
                        int nightModeFlags = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
                        switch (nightModeFlags) {
                            case Configuration.UI_MODE_NIGHT_YES:
                                setTheme(R.style.AppThemeDark); // Use dark theme style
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

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_album);
        // Fills rv_photos, toolbar and the other bound fields; toolbar is null before this, so
        // binding must come before setSupportActionBar.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        // requireNonNull throws if there is no action bar, and the catch wraps any failure in a
        // RuntimeException, so onCreate stops instead of going on with null buttons.
        try {
            Objects.requireNonNull(getSupportActionBar()).setDisplayShowCustomEnabled(true);
            Objects.requireNonNull(getSupportActionBar()).setDisplayShowTitleEnabled(false);
            Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(false);

            LayoutInflater inflater = LayoutInflater.from(this);
            // Inflated with no parent; it is attached by setCustomView further down.
            View actionBarView = inflater.inflate(R.layout.custom_club_actionbar, null);
            titleView = actionBarView.findViewById(R.id.txt_title_acc);
            titleView.setText(getResources().getString(R.string.app_name));
            pinButton = actionBarView.findViewById(R.id.folder_pin);
            renameButton = actionBarView.findViewById(R.id.folder_rename);
            deleteButton = actionBarView.findViewById(R.id.folder_delete);
            cancelButton = actionBarView.findViewById(R.id.img_cancel);
            optionMenuButton = actionBarView.findViewById(R.id.img_option_menu);
            backButton = actionBarView.findViewById(R.id.action_back);
            cancelButton.setVisibility(View.VISIBLE);
            backButton.setVisibility(View.VISIBLE);
            // Each action-bar button gets its own AlbumMenuClickListener holding a distinct
            // integer code from 0 to 4.
            backButton.setOnClickListener(new AlbumMenuClickListener(this, 0));
            databaseHelper = new ClubDatabaseHelper(this);
            viewMode = databaseHelper.getSetting("2");
           // The JSON list is parsed with the Type supplied by FolderListTypeToken.
           if (databaseHelper.getSetting("3")!=null){
               savedFolders = new Gson().fromJson(databaseHelper.getSetting("3"), new FolderListTypeToken(this).getType());
           }
            String[] sd = databaseHelper.getSortData("0");
            if (sd != null) {
               if (sd[1].equals("action_radio_asc")) {
                  String sortData = ClubUtil.searchText;
                  Log.e("----->> ", "sortDataDesc true ");
               } else {
                  String sortData = ClubUtil.searchText;
                  Log.e("----->> ", "sortDataDesc false");
               }
            }
            if (viewMode != null) {
                // hasError is set whenever a stored view mode exists; a later onResume consumes it
                // for one extra refresh.
                ClubUtil.hasError = true;
                // A stored value other than "grid" or "compact" sets no icon here.
                switch (viewMode) {
                  case "grid": {
                        cancelButton.setImageResource(R.drawable.ic_gride_comp);
                        break;
                     }
                  case "compact": {
                        cancelButton.setImageResource(R.drawable.ic_grid);
                        break;
                     }
                }
            } else {
                // This default lives only in this field; nothing here writes it back to the
                // database.
                viewMode = "grid";
                cancelButton.setImageResource(R.drawable.ic_gride_comp);
            }
            deleteButton.setOnClickListener(new AlbumMenuClickListener(this, 1));
           pinButton.setOnClickListener(new AlbumMenuClickListener(this, 2));


            Objects.requireNonNull(getSupportActionBar()).setCustomView(actionBarView);
            optionMenuButton.setVisibility(View.VISIBLE);
            optionMenuButton.setOnClickListener( new AlbumMenuClickListener(this,3));

         cancelButton.setOnClickListener( new AlbumMenuClickListener(this,4));



        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        String[] sd = databaseHelper.getSortData("0");
        if (sd != null) {
            if (sd[1].equals("action_radio_asc")) {
                String sortData = ClubUtil.searchText;
                Log.e("----->> ", "sortDataDesc true ");
            } else {
                String sortData = ClubUtil.searchText;
                Log.e("----->> ", "sortDataDesc false");
            }
        }
        // Runs last because the adapter it builds needs viewMode and savedFolders, which are
        // loaded above.
        refreshGrid();
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item, the close icon included, first leaves selection mode when the adapter
        // reports a selection: it empties the map, resets the flag, redraws the grid and restores
        // the normal bar.
        if (sharedAdapter != null && sharedAdapter.anySelected) {
            selectedFolders.clear();
            sharedAdapter.anySelected = false;
            sharedAdapter.notifyDataSetChanged();
            cancelButton.setVisibility(View.VISIBLE);
            optionMenuButton.setVisibility(View.VISIBLE);
            deleteButton.setVisibility(View.GONE);
            pinButton.setVisibility(View.GONE);
            deleteButton.setVisibility(View.GONE);
            backButton.setVisibility(View.VISIBLE);
            Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(false);
            titleView.setText(getResources().getString(R.string.app_name));
        }
        // Home while the file-explore fragment is visible removes that fragment with a fade and
        // then rebuilds the grid. commitAllowingStateLoss lets the removal go through even after
        // state has been saved.
        if (item.getItemId() == android.R.id.home && this.fileExploreFragment != null && this.fileExploreFragment.isVisible()) {
            FragmentManager supportFragmentManager = this.getSupportFragmentManager();
            this.fragmentTransaction = supportFragmentManager.beginTransaction();
            this.fragmentTransaction.setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, 0, 0);
            this.fragmentTransaction.remove(this.fileExploreFragment);
            this.fragmentTransaction.commitAllowingStateLoss();
            clearSelection();
            refreshSelectionBar();
            refreshGrid();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        isActive.set(true);
        // refreshGrid right after this reads ClubUtil.folders as it is at that moment.
        ClubUtil.loadFolders(this, isActive);
        refreshGrid();
        // onResume runs on the UI thread, so runOnUiThread runs the DispatchRunnable2 (code 23) at
        // once rather than posting it.
        this.runOnUiThread(new DispatchRunnable2(this, 23));

      // hasError is reset here, so each time it is set it triggers this refresh only once, and
      // only on a resume after the first.
      if (ClubUtil.hasError && wasResumed) {
            ClubUtil.hasError = false;
            refreshGrid();
          Log.e("TAG@@@", "isUpdate: " );
        }
        // On every resume after the first, the old selection is dropped and the grid is rebuilt
        // without it.
        if (wasResumed) {
            Log.e("TAG@@@", "onResume: " + true);
            selectedFolders.clear();
            clearSelection();
            refreshGrid();
        }
        wasResumed = true;
    }
    @Override
    public final void onStop() {
        super.onStop();
        isActive.set(false);
    }

    /**
     * Puts the bar back into normal mode but leaves selectedFolders and the back and option
     * buttons as they are. The catch covers views or an action bar that do not exist yet.
     */
    public final void clearSelection() {
        try {
            titleView.setText(getResources().getString(R.string.app_name));
            cancelButton.setVisibility(View.VISIBLE);
            pinButton.setVisibility(View.GONE);
            renameButton.setVisibility(View.GONE);
            deleteButton.setVisibility(View.GONE);
            titleView.setText(getResources().getString(R.string.app_name));
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        } catch (NullPointerException | Resources.NotFoundException e) {
            Log.e("TAG@@@", "ClearSelection: " + e.getMessage());
        }

    }

    /**
     * Counts per item in ClubGalleryApplication.items, so two items with the same folder key each
     * add one. Example: items A (pinned) and B (unpinned) both mapped to true give a count of 2
     * and allPinned false, so the pin icon shows and pinnedState is false; with only A selected,
     * the unpin icon shows and pinnedState is true. A count of 0 also clears the map, dropping
     * entries that map to false.
     */
    public final void refreshSelectionBar() {
        int count = 0;
        allPinned = true;

        for (int i = 0; i < ClubGalleryApplication.items.size(); i++) {
            if (selectedFolders.containsKey(((ClubModel_Image) ClubGalleryApplication.items.get(i)).getStr_folder())) {
                if ((Boolean) selectedFolders.get(((ClubModel_Image) ClubGalleryApplication.items.get(i)).getStr_folder())) {
                    count++;


                    ClubModel_Image folder = (ClubModel_Image) ClubGalleryApplication.items.get(i);
                    if (!folder.isPined()) {
                        allPinned = false;
                        Log.e("POSITION", i + "----------111111");
                    }
                }
            }
        }

        if (count > 0) {
            titleView.setText(String.valueOf(count));
            Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
            // The close icon replaces the up arrow, and pressing it reaches onOptionsItemSelected,
            // which leaves selection mode.
            Objects.requireNonNull(getSupportActionBar()).setHomeAsUpIndicator(R.drawable.ic_close);
            backButton.setVisibility(View.GONE);
            cancelButton.setVisibility(View.GONE);
            pinButton.setVisibility(View.VISIBLE);
            deleteButton.setVisibility(View.VISIBLE);
            if (allPinned) {
                pinButton.setImageResource(R.drawable.ic_unpin);
                pinnedState = true;
            } else {
                pinButton.setImageResource(R.drawable.ic_pin);
                pinnedState = false;
            }
        } else {
            titleView.setText(getResources().getString(R.string.app_name));
            selectedFolders.clear();
            backButton.setVisibility(View.VISIBLE);
            cancelButton.setVisibility(View.VISIBLE);
            pinButton.setVisibility(View.GONE);
            renameButton.setVisibility(View.GONE);
            deleteButton.setVisibility(View.GONE);
            Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(false);
        }
    }

    /**
     * Each call makes a new GridLayoutManager with 3 spans and a new adapter. foldersSnapshot is
     * the same list object as ClubUtil.folders, not a copy. The adapter receives AdapterCallback
     * codes 0 and 1.
     */
    public final void refreshGrid() {

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        rv_photos.setLayoutManager(gridLayoutManager);

        ArrayList foldersSnapshot = ClubUtil.folders;

        Log.e("onUpdate : ", foldersSnapshot.size() + "   SIZE  ");

        sharedAdapter = new ClubAllPhotosAlbumAdapter(this, foldersSnapshot, selectedFolders, new AdapterCallback(this, 0), viewMode, new AdapterCallback(this, 1), savedFolders);
        rv_photos.setAdapter(sharedAdapter);
        refreshSelectionBar();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static only when it still belongs to this activity's list, so an adapter set
        // by a newer instance is kept.
        if (rv_photos != null && rv_photos.getAdapter() == sharedAdapter) {
            sharedAdapter = null;
        }
    }

    /**
     * Lets the static resumeAndOpenDatabase reach the superclass onResume without running this
     * class's override.
     */
    private void callSuperOnResume() {
        super.onResume();
    }

    /**
     * Package-private so the binding class in the same package can assign them.
     */
    @BindView(R.id.rv_photos) RecyclerView rv_photos;
    @BindView(R.id.toolbar) Toolbar toolbar;
}
