/*
 * Builds a screen where the user picks media from ClubUtil.syncedMediaList and copies the picked
 * files into a new folder under the public Pictures directory. onCreate applies the saved locale
 * and theme before inflating the layout, then wires a 4-column grid, its adapter and a drag-select
 * touch listener. The adapter and listeners share the selectedItems map, keyed by file path with
 * Boolean values. updateSelectionCount turns that map into the toolbar count, and createAlbum
 * reads it when the create button is tapped. Errors are reported through showHintDialog.
 */
package com.brilevia.gallery.activity;

import Gallery.CreateAlbumChoiceListener;
import Gallery.CreateAlbumSpanSizeLookup;
import Gallery.CreateAlbumDragSelectListener;
import Gallery.DialogDismissListener;
import Gallery.TaggedCallback;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.window.OnBackInvokedDispatcher;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilevia.gallery.R;
import com.brilevia.gallery.SharedPref;
import com.brilevia.gallery.adapter.ClubChoiceAdapter;
import com.brilevia.gallery.async.ClubCopingItemsSyncss;
import com.brilevia.gallery.model.ClubAllImage;
import com.brilevia.gallery.utility.ClubDragSelectTouchListener;
import com.brilevia.gallery.utility.ClubUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ClubCreateAlbumActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.list_result)
    RecyclerView list_result;
    @BindView(R.id.edt_album)
    AppCompatEditText edt_album;

    /**
     * Built in onCreate over the synced media list and the two shared state maps below.
     */
    public ClubChoiceAdapter adapter;
    public static final int DEFAULT_VALUE = 0;

    /**
     * Custom action-bar text that shows the number of selected items, or nothing when none are
     * selected.
     */
    public AppCompatTextView titleText;
    /**
     * Raw map from a media path (ClubAllImage.name) to Boolean; only entries equal to Boolean.TRUE
     * count as selected, here and in updateSelectionCount.
     */
    public final HashMap selectedItems = new HashMap();
    /**
     * Passed to the adapter together with selectedItems; nothing else in this class reads it.
     */
    public final HashMap checkedStates = new HashMap();
    /**
     * Holds the drag-select touch listener that onCreate attaches to the grid.
     */
    public ClubDragSelectTouchListener dragSelectListener;

    // Copies the selected existing files into a new folder under Pictures named after the album.
    public static void createAlbum(ClubCreateAlbumActivity activity) {
        // An empty name stops here and shows the "name" prompt; requireNonNull throws if the field
        // has no Editable at all.
        if (!Objects.requireNonNull(activity.edt_album.getText()).toString().equals("")) {
            String albumName = activity.edt_album.getText().toString();
            ArrayList<String> pickPaths = new ArrayList<>();

            // Walking the whole synced list means pickPaths follows that list's order, not the
            // order in which items were tapped.
            for (ClubAllImage item : ClubUtil.syncedMediaList) {
                String path = item.name;
                // Boolean.TRUE.equals treats both a missing key (null) and false as unselected.
                if (Boolean.TRUE.equals(activity.selectedItems.get(path))) {
                    File file = new File(path);
                    // Files that were selected but have since vanished are logged and skipped
                    // rather than aborting the copy.
                    if (file.exists()) {
                        pickPaths.add(path);
                        Log.d("FileCheck", "Selected: " + path);
                    } else {
                        Log.e("FileCheck", "File does not exist: " + path);
                    }
                }
            }

            if (!pickPaths.isEmpty()) {
                // The typed name is used directly as the folder name, e.g. "Trips" gives
                // Pictures/Trips; an existing folder of that name is reused.
                File dest = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), albumName);
                if (!dest.exists()) {
                    boolean created = dest.mkdirs();
                    if (created) {
                        Log.d("FolderCreate", "Created folder: " + dest.getAbsolutePath());
                    }
                }

                // Checked again so both an existing folder and a successful mkdirs reach the copy,
                // while a failed mkdirs shows the error dialog.
                if (dest.exists()) {
                    // The copy task runs on its own three-thread pool and reports back through the
                    // TaggedCallback built with the album name.
                    ExecutorService executor = Executors.newFixedThreadPool(3);
                    new ClubCopingItemsSyncss(pickPaths, albumName, activity,
                            new TaggedCallback(8, activity, albumName))
                            .executeOnExecutor(executor);
                    // shutdown only refuses new work, so the task submitted just above still runs
                    // to completion.
                    executor.shutdown();
                } else {
                    Log.e("FolderCreate", "Failed to create folder.");
                    activity.showHintDialog("Unable to create folder.");
                }
            } else {
                activity.showHintDialog("No valid files selected.");
            }
        } else {
            // "name" is a marker that showHintDialog replaces with the localized album-name
            // prompt.
            activity.showHintDialog("name");
        }
    }

    @Override
    public final OnBackInvokedDispatcher getOnBackInvokedDispatcher() {
        return super.getOnBackInvokedDispatcher();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The locale must be applied before setContentView so that inflated strings use the chosen
        // language.
        String myLocale = SharedPref.Companion.getInstance().getSelectedLanguage();
        Locale locale = new Locale(myLocale);
        Locale.setDefault(locale);
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration,resources.getDisplayMetrics());
        // With no stored preference isDarkMode defaults to true, so the dark theme is used.
        SharedPreferences preferences = this.getSharedPreferences("darkmode", 0);
        boolean aBoolean = preferences.getBoolean("isDarkMode", true);
        if (aBoolean) {
            setTheme(R.style.AppThemeDark);
        } else {
            // A mode string that matches no case sets no theme here, which leaves the activity's
            // default theme in place.
            String text_mode = preferences.getString("mode", "light_mode");
            if (text_mode != null) {
                switch (text_mode) {
                    case "system_default_mode":
                        // When the system night mode is undefined, the dark theme is chosen, the
                        // same as for night mode.
                        int nightModeFlags = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
                        switch (nightModeFlags) {
                            case Configuration.UI_MODE_NIGHT_NO:
                                setTheme(R.style.AppThemeLight);
                                break;
                            case Configuration.UI_MODE_NIGHT_YES:
                                setTheme(R.style.AppThemeDark);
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
                    case "red_dark":
                        setTheme(R.style.AppThemeDarkRed);
                        break;
                    case "light_mode":
                        setTheme(R.style.AppThemeLight);
                        break;
                }
            }
        }
        // Only a missing resource is caught and logged; if it happens partway through, fields set
        // later, such as adapter, stay null.
        try {
            setContentView(R.layout.activity_club_create_album);
            ButterKnife.bind(this);
            setSupportActionBar(toolbar);
            // The title is hidden in favour of the custom view, and the up indicator is shown as a
            // close icon handled in onOptionsItemSelected.
            Objects.requireNonNull(getSupportActionBar()).setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close);
            View inflate = LayoutInflater.from(this).inflate(R.layout.custom_actionbar_album, null);
            titleText = inflate.findViewById(R.id.txt_title_ac);
            // Starts blank; updateSelectionCount fills it in as items are selected.
            titleText.setText("");
            View create = inflate.findViewById(R.id.action_create);
            create.setOnClickListener(view -> createAlbum(this));
            getSupportActionBar().setCustomView(inflate);

            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
            list_result.setLayoutManager(gridLayoutManager);
            // The adapter receives the same selectedItems and checkedStates instances, so its
            // changes are what createAlbum and updateSelectionCount see.
            adapter = new ClubChoiceAdapter(this, (ArrayList) ClubUtil.syncedMediaList, selectedItems,checkedStates,new CreateAlbumChoiceListener(this),new CreateAlbumChoiceListener(this),new CreateAlbumChoiceListener(this));
            gridLayoutManager.setSpanSizeLookup(new CreateAlbumSpanSizeLookup(this, gridLayoutManager));
            list_result.setAdapter(adapter);
            ClubDragSelectTouchListener dragSelectTouchListener = new ClubDragSelectTouchListener();
            dragSelectTouchListener.dragSelectListener = new CreateAlbumDragSelectListener(this);
            // The touch listener is stored in dragSelectListener and then registered on the grid.
            dragSelectTouchListener.maxScrollSpeed = 10;
            this.dragSelectListener = dragSelectTouchListener;
            list_result.addOnItemTouchListener(dragSelectTouchListener);
        } catch (Resources.NotFoundException e) {
            Log.e("TAG@@@", "printStackTrace : " + e.getMessage());
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // The close icon is routed through the back dispatcher, so it behaves exactly like a back
        // press.
        if (menuItem.getItemId() == android.R.id.home) {
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Shows a modal message box whose text is either the album-name prompt (for "name") or the
     * given string.
     */
    public final void showHintDialog(String from) {
        Dialog showDialog = new Dialog(this);
        showDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        showDialog.setContentView(R.layout.dialog_club_hint);
        showDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Neither an outside touch nor back closes the dialog; only the OK button, wired to
        // DialogDismissListener, is offered.
        showDialog.setCanceledOnTouchOutside(false);
        showDialog.setCancelable(false);

        AppCompatTextView hintText = showDialog.findViewById(R.id.hint_text);

        if (from.equals("name")) {
            hintText.setText(getResources().getString(R.string.plaes_enter_album_name));
        } else {
            hintText.setText(from);
        }

        View action_ok = showDialog.findViewById(R.id.action_ok);
        action_ok.setOnClickListener(new DialogDismissListener(showDialog,3));

        WindowManager wm = (WindowManager) this.getSystemService(WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        // The dialog spans the full window width and is only as tall as its content.
        showDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Showing a dialog on an activity that is finishing can fail with a bad window token, so
        // it is skipped in that case.
        if (!this.isFinishing()) {
            showDialog.show();
        }
    }

    /**
     * Counts only the items of mediaList whose path maps to true; for example, a list of 5 with 2
     * such paths shows "2", and selected paths outside the list are ignored.
     */
    public final void updateSelectionCount(ArrayList mediaList) {
        int selectedCount = 0;
        for (int i = 0; i < mediaList.size(); i++) {
            if (selectedItems.containsKey(((ClubAllImage) mediaList.get(i)).name) && Boolean.TRUE.equals(selectedItems.get(((ClubAllImage) mediaList.get(i)).name))) {
                selectedCount++;
            }
        }
        // A zero count shows an empty title rather than "0".
        if (selectedCount == 0) {
            titleText.setText("");
        } else {
            titleText.setText("" + selectedCount);
        }
    }
}
