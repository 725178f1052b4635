/*
 * Activity that lists the media files in a WhatsApp status folder under the public Pictures
 * directory, in a three-column grid with drag-to-select. onCreate applies the saved language and
 * theme before super.onCreate, binds the views, builds a custom action bar with save and share
 * buttons, then calls loadStatuses. loadStatuses refills the static statusFiles list and rebuilds
 * the touch listener and adapter around it. selectionMap, shared with the adapter, maps each file
 * path to a Boolean. updateSelectionCount shows in the title how many paths map to TRUE. The back
 * key leaves selection mode when the share button is visible and otherwise closes the screen.
 */
package com.brilevia.gallery.activity;

import Gallery.ActionCallback;
import Gallery.ComparatorByKind;
import Gallery.DragSelectCallback;
import Gallery.StatusClickListener;
import Gallery.StatusDragListener;
import Gallery.TextHelper;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilevia.gallery.R;
import com.brilevia.gallery.SharedPref;
import com.brilevia.gallery.adapter.ClubWhatsAppAdapter;
import com.brilevia.gallery.model.ClubPath;
import com.brilevia.gallery.utility.ClubDragSelectTouchListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;

public class ClubWhatsAppStatus extends AppCompatActivity {
    /**
     * Static, so it is shared by every instance of this activity; each loadStatuses clears and
     * refills it with ClubPath entries, and the adapter is handed this same list.
     */
    public static final ArrayList statusFiles = new ArrayList();
    @BindView(R.id.layout_ads_container)
    LinearLayout layout_ads_container;
    @BindView(R.id.layout_ads_facebook)
    LinearLayout layout_ads_facebook;
    @BindView(R.id.layout_container)
    FrameLayout layout_container;
    @BindView(R.id.layout_no_items)
    RelativeLayout layout_no_items;
    @BindView(R.id.list_result)
    RecyclerView list_result;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    public ClubWhatsAppAdapter adapter;
    /**
     * Keys are file paths and values are Booleans; only entries whose value is TRUE count as
     * selected, and a FALSE entry counts the same as an absent key.
     */
    public final HashMap selectionMap = new HashMap();
    public AppCompatImageView saveButton;

    public AppCompatImageView shareButton;

    public TextView titleView;

    /**
     * Remembered so that a reload can remove the previous drag listener before adding a new one,
     * instead of stacking them on the RecyclerView.
     */
    private ClubDragSelectTouchListener activeDragListener;

    @Override
    public final void onCreate(Bundle bundle) {
        SharedPref.Companion companion = SharedPref.Companion;
        // The locale is set on the default and on the resource configuration before any layout is
        // inflated, so every string below resolves in the chosen language.
        String selectedLanguage = companion.getInstance().getSelectedLanguage();
        Locale locale = new Locale(selectedLanguage);
        Locale.setDefault(locale);
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        SharedPreferences sharedPreferences = getSharedPreferences("darkmode", Context.MODE_PRIVATE);
        // isDarkMode defaults to true, so when nothing has been saved the dark theme applies and
        // the saved mode string is never read.
        if (sharedPreferences.getBoolean("isDarkMode", true)) {
            setTheme(R.style.AppThemeDark);
        } else {
            String string = sharedPreferences.getString("mode", "light_mode");
            if (string != null) {
                // The switch on hashCode narrows the candidates and each equals call confirms the
                // match; an unknown string, or a null one, leaves the theme unchanged.
                switch (string.hashCode()) {
                    case -1178658575:
                        if (string.equals("system_default_mode")) {
                            // Masking with 48 (0x30) keeps the night-mode bits of uiMode: 16 means
                            // night off and gives the light theme, 32 means night on and gives
                            // dark, and 0 (undefined) also gives dark.
                            switch (getResources().getConfiguration().uiMode & 48) {
                                case 0:
                                    setTheme(R.style.AppThemeDark);
                                    break;
                                case 16:
                                    setTheme(R.style.AppThemeLight);
                                    break;
                                case 32:
                                    setTheme(R.style.AppThemeDark);
                                    break;
                            }
                        }
                        break;
                    case -785800604:
                        if (string.equals("red_dark")) {
                            setTheme(R.style.AppThemeDarkRed);
                            break;
                        }
                        break;
                    case -773985044:
                        if (string.equals("AppTheme4")) {
                            setTheme(R.style.AppTheme4);
                            break;
                        }
                        break;
                    case -773985043:
                        if (string.equals("AppTheme5")) {
                            setTheme(R.style.AppTheme5);
                            break;
                        }
                        break;
                    case -773985042:
                        if (string.equals("AppTheme6")) {
                            setTheme(R.style.AppTheme6);
                            break;
                        }
                        break;
                    case -773985041:
                        if (string.equals("AppTheme7")) {
                            setTheme(R.style.AppTheme7);
                            break;
                        }
                        break;
                    case -773985040:
                        if (string.equals("AppTheme8")) {
                            setTheme(R.style.AppTheme8);
                            break;
                        }
                        break;
                    case -773985039:
                        if (string.equals("AppTheme9")) {
                            setTheme(R.style.AppTheme9);
                            break;
                        }
                        break;
                    case -208766164:
                        if (string.equals("light_mode")) {
                            setTheme(R.style.AppThemeLight);
                            break;
                        }
                        break;
                    case 1776267367:
                        if (string.equals("AppTheme10")) {
                            setTheme(R.style.AppTheme10);
                            break;
                        }
                        break;
                    case 1776267368:
                        if (string.equals("AppTheme11")) {
                            setTheme(R.style.AppTheme11);
                            break;
                        }
                        break;
                    case 1776267369:
                        if (string.equals("AppTheme12")) {
                            setTheme(R.style.AppTheme12);
                            break;
                        }
                        break;
                    case 1776267370:
                        if (string.equals("AppTheme13")) {
                            setTheme(R.style.AppTheme13);
                            break;
                        }
                        break;
                    case 1776267371:
                        if (string.equals("AppTheme14")) {
                            setTheme(R.style.AppTheme14);
                            break;
                        }
                        break;
                    case 1776267372:
                        if (string.equals("AppTheme15")) {
                            setTheme(R.style.AppTheme15);
                            break;
                        }
                        break;
                    case 1776267373:
                        if (string.equals("AppTheme16")) {
                            setTheme(R.style.AppTheme16);
                            break;
                        }
                        break;
                }
            }
        }
        overridePendingTransition(0, 0);
        // setTheme is called before super.onCreate and setContentView, so the inflated views pick
        // up the chosen theme.
        super.onCreate(bundle);
        setContentView(R.layout.activity_club_status);
        // Must follow setContentView, because binding looks up the @BindView fields in the
        // inflated layout; the toolbar is needed right after.
        ButterKnife.bind(this);
        setSupportActionBar(this.toolbar);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_view);
        // The custom action bar layout supplies the title, share and save views; the share and
        // save views are looked up here because they are not bound fields.
        View inflate = LayoutInflater.from(this).inflate(R.layout.custom_club_actionbar, null);
        getSupportActionBar().setCustomView(inflate);
        this.titleView = (TextView) inflate.findViewById(R.id.txt_title_acc);
        this.shareButton = (AppCompatImageView) inflate.findViewById(R.id.allphotos_share);
        AppCompatImageView appCompatImageView = (AppCompatImageView) inflate.findViewById(R.id.action_save);
        this.saveButton = appCompatImageView;
        // Save and share each get a StatusClickListener, told apart by codes 0 and 1.
        appCompatImageView.setOnClickListener(new StatusClickListener(this, 0));
        this.titleView.setText(getResources().getString(R.string.status));
        this.shareButton.setOnClickListener(new StatusClickListener(this, 1));
        loadStatuses();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Key code 4 is the Android back key; all other keys go straight to the default handling.
        if (keyCode == 4) {
            try {
                // A visible share button marks selection mode. In that mode, back clears the
                // selection map, hides both buttons, restores the title and reloads the list,
                // instead of leaving the screen.
                if (this.shareButton.getVisibility() == View.VISIBLE) {
                    try {
                        this.selectionMap.clear();
                        this.adapter.selectionActive = false;
                        this.shareButton.setVisibility(View.GONE);
                        this.saveButton.setVisibility(View.GONE);
                        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_view);
                        this.titleView.setText(getResources().getString(R.string.status));
                        // Reloading builds a new adapter, so every row redraws without its
                        // selection.
                        loadStatuses();
                    } catch (Exception e) {
                        Log.e("TAG@@@", "Exception : " + e.getMessage());
                    }
                    return true;
                }
                // Outside selection mode, back is forwarded to onBackPressed; in both branches the
                // key event is reported as handled.
                onBackPressed();
                return true;
            } catch (Exception e) {
                // An exception thrown in the outer block is logged, and the key then falls through
                // to super.onKeyDown.
                TextHelper.logError(e, new StringBuilder("Exception : "), "TAG@@@");
            }
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    public final void showFadeFragment() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, 0, 0);
        transaction.addToBackStack(null);
        throw null;
    }

    public final void loadStatuses() {
        // Clearing first keeps repeated loads, such as the reload on back, from duplicating
        // entries.
        if (!statusFiles.isEmpty()) {
            statusFiles.clear();
        }
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/WhatsApp/Media/.Statuses");

        // When the folder does not exist, only the list is cleared; the grid, the empty-state view
        // and the adapter keep their previous state.
        if (file.exists()) {
            File[] listFiles = file.listFiles();
            // File.listFiles returns null when the path cannot be listed, so both the sort and the
            // loop are guarded; with fewer than two entries there is nothing to sort.
            if (listFiles != null && listFiles.length > 1) {
                Arrays.sort(listFiles, new ComparatorByKind(10));
            }

            if (listFiles != null) {
                for (File statusFile : listFiles) {
                    ClubPath clubPath = new ClubPath();
                    // The selected flag here records whether the name ends in .mp4
                    // (case-sensitive): a.mp4 gives true, and both a.jpg and a.MP4 give false.
                    if (statusFile.getName().endsWith(".mp4")) {
                        clubPath.selected = true;
                    } else {
                        clubPath.selected = false;
                    }
                    clubPath.path = statusFile.getAbsolutePath();
                    // name holds the last-modified time in milliseconds as text, not the file
                    // name.
                    clubPath.name = String.valueOf(statusFile.lastModified());
                    // folder is set to the four-letter string "null", not a null reference.
                    clubPath.folder = "null";

                    statusFiles.add(clubPath);
                }
            }

            // An empty folder shows the no-items layout and hides the grid.
            if (!statusFiles.isEmpty()) {
                ClubDragSelectTouchListener dragSelectTouchListener = new ClubDragSelectTouchListener();
                dragSelectTouchListener.dragSelectListener = new StatusDragListener(this);
                dragSelectTouchListener.maxScrollSpeed = 16;
                // The old listener is removed before the new one is added, so only one drag
                // listener is active after each load.
                if (this.activeDragListener != null) {
                    this.list_result.removeOnItemTouchListener(this.activeDragListener);
                }
                this.list_result.addOnItemTouchListener(dragSelectTouchListener);
                this.activeDragListener = dragSelectTouchListener;
                // Three staggered columns scrolling vertically.
                StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
                this.list_result.setLayoutManager(layoutManager);
                // The adapter receives the shared statusFiles list and selectionMap, so selections
                // made through it are visible to updateSelectionCount and onKeyDown.
                ClubWhatsAppAdapter adapter = new ClubWhatsAppAdapter(this, statusFiles, selectionMap, new ActionCallback(this, 13), new DragSelectCallback(dragSelectTouchListener, 15));
                this.adapter = adapter;
                this.list_result.setAdapter(adapter);
                this.list_result.setVisibility(View.VISIBLE);
                this.layout_no_items.setVisibility(View.GONE);
            } else {
                this.list_result.setVisibility(View.GONE);
                this.layout_no_items.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Counts the entries of arrayList whose path maps to TRUE in selectionMap and notifies only
     * those positions so their rows redraw. For example, three items with map {p0: TRUE, p2:
     * FALSE} give a count of 1, notify position 0 only, and set the title to "1". The adapter must
     * already exist, which loadStatuses ensures once the list is non-empty.
     */
    public final void updateSelectionCount(ArrayList arrayList) {
        int selectedCount = 0;
        for (int position = 0; position < arrayList.size(); position++) {
            if (selectionMap.containsKey(((ClubPath) arrayList.get(position)).path)) {
                if (Boolean.TRUE.equals(selectionMap.get(((ClubPath) arrayList.get(position)).path))) {
                    this.adapter.notifyItemChanged(position);
                    selectedCount++;
                }
            }
        }
        // Concatenating with "" passes a String; passing the bare int would make setText treat it
        // as a string resource id.
        this.titleView.setText("" + selectedCount);
    }
}
