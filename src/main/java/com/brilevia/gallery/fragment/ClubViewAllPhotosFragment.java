/*
 * Shows the shared media list ClubUtil.syncedMediaList in four layouts, each with its own adapter:
 * a flat grid sorted by date, and lists grouped by day, by month and by year. Each item's path
 * field holds a date string in the form dd MMMM yyyy, and all sorting and grouping parse that
 * string; the name field is the key for selection and deletion. All four adapters get the same
 * selectionMap, dateSelectionMap and headerExpandedMap, and select-all, trash and reset update
 * them together. onCreateView binds the views, restores the column count and sort order, loads the
 * media page and builds the grid, and the lifecycle callbacks then replay a pending scroll to
 * ClubUtil.pendingPath. When a username is stored, a Google Drive client is built, and on
 * connection a ClubFinderCreateFolder task starts for each selected item.
 */
package com.brilevia.gallery.fragment;

import Gallery.DateComparator2;
import Gallery.DateComparator3;
import Gallery.DialogActionListener;
import Gallery.DialogDismissListener;
import Gallery.DragSelectListener;
import Gallery.DriveConnectionFailedListener;
import Gallery.ExceptionLogger;
import Gallery.FragmentRefreshRunnable;
import Gallery.HomeSpanSizeLookup;
import Gallery.ImageDateComparator;
import Gallery.PhotoSpanSizeLookup;
import Gallery.RadioGroupCheckListener;
import Gallery.ScaleColumnsRunnable;
import Gallery.TaggedCallback;
import Gallery.TaggedDispatcher;
import Gallery.TextHelper;
import Gallery.ViewTouchDispatcher;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilevia.gallery.ClubGalleryApplication;
import com.brilevia.gallery.FastScrollView.FastScrollRecyclerView;
import com.brilevia.gallery.R;
import com.brilevia.gallery.SharedPref;
import com.brilevia.gallery.activity.ClubHomeGallery;
import com.brilevia.gallery.activity.ClubPreviewImages;
import com.brilevia.gallery.activity.ClubViewAlbumActivity;
import com.brilevia.gallery.adapter.ClubHomeListAdapter;
import com.brilevia.gallery.adapter.DaysGroupAdapter;
import com.brilevia.gallery.adapter.MonthGroupAdapter;
import com.brilevia.gallery.adapter.SearchViewAdapter;
import com.brilevia.gallery.adapter.YearsGroupAdapter;
import com.brilevia.gallery.callback.ClubMyKeyEventListener;
import com.brilevia.gallery.model.ClubAllImage;
import com.brilevia.gallery.model.ClubMediaGroup;
import com.brilevia.gallery.model.ImageSavedEvent;
import com.brilevia.gallery.utility.ClubDragSelectTouchListener;
import com.brilevia.gallery.utility.ClubFinderCreateFolder;
import com.brilevia.gallery.utility.ClubPrefFavourite;
import com.brilevia.gallery.utility.ClubUtil;
import com.google.android.gms.common.AccountPicker;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.drive.Drive;
import com.google.android.gms.drive.DriveId;

import java.io.File;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implementing GoogleApiClient.ConnectionCallbacks lets driveClient report back here, because
 * initDriveClient passes this fragment to addConnectionCallbacks.
 */
public class ClubViewAllPhotosFragment extends Fragment implements GoogleApiClient.ConnectionCallbacks, ClubMyKeyEventListener {

    /**
     * Hosts the all, month and year layouts. The day layout uses rv_days_photos instead, and
     * showDaysForMonth hides this view when it shows that one.
     */
    @BindView(R.id.rv_photos)
    FastScrollRecyclerView recyclerView;
    /**
     * Sent as the "path" extra when the slideshow menu action starts ClubPreviewImages.
     */
    public final String basePath = "";
    /**
     * onConnected only checks whether this list is empty; when it is, the upload loop is skipped
     * and a toast asks the user to select images.
     */
    public final ArrayList selectedItems = new ArrayList<>();
    /**
     * Maps an item name to a Boolean selected flag. Every reader tests it with containsKey plus
     * Boolean.TRUE.equals, so a missing key and a false value both mean unselected. It is passed
     * to each of the four adapter constructors.
     */
    public final HashMap selectionMap = new HashMap<>();
    /**
     * Passed unchanged to every grouped adapter and to the home adapter, so all views read the
     * same header expansion state.
     */
    public final HashMap headerExpandedMap = new HashMap<>();
    /**
     * Maps a date string (an item's path) to whether every item on that date is selected. The
     * select-all branch of handleMenuItem fills it.
     */
    public final HashMap dateSelectionMap = new HashMap<>();

    public DriveId pendingDriveId = null;
    public String filterType = "All";
    public MonthGroupAdapter monthAdapter;
    public SearchViewAdapter searchAdapter;
    public YearsGroupAdapter yearsAdapter;
    public DaysGroupAdapter daysAdapter;
    public GridLayoutManager gridLayoutManager;
    /**
     * Single worker thread for setupDaysData, so day-data jobs run one after another and never in
     * parallel. It is shut down in onDestroy, and a later execute call would then be rejected.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * When true, every onResume posts a FragmentRefreshRunnable after 600 ms.
     */
    public boolean needsRefresh = false;
    /**
     * Index in sHomeAdapter.items of the item named by ClubUtil.pendingPath, recorded by onResume
     * together with restoreScroll.
     */
    public int scrollPosition;
    public ScaleGestureDetector scaleDetector;
    /**
     * Lets one pinch gesture trigger at most one column change. onScale clears it and onScaleEnd
     * sets it again.
     */
    public boolean canScale = true;
    public ClubDragSelectTouchListener dragSelectListener;
    public Runnable pendingTask;
    public final Handler uiHandler = new Handler();
    public int deletePosition = 0;
    public String currentPath;
    /**
     * Names of the selected items, collected by the trash action. deleteSelectedImages and request
     * code 101 in onActivityResult read it, so it must be set before either runs; it is null until
     * then.
     */
    public ArrayList<String> deletePaths;
    @BindView(R.id.ivScrollTop)
    ImageView ivScrollTop;
    @BindView(R.id.cvHomeTab)
    CardView cvHomeTab;
    @BindView(R.id.ivDrawerMenu)
    ImageView ivDrawerMenu;
    @BindView(R.id.ivCamera)
    ImageView ivCamera;
    @BindView(R.id.ivSearch)
    ImageView ivSearch;
    @BindView(R.id.ivback)
    ImageView ivback;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.ivMore)
    AppCompatImageView ivMore;
    @BindView(R.id.lnToolbar)
    LinearLayout lnToolbar;
    @BindView(R.id.search_bar)
    AppCompatEditText search_bar;
    @BindView(R.id.lnSearchView)
    LinearLayout lnSearchView;
    @BindView(R.id.rvFilteredData)
    RecyclerView rvFilteredData;
    @BindView(R.id.txt_title_ac)
    TextView txt_title;

    /**
     * Visible only while the Days tab is active. showDaysForMonth swaps it in place of
     * recyclerView.
     */
    @BindView(R.id.rv_days_photos)
    RecyclerView rv_days_photos;
    @BindView(R.id.tvDays)
    TextView tvDays;
    @BindView(R.id.tabLayout_image)
    LinearLayout tabLayout_image;
    @BindView(R.id.tvAll)
    TextView tvAll;
    @BindView(R.id.tvMonths)
    TextView tvMonths;
    @BindView(R.id.tvYears)
    TextView tvYears;

    /**
     * Replaced by an empty list on every onCreateView.
     */
    public ArrayList searchResults;
    /**
     * Set by onResume when a pending item is found in the home adapter. The next onStart reads it,
     * posts the restore on the recycler instead of starting a background load, and clears it.
     */
    public boolean restoreScroll = false;

    /**
     * Passed to ClubUtil.loadMediaPage in onCreateView before the grid is built.
     */
    public int initialViewMode = 0;
    public boolean dataReady = false;
    public boolean loadingFlag = false;
    public boolean sortAscending = false;
    public View rootView;
    public final Handler delayHandler = new Handler();
    /**
     * Static, so it survives this fragment's views and instances. The static handleMenuItem reads
     * it, and setupGridLayout replaces it each time it runs with a non-empty list.
     */
    public static ClubHomeListAdapter sHomeAdapter;
    /**
     * Span count of the flat grid. onCreateView loads it from preferences, keeping 4 when the
     * stored value is 0, and saveColumnCountAndReload persists it only for values 1 to 8.
     */
    public static int sColumnCount = 4;
    /**
     * Either "desc" or "asc", passed to sortByDate. Being static, a value of "asc" set by one
     * instance stays for later instances unless something resets it.
     */
    public static String sSortOrder = "desc";
    public GoogleApiClient driveClient;
    /**
     * Kept so setupGridLayout can remove the previous load-more listener before adding a new one,
     * leaving exactly one attached however often the grid is rebuilt.
     */
    private RecyclerView.OnScrollListener loadMoreScrollListener;

    /**
     * Static menu dispatcher that works on the given fragment's fields. It returns true for every
     * listed id, including those with no action or those that bail out early, and false only for
     * ids it does not know.
     */
    public static boolean handleMenuItem(ClubViewAllPhotosFragment fragment, View rootView, MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        if (itemId == R.id.action_display_columns) {
        } else if (itemId == R.id.action_select) {
            // Select-all needs the home adapter, so nothing happens before setupGridLayout has
            // created it.
            if (sHomeAdapter != null) {
                fragment.selectionMap.clear();
                fragment.dateSelectionMap.clear();
                // Marks each item selected by name and then recomputes its date flag against the
                // items already marked. Example: date D holds items a then b; after a, b is not
                // yet selected, so D becomes false; after b both are selected and D is overwritten
                // with true. A date's final flag therefore comes from the last item processed with
                // that date.
                for (int position = 0; position < ClubUtil.syncedMediaList.size(); position++) {
                    String name = ClubUtil.syncedMediaList.get(position).name;
                    String path = ClubUtil.syncedMediaList.get(position).path;

                    fragment.selectionMap.put(name, true);
                    fragment.ivClose.setVisibility(View.VISIBLE);
                    fragment.ivDrawerMenu.setVisibility(View.GONE);
                    // Scans only home adapter rows whose path equals this item's date, and stops
                    // at the first one that is not selected.
                    boolean allSelectedForDate = true;
                    for (int i = 0; i < sHomeAdapter.items.size(); i++) {
                        String pathItem = sHomeAdapter.items.get(i).path;
                        String nameItem = sHomeAdapter.items.get(i).name;
                        if (pathItem.equals(path)) {
                            if (!fragment.selectionMap.containsKey(nameItem) || !Boolean.TRUE.equals(fragment.selectionMap.get(nameItem))) {
                                allSelectedForDate = false;
                                break;
                            }
                        }
                    }
                    fragment.dateSelectionMap.put(path, allSelectedForDate);
                    // Refreshes the home adapter once per item inside the loop, then once more,
                    // together with the other adapters, below.
                    sHomeAdapter.notifyDataSetChanged();
                }

                if (sHomeAdapter != null) {
                    sHomeAdapter.notifyDataSetChanged();
                }
                if (fragment.daysAdapter != null) {
                    fragment.daysAdapter.notifyDataSetChanged();
                }
                if (fragment.monthAdapter != null) {
                    fragment.monthAdapter.notifyDataSetChanged();
                }
                if (fragment.yearsAdapter != null) {
                    fragment.yearsAdapter.notifyDataSetChanged();
                }
                // Counts list entries rather than distinct names, so two entries sharing a
                // selected name add 2 to the title.
                int selectedCount = 0;
                for (int u = 0; u < ClubUtil.syncedMediaList.size(); u++) {
                    if (fragment.selectionMap.containsKey(ClubUtil.syncedMediaList.get(u).name) && Boolean.TRUE.equals(fragment.selectionMap.get(ClubUtil.syncedMediaList.get(u).name))) {
                        selectedCount++;
                    }
                }

                fragment.txt_title.setText(String.valueOf(selectedCount));
            }
        } else if (itemId == R.id.action_sord_order) {
            // A dialog needs a live activity window, so a missing or finishing activity ends the
            // action, still reported as handled.
            if (fragment.getActivity() == null || fragment.getActivity().isFinishing())
                return true;
            try {
                Dialog dialog = new Dialog(fragment.getActivity());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_club_sorting);
                Objects.requireNonNull(dialog.getWindow()).addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(true);
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                dialog.findViewById(R.id.action_divider).setVisibility(View.GONE);
                AppCompatRadioButton asc = dialog.findViewById(R.id.action_radio_asc);
                AppCompatRadioButton desc = dialog.findViewById(R.id.action_radio_desc);
                // The host must be ClubHomeGallery, or the cast throws and the catch below logs
                // it. getSortData can return null when no sort row is stored; otherwise index 1
                // holds the name of a radio button id.
                String[] getsortingtype = ((ClubHomeGallery) fragment.getActivity()).databaseHelper.getSortData("1");
                if (getsortingtype == null) {
                    asc.setChecked(true);
                    fragment.sortAscending = false;
                } else {
                    fragment.sortAscending = true;
                    if (getsortingtype[1].equals("action_radio_asc")) {
                        desc.setChecked(true);
                    } else {
                        asc.setChecked(true);
                    }
                }
                // Only the sort-type radio group stays visible; its changes go to
                // RadioGroupCheckListener, and the select button hands that group and the dialog
                // to DialogActionListener.
                dialog.findViewById(R.id.action_radio_group_sort).setVisibility(View.GONE);
                RadioGroup sortTypeGroup = dialog.findViewById(R.id.action_radio_group_sort_type);
                sortTypeGroup.setOnCheckedChangeListener(new RadioGroupCheckListener(5));

                dialog.findViewById(R.id.action_cancel).setOnClickListener(new DialogDismissListener(dialog, 21));

                dialog.findViewById(R.id.action_select).setOnClickListener(new DialogActionListener(fragment, sortTypeGroup, dialog, 9));
                // Checked again before show, because the activity may have started finishing while
                // the dialog was being built.
                if (fragment.getActivity() == null || fragment.getActivity().isFinishing())
                    return true;
                Display display = ((WindowManager) fragment.getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
                DisplayMetrics outMetrics = new DisplayMetrics();
                display.getMetrics(outMetrics);

                // setLayout is applied after setContentView so the window fills the screen width
                // and wraps its content height.
                dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                dialog.show();
            } catch (Exception e) {
                TextHelper.logError(e, new StringBuilder("Exception : "), "TAG@@@");
            }
        } else if (itemId == R.id.action_start_slideshow) {
            // The slideshow always starts at position 0 and is marked as coming from "home".
            fragment.startActivity(new Intent(fragment.getActivity(), ClubPreviewImages.class).putExtra("isFrom", "home").putExtra("slideShow", true).putExtra("path", fragment.basePath).putExtra("pos", 0));
        } else if (itemId == R.id.action_create_video) {
        } else if (itemId == R.id.action_trash) {
            // The recycle-bin flow runs only on API level 30 (Android R) and above; on older
            // levels the item does nothing but still counts as handled.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // Requires rootView's context to be an Activity; any other context type fails the
                // cast.
                Activity mActivity = (Activity) rootView.getContext();
                if (mActivity == null || mActivity.isFinishing()) {
                    return true;
                }
                try {
                    // The bin lives in the app-specific external files directory. mkdir creates
                    // only the last directory level, and the .nomedia file keeps media scanners
                    // from indexing its contents.
                    File internalDir = mActivity.getExternalFilesDir(null);
                    File recycleDir = new File(internalDir, ".recycle_bin");

                    if (!recycleDir.exists()) {
                        recycleDir.mkdir();
                    }

                    File nomediaFile = new File(recycleDir, ".nomedia");
                    if (!nomediaFile.exists()) {
                        nomediaFile.createNewFile();
                    }

                    String removePath = recycleDir.getAbsolutePath();
                    fragment.deletePaths = new ArrayList();
                    Map<String, Integer> trashBinMediaLib = new HashMap<>();
                    // Collects the name of each selected entry. Request code 101 later opens these
                    // names as File paths, so the name field is treated as a file path.
                    for (int position = 0; position < ClubUtil.syncedMediaList.size(); position++) {
                        if (fragment.selectionMap.containsKey(ClubUtil.syncedMediaList.get(position).name) && (boolean) fragment.selectionMap.get(ClubUtil.syncedMediaList.get(position).name)) {
                            fragment.currentPath = ClubUtil.syncedMediaList.get(position).name;
                            fragment.deletePaths.add(fragment.currentPath);
                            trashBinMediaLib.put(fragment.currentPath, position);
                            Log.e("TAG@@@", "onCreateView: " + fragment.currentPath);
                        }
                    }

                    // The dialog shows how many items are collected; "yes" hands the bin path and
                    // the dialog to DialogActionListener.
                    Dialog dialog = new Dialog(fragment.requireActivity());
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_club_recylebin_confirm);
                    Objects.requireNonNull(dialog.getWindow()).addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setCanceledOnTouchOutside(false);
                    // Not cancelable, so only the yes and no buttons close it.
                    dialog.setCancelable(false);

                    AppCompatTextView dialog_title = dialog.findViewById(R.id.dialog_title);
                    String getMessage = String.format(fragment.getResources().getString(R.string.delete_title), fragment.deletePaths.size());
                    dialog_title.setText(getMessage);

                    dialog.findViewById(R.id.action_no).setOnClickListener(new DialogDismissListener(dialog, 22));

                    dialog.findViewById(R.id.action_yes).setOnClickListener(new DialogActionListener(fragment, removePath, dialog, 10));

                    Display display = ((WindowManager) fragment.requireActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
                    DisplayMetrics outMetrics = new DisplayMetrics();
                    display.getMetrics(outMetrics);

                    dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    dialog.show();
                } catch (Exception e) {
                    TextHelper.logError(e, new StringBuilder("Exception : "), "TAG@@@");
                }
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * Persists the span count only for values 1 through 8, but always rebuilds the grid with
     * sColumnCount. Example: with 9 nothing is saved, yet the grid is built with 9 columns until
     * the next onCreateView reloads the stored value.
     */
    public static void saveColumnCountAndReload(ClubViewAllPhotosFragment fragment) {
        if (sColumnCount == 1) {
            ClubPrefFavourite.setSpanCount(sColumnCount, ClubGalleryApplication.instance);
        } else if (sColumnCount == 2) {
            ClubPrefFavourite.setSpanCount(sColumnCount, ClubGalleryApplication.instance);
        } else if (sColumnCount == 3) {
            ClubPrefFavourite.setSpanCount(sColumnCount, ClubGalleryApplication.instance);
        } else if (sColumnCount == 4) {
            ClubPrefFavourite.setSpanCount(sColumnCount, ClubGalleryApplication.instance);
        } else if (sColumnCount == 5) {
            ClubPrefFavourite.setSpanCount(sColumnCount, ClubGalleryApplication.instance);
        } else if (sColumnCount == 6) {
            ClubPrefFavourite.setSpanCount(sColumnCount, ClubGalleryApplication.instance);
        } else if (sColumnCount == 7) {
            ClubPrefFavourite.setSpanCount(sColumnCount, ClubGalleryApplication.instance);
        } else if (sColumnCount == 8) {
            ClubPrefFavourite.setSpanCount(sColumnCount, ClubGalleryApplication.instance);
        }

        // Rebuilding the grid re-sorts the list and replaces the static home adapter.
        fragment.setupGridLayout();
    }

    /**
     * Builds a flat row list: a year string header followed by one ClubMediaGroup per month of
     * that year, with the current year first and the other years newest first. Example: with
     * current year 2024 and items dated 05 March 2024 and 12 January 2023, the rows become "2024",
     * a "Mar 2024" group, "2023" and a "Jan 2023" group (English locale).
     */
    public final void setupMonthView() {
        List<ClubAllImage> filteredData = ClubUtil.syncedMediaList;
        List<Object> combinedData = new ArrayList<>();

        HashMap<String, HashMap<String, List<ClubAllImage>>> yearMonthMap = new HashMap<>();

        Locale locale = ClubGalleryApplication.localeFromLanguage(SharedPref.Companion.getInstance().getSelectedLanguage());
        SimpleDateFormat monthFormat = new SimpleDateFormat("MMM yyyy", locale);
        SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy", locale);
        SimpleDateFormat inputFormat = new SimpleDateFormat("dd MMMM yyyy", locale);

        String currentYear = yearFormat.format(new Date());

        // Each path is parsed with the user's chosen language locale; an item whose date fails to
        // parse is logged and left out of every month group.
        for (ClubAllImage image : filteredData) {
            String dateString = image.path;
            try {
                Date date = inputFormat.parse(dateString);
                String monthFormatted = monthFormat.format(date);
                String yearFormatted = yearFormat.format(date);
                String month = monthFormatted.split(" ")[0];

                // putIfAbsent creates the year map and the month list the first time a year or
                // month shows up, so the add never meets a missing bucket.
                yearMonthMap.putIfAbsent(yearFormatted, new HashMap<>());
                yearMonthMap.get(yearFormatted).putIfAbsent(monthFormatted, new ArrayList<>());
                yearMonthMap.get(yearFormatted).get(monthFormatted).add(image);
            } catch (ParseException e) {
                Log.e("TAG@@@", "Date parsing error: " + e.getMessage());
            }
        }

        // The current year is emitted first and skipped later in the loop, so it appears exactly
        // once.
        if (yearMonthMap.containsKey(currentYear)) {
            combinedData.add(currentYear);
            ArrayList<String> monthsInCurrentYear = new ArrayList<>(yearMonthMap.get(currentYear).keySet());
            Collections.sort(monthsInCurrentYear, new DateComparator2(monthFormat, 2));
            for (String month : monthsInCurrentYear) {
                ClubMediaGroup monthEntry = new ClubMediaGroup(month, currentYear);
                monthEntry.items = yearMonthMap.get(currentYear).get(month);
                combinedData.add(monthEntry);
            }
        }

        ArrayList<String> yearsList = new ArrayList<>(yearMonthMap.keySet());
        // The yyyy pattern gives four digits for years 1000 to 9999, so reverse string order puts
        // the newest year first for those.
        Collections.sort(yearsList, Collections.reverseOrder());

        for (String year : yearsList) {
            if (!year.equals(currentYear)) {
                combinedData.add(year);
                ArrayList<String> months = new ArrayList<>(yearMonthMap.get(year).keySet());
                Collections.sort(months, new DateComparator2(monthFormat, 3));
                for (String month : months) {
                    ClubMediaGroup monthEntry = new ClubMediaGroup(month, year);
                    monthEntry.items = yearMonthMap.get(year).get(month);
                    combinedData.add(monthEntry);
                }
            }
        }
        final ArrayList<Object> tvMonths = new ArrayList<>(combinedData);
        Log.e("TAG@@@", "tvMonths : " + tvMonths.size());

        // Two-span grid; PhotoSpanSizeLookup receives the fragment to decide how many spans each
        // row takes.
        gridLayoutManager = new GridLayoutManager(requireActivity(), 2);
        gridLayoutManager.setSpanSizeLookup(new PhotoSpanSizeLookup(this));// Set the custom SpanSizeLookup
        recyclerView.setLayoutManager(gridLayoutManager);
        // With an empty media list the new layout manager is set but no adapter is attached, so
        // the recycler keeps whatever adapter it had before.
        if (!filteredData.isEmpty()) {

            try {
                monthAdapter = new MonthGroupAdapter(requireActivity(), tvMonths, (ArrayList<ClubAllImage>) filteredData, selectionMap, dateSelectionMap, new ClubPhotoGridListener(this, tvMonths, 0), new ClubFragmentCallbacks(this, 0), new ClubFragmentCallbacks(this, 1), headerExpandedMap);
                recyclerView.setAdapter(monthAdapter);
                recyclerView.addOnScrollListener(new ScrollTopVisibilityListener(this));
                ivScrollTop.setOnClickListener(new ClubToolbarClickListener(this, 9));
                // A pending scroll runs at most once: the first matching row is scrolled to after
                // 50 ms, and isLoading is cleared whether or not a match was found.
                if (ClubUtil.isLoading) {
                    if (!ClubUtil.pendingPath.isEmpty()) {
                        for (int i = 0; i < monthAdapter.items.size(); i++) {
                            if (ClubUtil.pendingPath.equals(monthAdapter.items.get(i))) {
                                new Handler().postDelayed(new ViewAllScrollRunnable(this, i, 2), 50L);
                                break;
                            }
                        }
                    }
                    ClubUtil.isLoading = false;
                }
            } catch (Exception e) {
                TextHelper.logError(e, new StringBuilder("Exception : "), "TAG@@@");
            }
        }
    }

    /**
     * Returns the lowercase short month name of a date string, or "" when it cannot be parsed.
     * SimpleDateFormat accepts both short and full month names when parsing, so "05 March 2024"
     * gives "mar" in an English default locale.
     */
    public static String getMonthName(String dateStr) {
        try {
            SimpleDateFormat inputFormat = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
            Date date = inputFormat.parse(dateStr);
            if (date != null) {
                SimpleDateFormat outputFormat = new SimpleDateFormat("MMM", Locale.getDefault());
                return outputFormat.format(date).toLowerCase();
            }
        } catch (ParseException e) {
            Log.e("TAG@@@", "Date parsing error: " + e.getMessage());
        }
        return "";
    }

    /**
     * Returns the four-digit year of a date string, for example "2024" for "05 March 2024", or ""
     * when parsing fails; it uses the device default locale.
     */
    public static String getYear(String dateStr) {
        try {
            SimpleDateFormat inputFormat = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
            Date date = inputFormat.parse(dateStr);
            if (date != null) {
                SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy", Locale.getDefault());
                return outputFormat.format(date);
            }
        } catch (ParseException e) {
            Log.e("TAG@@@", "Date parsing error: " + e.getMessage());
        }
        return "";
    }

    /**
     * Switches to the Days tab. It sorts every item into a list matching the given month and year
     * and a list of the rest, groups both by day, and posts a scroll to the selected month once
     * the list has laid out. Example: month "Mar" and year "2024" match an item dated 05 March
     * 2024.
     */
    public final void showDaysForMonth(String month, String year) {
        clearAdapterSelection(daysAdapter);
        clearAdapterSelection(yearsAdapter);
        clearAdapterSelection(sHomeAdapter);

        // Only the Days tab keeps the selection background; resource 0 removes it from the other
        // three.
        tvDays.setBackgroundResource(R.drawable.tab_selection);
        tvAll.setBackgroundResource(0);
        tvMonths.setBackgroundResource(0);
        tvYears.setBackgroundResource(0);

        recyclerView.setVisibility(View.GONE);
        rv_days_photos.setVisibility(View.VISIBLE);

        // Both sides are compared in lowercase, so "Mar" and "mar" match.
        String selectedMonth = month.toLowerCase();
        ArrayList<ClubAllImage> selectedImages = new ArrayList<>();
        ArrayList<ClubAllImage> remainingImages = new ArrayList<>();

        for (ClubAllImage media : ClubUtil.syncedMediaList) {
            String dateToCheck = media.path;
            Log.e("TAG@@@", "Date to check: " + dateToCheck);

            // Items with a null path are dropped from both lists and so never appear in the day
            // view.
            if (dateToCheck != null) {
                String imageMonth = getMonthName(dateToCheck).toLowerCase();
                String imageYear = getYear(dateToCheck);

                Log.e("TAG@@@", "Selected Month: " + selectedMonth + ", Image Month: " + imageMonth);
                Log.e("TAG@@@", "Selected Year: " + year + ", Image Year: " + imageYear);

                if (imageMonth.equals(selectedMonth) && imageYear.equals(year)) {
                    selectedImages.add(media);
                } else {
                    remainingImages.add(media);
                }
            }
        }

        Log.e("TAG@@@", "Selected images: " + selectedImages.size());
        Log.e("TAG@@@", "Remaining images: " + remainingImages.size());

        // groupByDays orders the groups by date, so putting the selected items first only changes
        // the order of items inside each day group and in the flat list given to the adapter.
        ArrayList<ClubAllImage> combinedMediaList = new ArrayList<>();
        combinedMediaList.addAll(selectedImages);
        combinedMediaList.addAll(remainingImages);

        ArrayList<Object> groupedMediaList = groupByDays(combinedMediaList);

        Log.e("TAG@@@", "Combined media groups size: " + groupedMediaList.size());

        LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity());
        rv_days_photos.setLayoutManager(layoutManager);

        if (!groupedMediaList.isEmpty()) {
            try {
                // The adapter receives the grouped rows and the flat combined list, plus the
                // shared selection and header maps.
                daysAdapter = new DaysGroupAdapter(requireActivity(), (ArrayList) groupedMediaList, combinedMediaList, selectionMap, dateSelectionMap, new ClubPhotoGridListener(this, groupedMediaList, 4), new ClubFragmentCallbacks(this, 8), new ClubFragmentCallbacks(this, 9), headerExpandedMap);
                rv_days_photos.setAdapter(daysAdapter);

                // post defers the scroll until after the recycler's pending layout, so the target
                // rows exist when ScrollToDateTask runs.
                rv_days_photos.post(new ScrollToDateTask(this, selectedImages, groupedMediaList, selectedMonth, year));
            } catch (Exception e) {
                TextHelper.logError(e, new StringBuilder("Exception: "), "TAG@@@");
            }
        } else {
            Log.e("TAG@@@", "No images found for the selected month and year");
        }
    }

    /**
     * Groups images by their parsed date and returns one ClubMediaGroup per date, ordered by
     * DateComparator2. Parsing and then formatting normalises the key, so "5 March 2024" and "05
     * March 2024" land in the same group. Unparseable dates are logged and left out.
     */
    public static ArrayList groupByDays(List<ClubAllImage> imageList) {
        Map<String, List<ClubAllImage>> groupedMedia = new HashMap<>();
        ArrayList<ClubMediaGroup> result = new ArrayList<>();

        Locale locale = ClubGalleryApplication.localeFromLanguage(SharedPref.Companion.getInstance().getSelectedLanguage());
        SimpleDateFormat outputFormat = new SimpleDateFormat("dd MMMM yyyy", locale);
        DateFormat inputFormat = new SimpleDateFormat("dd MMMM yyyy", locale);

        for (ClubAllImage image : imageList) {
            String dateString = image.path;

            Log.e("TAG", "Grouped Media:dateString.... " + dateString);
            try {
                // Both formats use the selected language locale, so month names must be written in
                // that language to parse.
                Date date = inputFormat.parse(dateString);
                String formattedDate = outputFormat.format(date);

                if (!groupedMedia.containsKey(formattedDate)) {
                    groupedMedia.put(formattedDate, new ArrayList<>());
                }

                groupedMedia.get(formattedDate).add(image);
            } catch (ParseException e) {
                Log.e("TAG@@@", "Date parsing error: " + e.getMessage());
            }
        }

        ArrayList<String> sortedDates = new ArrayList<>(groupedMedia.keySet());
        // HashMap keys come out in no fixed order, so this sort alone decides the order of the
        // groups.
        Collections.sort(sortedDates, new DateComparator2(outputFormat, 5));

        for (String date : sortedDates) {
            ClubMediaGroup group = new ClubMediaGroup(date, date);
            group.items = groupedMedia.get(date);
            result.add(group);
        }

        // Each group uses the date string as both constructor arguments, and its items keep the
        // input order.
        return new ArrayList<>(result);
    }

    /**
     * Builds one ClubMediaGroup per year, current year first and the rest newest first, and shows
     * them in a vertical list. Items whose date does not parse are logged and skipped.
     */
    public final void setupYearView() {
        List<ClubAllImage> filteredData = ClubUtil.syncedMediaList;
        List<Object> tvYears = new ArrayList<>();


        HashMap<Integer, List<ClubAllImage>> yearMap = new HashMap<>();

        Locale locale = ClubGalleryApplication.localeFromLanguage(SharedPref.Companion.getInstance().getSelectedLanguage());
        SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy", locale);
        SimpleDateFormat inputFormat = new SimpleDateFormat("dd MMMM yyyy", locale);

        // Compared against years parsed from each item's path; grouping by int avoids any string
        // padding questions.
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);

        for (ClubAllImage image : filteredData) {
            String dateString = image.path;
            try {
                Date date = inputFormat.parse(dateString);
                // The year is formatted and then parsed back to int to serve as the map key.
                int year = Integer.parseInt(yearFormat.format(date));

                yearMap.putIfAbsent(year, new ArrayList<>());
                yearMap.get(year).add(image);
            } catch (ParseException e) {
                Log.e("TAG@@@", "Date parsing error: " + e.getMessage());
            }
        }


        // The current year's items are sorted with DateComparator3(0), while every other year
        // below uses DateComparator3(1).
        if (yearMap.containsKey(currentYear)) {
            List<ClubAllImage> mediaForCurrentYear = yearMap.get(currentYear);
            ArrayList<ClubAllImage> currentYearList = new ArrayList<>(mediaForCurrentYear);
            Collections.sort(currentYearList, new DateComparator3(0));

            String currentYearStr = String.valueOf(currentYear);
            ClubMediaGroup currentYearEntry = new ClubMediaGroup(currentYearStr, currentYearStr);
            currentYearEntry.items = currentYearList;
            tvYears.add(currentYearEntry);
        }

        // Integer keys sorted in reverse give the newest year first.
        ArrayList<Integer> yearsList = new ArrayList<>(yearMap.keySet());
        Collections.sort(yearsList, Collections.reverseOrder());

        for (int year : yearsList) {
            if (year != currentYear) {
                List<ClubAllImage> mediaForYear = yearMap.get(year);
                ArrayList<ClubAllImage> sortedYearList = new ArrayList<>(mediaForYear);
                Collections.sort(sortedYearList, new DateComparator3(1));

                String yearStr = String.valueOf(year);
                ClubMediaGroup yearEntry = new ClubMediaGroup(yearStr, yearStr);
                yearEntry.items = sortedYearList;
                tvYears.add(yearEntry);
            }
        }

        final ArrayList<Object> sortedTvMonths = new ArrayList<>(tvYears);
        Log.e("TAG@@@", "tvMonths : " + sortedTvMonths.size());


        // A plain vertical list replaces any grid here, so span lookups play no part in the year
        // view.
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity());
        recyclerView.setLayoutManager(layoutManager);

        if (!filteredData.isEmpty()) {

            try {
                yearsAdapter = new YearsGroupAdapter(requireActivity(), sortedTvMonths, (ArrayList<ClubAllImage>) filteredData, selectionMap, dateSelectionMap, new ClubPhotoGridListener(this, sortedTvMonths, 1), new ClubFragmentCallbacks(this, 2), new ClubFragmentCallbacks(this, 3), headerExpandedMap);
                recyclerView.setAdapter(yearsAdapter);
                recyclerView.addOnScrollListener(new ScrollTopVisibilityTracker(this));
                ivScrollTop.setOnClickListener(new ClubToolbarClickListener(this, 10));
                // A pending scroll matches pendingPath against item names in the adapter's images
                // list and then clears isLoading, so the scroll is replayed at most once.
                if (ClubUtil.isLoading) {
                    if (!ClubUtil.pendingPath.isEmpty()) {
                        for (int i = 0; i < yearsAdapter.images.size(); i++) {
                            if (ClubUtil.pendingPath.equals(yearsAdapter.images.get(i).name)) {
                                new Handler().postDelayed(new ViewAllScrollRunnable(this, i, 3), 50L);
                                break;
                            }
                        }
                    }
                    ClubUtil.isLoading = false;
                }
            } catch (Exception e) {
                TextHelper.logError(e, new StringBuilder("Exception : "), "TAG@@@");
            }
        }
    }

    /**
     * Turns a pinch into a delayed column change. Spreading (factor above 1) posts
     * ScaleColumnsRunnable with 0 and pinching (below 1) posts it with 1, each after 200 ms.
     * canScale blocks further posts until the gesture ends, so one gesture makes at most one
     * change.
     */
    public class MyOnScaleGestureListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        public static final int DEFAULT_SCALE_MODE = 0;

        @Override
        public final boolean onScale(ScaleGestureDetector detector) {
            final float scaleFactor = detector.getScaleFactor();
            if (scaleFactor != 1f) {
                ClubViewAllPhotosFragment fragment = ClubViewAllPhotosFragment.this;
                if (scaleFactor > 1f) {
                    if (fragment.canScale) {
                        fragment.canScale = false;
                        new Handler().postDelayed(new ScaleColumnsRunnable(fragment, 0), 200);
                    }
                } else if (fragment.canScale) {
                    fragment.canScale = false;
                    new Handler().postDelayed(new ScaleColumnsRunnable(fragment, 1), 200);
                }
            }
            return true;
        }

        @Override
        public final boolean onScaleBegin(ScaleGestureDetector detector) {
            return true;
        }

        @Override
        public final void onScaleEnd(ScaleGestureDetector detector) {
            ClubViewAllPhotosFragment.this.canScale = true;
        }
    }

    /**
     * For each known adapter type, clears that adapter's own selection store, refreshes it,
     * restores the app name as title and hides the close and drawer icons. A null or unknown
     * adapter leaves everything as it is.
     */
    public final void clearAdapterSelection(RecyclerView.Adapter adapter) {
        if (adapter instanceof DaysGroupAdapter) {
            DaysGroupAdapter daysAdapter = (DaysGroupAdapter) adapter;
            daysAdapter.selectionMap.clear();
            daysAdapter.notifyDataSetChanged();
            txt_title.setText(requireActivity().getResources().getString(R.string.app_name));
            ivClose.setVisibility(View.GONE);
            ivDrawerMenu.setVisibility(View.GONE);
        } else if (adapter instanceof MonthGroupAdapter) {
            MonthGroupAdapter monthAdapter = (MonthGroupAdapter) adapter;
            monthAdapter.selectionMap.clear();
            monthAdapter.notifyDataSetChanged();
            txt_title.setText(requireActivity().getResources().getString(R.string.app_name));
            ivClose.setVisibility(View.GONE);
            ivDrawerMenu.setVisibility(View.GONE);
        } else if (adapter instanceof ClubHomeListAdapter) {
            ClubHomeListAdapter sortedImageAdapter = (ClubHomeListAdapter) adapter;
            sortedImageAdapter.selectionMap.clear();
            sortedImageAdapter.notifyDataSetChanged();
            txt_title.setText(requireActivity().getResources().getString(R.string.app_name));
            ivClose.setVisibility(View.GONE);
            ivDrawerMenu.setVisibility(View.GONE);
        } else if (adapter instanceof YearsGroupAdapter) {
            YearsGroupAdapter yearsGroupAdapter = (YearsGroupAdapter) adapter;
            yearsGroupAdapter.selectionState.clear();
            yearsGroupAdapter.notifyDataSetChanged();
            txt_title.setText(requireActivity().getResources().getString(R.string.app_name));
            ivClose.setVisibility(View.GONE);
            ivDrawerMenu.setVisibility(View.GONE);
        }
    }

    /**
     * The steps run in order inside one try block. An adapter that is still null is skipped, and
     * the remaining steps still run. The shared maps are cleared
     * first so that part always happens.
     */
    public final void resetAdapters() {
        try {
            dateSelectionMap.clear();
            selectionMap.clear();
            ivDrawerMenu.setVisibility(View.GONE);
            ivClose.setVisibility(View.GONE);

            txt_title.setText(requireActivity().getResources().getString(R.string.app_name));
            // Clears the selection-mode flags on every adapter that exists.
            if (sHomeAdapter != null) {
                sHomeAdapter.anySelected = false;
                sHomeAdapter.hasSelection = false;
            }
            if (daysAdapter != null) {
                daysAdapter.hasSelection = false;
            }
            if (monthAdapter != null) {
                monthAdapter.anySelected = false;
            }
            if (yearsAdapter != null) {
                yearsAdapter.hasSelection = false;
            }
            // Each adapter is given the whole shared list again. The casts require syncedMediaList
            // to be an ArrayList; any other List type would throw, and the catch below logs it.
            if (sHomeAdapter != null) {
                sHomeAdapter.setItems((ArrayList<ClubAllImage>) ClubUtil.syncedMediaList);
            }
            if (daysAdapter != null) {
                daysAdapter.setImages((ArrayList<ClubAllImage>) ClubUtil.syncedMediaList);
            }
            if (monthAdapter != null) {
                monthAdapter.updateList((ArrayList<ClubAllImage>) ClubUtil.syncedMediaList);
            }
            if (yearsAdapter != null) {
                yearsAdapter.updateImages((ArrayList<ClubAllImage>) ClubUtil.syncedMediaList);
            }

            // Without a live activity the action bar is not touched; everything above has already
            // run by then.
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        } catch (Exception e) {
            TextHelper.logError(e, new StringBuilder("Exception : "), "TAG@@@");
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
        }
    }

    /**
     * Rebuilds the flat grid from scratch: a new GridLayoutManager with sColumnCount spans, a
     * fresh view pool and a larger view cache. It then sorts the shared list in place, builds a
     * new static home adapter over a copy of its entries, and replays any pending scroll after 50
     * ms.
     */
    public final void setupGridLayout() {
        Log.e("TAG", "onStart:GridLayoutManager");
        // Reads a static view of ClubHomeGallery, so that activity must have set it before this
        // runs.
        ClubHomeGallery.permissionLayout.setVisibility(View.GONE);
        gridLayoutManager = new GridLayoutManager(getContext(), sColumnCount);
        gridLayoutManager.setSpanSizeLookup(new HomeSpanSizeLookup(this));  // Set the custom SpanSizeLookup
        recyclerView.setLayoutManager(gridLayoutManager);

        // A new pool per rebuild keeps views from an earlier span count from being reused in the
        // new grid.
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(30);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(RecyclerView.DRAWING_CACHE_QUALITY_HIGH);
        // Cap the scrap heap for view type 1 at 30 views
        recyclerView.getRecycledViewPool().setMaxRecycledViews(1, 30);
        List<ClubAllImage> filteredData = ClubUtil.syncedMediaList;
        Log.e("TAG", "setGridLayoutManager: " + filteredData.size());

        if (!filteredData.isEmpty()) {
            try {
                requireActivity().getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
                String userLocale = SharedPref.Companion.getInstance().getSelectedLanguage();
                Locale locale = ClubGalleryApplication.localeFromLanguage(userLocale);
                SimpleDateFormat outputFormat = new SimpleDateFormat("dd MMMM yyyy", locale);

                ArrayList<Object> groupedMediaList = new ArrayList<>();

                // sortByDate reorders ClubUtil.syncedMediaList itself, so the new order is visible
                // to every other view that reads the shared list.
                sortByDate(sSortOrder, filteredData);
                groupedMediaList.addAll(filteredData);

                // The adapter gets its own list of the sorted entries, so later changes to the
                // shared list do not reach it until the next rebuild.
                sHomeAdapter = new ClubHomeListAdapter(requireActivity(), groupedMediaList, selectionMap, dateSelectionMap, new ClubFragmentCallbacks(this, 4), new ClubPhotoGridListener(this, groupedMediaList, 2), new ClubFragmentCallbacks(this, 5), headerExpandedMap);
                recyclerView.setAdapter(sHomeAdapter);

                // Removing the old listener first prevents listeners from piling up across
                // rebuilds.
                if (loadMoreScrollListener != null) {
                    recyclerView.removeOnScrollListener(loadMoreScrollListener);
                }
                loadMoreScrollListener = new LoadMoreScrollListener(this);
                recyclerView.addOnScrollListener(loadMoreScrollListener);
                ivScrollTop.setOnClickListener(new ClubToolbarClickListener(this, 11));

                // pendingPath is matched by item name; the first match is scrolled to on the main
                // looper, and isLoading is cleared afterwards in every case.
                if (ClubUtil.isLoading) {
                    if (!ClubUtil.pendingPath.isEmpty()) {
                        for (int i = 0; i < sHomeAdapter.items.size(); i++) {
                            if (ClubUtil.pendingPath.equals(sHomeAdapter.items.get(i).name)) {
                                new Handler(Looper.getMainLooper()).postDelayed(new ViewAllScrollRunnable(this, i, 4), 50L);
                                break;
                            }
                        }
                    }
                    ClubUtil.isLoading = false;
                }
            } catch (Exception e) {
                TextHelper.logError(e, new StringBuilder("Exception in setGridLayoutManager: "), "TAG@@@");
            }
        }
    }


    /**
     * Sorts the list in place: items with a date that parses are sorted by ImageDateComparator
     * using the order string, and the rest follow in their original order. Example: [A "Unknown
     * Date", B "01 May 2024", C null] becomes [B, A, C].
     */
    public static void sortByDate(String order, List<ClubAllImage> allImages) {
        Locale locale = Locale.getDefault();
        DateFormat dateFormat = new SimpleDateFormat("dd MMMM yyyy", locale);
        ArrayList<ClubAllImage> datedItems = new ArrayList<>();
        ArrayList<ClubAllImage> undatedItems = new ArrayList<>();
        Map<ClubAllImage, Date> dateMap = new HashMap<>();

        for (ClubAllImage image : allImages) {
            String dateString = image.path;
            // A null path, the literal "Unknown Date" and any string that fails to parse all go to
            // the undated tail.
            if (dateString == null || dateString.equals("Unknown Date")) {
                undatedItems.add(image);
            } else {
                try {
                    Date date = dateFormat.parse(dateString);
                    dateMap.put(image, date);
                    datedItems.add(image);
                } catch (ParseException e) {
                    undatedItems.add(image);
                }
            }
        }

        // Collections.sort is stable, so items with equal dates keep their input order.
        Collections.sort(datedItems, new ImageDateComparator(order, dateMap));

        // The caller's list is cleared and refilled, so callers holding a reference to it see the
        // new order.
        allImages.clear();
        allImages.addAll(datedItems);
        allImages.addAll(undatedItems);
    }

    /**
     * Runs once driveClient connects. If any item is selected, it shows a spinner and starts one
     * ClubFinderCreateFolder task per selected list entry, passing the item's name in a
     * TaggedCallback.
     */
    @Override
    public final void onConnected(Bundle connectionHint) {
        final ProgressDialog progressDialog = new ProgressDialog(getContext());
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("upload start");
        // The check is on selectedItems, while the loop below selects entries through
        // selectionMap.
        if (!selectedItems.isEmpty()) {
            progressDialog.show();
            int size = ClubUtil.syncedMediaList.size();
            for (int position = 0; position < size; position++) {
                // Uses the same selected test as the rest of the class: the name's key is present
                // and its value is Boolean.TRUE.
                if (selectionMap.containsKey(ClubUtil.syncedMediaList.get(position).name) && Boolean.TRUE.equals(selectionMap.get(ClubUtil.syncedMediaList.get(position).name))) {
                    String name = ClubUtil.syncedMediaList.get(position).name;
                    new ClubFinderCreateFolder(driveClient, new TaggedCallback(15, this, name)).execute();
                }
            }
        } else {
            Toast.makeText(getContext(), getResources().getString(R.string.please_select_img), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onConnectionSuspended(int cause) {
    }

    /**
     * EventBus calls this on the main thread; the path and flag are kept in static fields of
     * ClubViewAlbumActivity rather than in this fragment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImageSaved(ImageSavedEvent event) {
        ClubViewAlbumActivity.savedImagePath = event.path;
        ClubViewAlbumActivity.hasNewImage = true;
        Log.d("ImageSaved", "New image saved at: " + ClubViewAlbumActivity.savedImagePath);
    }

    /**
     * Stops the day-data executor and undoes the EventBus registration made in onCreateView; the
     * isRegistered check makes this safe to reach when registration never happened.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        executor.shutdown();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * setHasOptionsMenu(true) makes the fragment receive options-menu callbacks from its host.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_club_photo, container, false);
        ButterKnife.bind(this, rootView);

        Log.e("TAG", "getDefault:EventBus..all. " + EventBus.getDefault().isRegistered(this));
        // onCreateView can run again for the same fragment instance when its view is recreated,
        // and EventBus rejects registering a subscriber twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        scaleDetector = new ScaleGestureDetector(requireActivity(), new MyOnScaleGestureListener());
        try {
            // isPaused is true only when a username is stored; any exception while reading it
            // leaves it false.
            if (ClubPrefFavourite.getUsername(requireActivity()).isEmpty()) {
                ClubUtil.isPaused = false;
            } else {
                ClubUtil.isPaused = true;
            }
        } catch (Exception e) {
            ClubUtil.isPaused = false;
        }
        // This block runs only when a username is stored and a client was built; without internet
        // access it only shows a toast.
        if (initDriveClient()) {
            try {
                if (getActivity() != null && !getActivity().isFinishing() && ClubUtil.isInternetAvailable(getActivity())) {
                    if (!initDriveClient()) {
                        // Request code 121 is handled in onActivityResult, which stores the chosen
                        // account name and connects a rebuilt client.
                        startActivityForResult(AccountPicker.newChooseAccountIntent(null, null, new String[]{"com.google"}, true, null, null, null, null), 121);
                    } else {
                        Log.e("------------- ", "failed signIn ");
                    }
                } else {
                    Toast.makeText(getContext(), getResources().getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                TextHelper.logError(e, new StringBuilder("Exception : "), "TAG@@@");
            }
        }

        try {
            // A stored count of 0 means nothing has been saved yet, so the current default is
            // written; otherwise the stored count replaces sColumnCount.
            int columnCount = ClubPrefFavourite.getSpanCount(requireContext());
            if (columnCount == 0) {
                ClubPrefFavourite.setSpanCount(sColumnCount, getContext());
            } else {
                sColumnCount = ClubPrefFavourite.getSpanCount(getContext());
            }
        } catch (NullPointerException e) {
            TextHelper.logError(e, new StringBuilder("NullPointerException : "), "TAG@@@");
        }
        try {
            // resetAdapters runs before setupGridLayout. On the first creation some adapters are
            // still null, so their steps are skipped.
            resetAdapters();

            // A null result throws when read and is caught below, leaving sSortOrder as it was.
            // Only a stored "action_radio_asc" sets ascending order here; nothing in this method
            // sets it back to "desc".
            String[] getsortingtype = ((ClubHomeGallery) requireActivity()).databaseHelper.getSortData("1");
            for (int t = 0; t < getsortingtype.length; t++) {
                Log.e("TAG", "getsortingtype: " + getsortingtype[t]);
            }
            if (getsortingtype[1].equals("action_radio_asc")) {
                sortAscending = true;
                sSortOrder = "asc";
            }
        } catch (Exception e) {
            TextHelper.logError(e, new StringBuilder("Exception :getMessage.... "), "TAG@@@");
        }
        Log.e("TAG", "onCreateView:loadMediaPage.... ");
        // Runs before setupGridLayout, which reads ClubUtil.syncedMediaList to build the grid.
        ClubUtil.loadMediaPage(initialViewMode);
        setupGridLayout();

        // The drag-select listener is kept in a field as well as attached, and its maxScrollSpeed
        // is set to 10.
        recyclerView.setOnTouchListener(new ViewTouchDispatcher(this, 5));
        ClubDragSelectTouchListener dragListener = new ClubDragSelectTouchListener();
        dragListener.dragSelectListener = new DragSelectListener(this);
        dragListener.maxScrollSpeed = 10;

        dragSelectListener = dragListener;

        recyclerView.addOnItemTouchListener(dragSelectListener);

        // Each toolbar icon and tab gets its own ClubToolbarClickListener tag, which chooses the
        // action.
        ivClose.setOnClickListener(new ClubToolbarClickListener(this, 0));

        ivMore.setOnClickListener(new ClubToolbarClickListener(this, 1));

        rvFilteredData.setVisibility(View.GONE);
        searchResults = new ArrayList<ClubAllImage>();

        ivSearch.setOnClickListener(new ClubToolbarClickListener(this, 2));

        ivback.setOnClickListener(new ClubToolbarClickListener(this, 3));

        ivCamera.setOnClickListener(new ClubToolbarClickListener(this, 4));

        tvAll.setOnClickListener(new ClubToolbarClickListener(this, 5));

        tvDays.setOnClickListener(new ClubToolbarClickListener(this, 6));

        tvMonths.setOnClickListener(new ClubToolbarClickListener(this, 7));

        tvYears.setOnClickListener(new ClubToolbarClickListener(this, 8));
        // registerForActivityResult must be called before the fragment reaches STARTED;
        // onCreateView runs before that, so the call is accepted here.
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new TaggedDispatcher(5));
        return rootView;
    }

    /**
     * Replays a pending scroll unless the last load set ClubUtil.hasError, in which case the error
     * flag is simply cleared. Because onStart runs before onResume, the restoreScroll flag set
     * here is only used by the next onStart.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (ClubUtil.hasError) {
            ClubUtil.hasError = false;
        } else {

            // The home adapter must exist for a match; isLoading is cleared afterwards even when
            // no row matched.
            if (ClubUtil.isLoading) {
                if (!ClubUtil.pendingPath.isEmpty()) {
                    try {
                        if (sHomeAdapter != null) {
                            for (int i = 0; i < sHomeAdapter.items.size(); i++) {
                                if (ClubUtil.pendingPath.equals(sHomeAdapter.items.get(i).name)) {
                                    restoreScroll = true;
                                    scrollPosition = i;
                                    new Handler().postDelayed(new ViewAllScrollRunnable(this, i, 0), 50L);
                                    break;
                                }
                            }
                        }
                    } catch (NullPointerException e) {
                        TextHelper.logError(e, new StringBuilder("positionRcv NullPointerException : "), "TAG@@@");
                    }
                }
                ClubUtil.isLoading = false;
            }
        }
        // The refresh is scheduled on every resume while needsRefresh stays true, whatever the
        // error state.
        if (needsRefresh) {
            delayHandler.postDelayed(new FragmentRefreshRunnable(this, 2), 600L);
        }

    }

    /**
     * After a recorded restore, the load runs on the UI thread through the recycler's queue;
     * otherwise it runs on a new background thread.
     */
    @Override
    public final void onStart() {
        super.onStart();
        if (restoreScroll) {
            recyclerView.post(new ViewAllLoadRunnable(this, 0));
            restoreScroll = false;
            return;
        }

        new Thread(new ViewAllLoadRunnable(this, 1)).start();
    }

    /**
     * Removes every selected item, and every item named in deletePaths, from the shared list,
     * refreshes all views, resets selection state, and restores the earlier scroll position on a
     * background thread.
     */
    public final void deleteSelectedImages() {
        List<Integer> indicesToRemove = new ArrayList<>();
        int currentPosition = 0;
        // GridLayoutManager extends LinearLayoutManager, so the grid also reports its first
        // visible row here; any other layout manager leaves position 0.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            currentPosition = layoutManager.findFirstVisibleItemPosition();
        }
        // Collects matching indices from the end, so the list comes out descending.
        for (int i = ClubUtil.syncedMediaList.size() - 1; i >= 0; i--) {
            String name = ClubUtil.syncedMediaList.get(i).name;
            if (selectionMap.containsKey(name) && Boolean.TRUE.equals(selectionMap.get(name))) {
                indicesToRemove.add(i);
            }
        }

        // Sorted ascending and then walked backwards, so the highest index is removed first and
        // earlier indices stay valid. Example: [7, 3] becomes [3, 7]; 7 is removed, then 3.
        Collections.sort(indicesToRemove);
        for (int i = indicesToRemove.size() - 1; i >= 0; i--) {
            int index = indicesToRemove.get(i);
            if (index >= 0 && index < ClubUtil.syncedMediaList.size()) {
                ClubUtil.syncedMediaList.remove(index);
                if (sHomeAdapter != null) {
                    sHomeAdapter.notifyItemRemoved(index);
                }
            }
        }
        // A second pass removes any remaining entries whose name is in deletePaths, again walking
        // backwards so indices stay valid.
        if (!deletePaths.isEmpty()) {
            for (int i = ClubUtil.syncedMediaList.size() - 1; i >= 0; i--) {
                if (deletePaths.contains(ClubUtil.syncedMediaList.get(i).name)) {
                    ClubUtil.syncedMediaList.remove(i);
                    if (sHomeAdapter != null) {
                        sHomeAdapter.notifyItemRemoved(i);
                    }
                }
            }
        }

        // The grouped adapters are refreshed as a whole, since item removal is only reported per
        // index to the home adapter.
        if (daysAdapter != null) {
            daysAdapter.notifyDataSetChanged();
        }
        if (monthAdapter != null) {
            monthAdapter.notifyDataSetChanged();
        }
        if (yearsAdapter != null) {
            yearsAdapter.notifyDataSetChanged();
        }

        // Clearing here and again in resetAdapters leaves no selection behind even if the reset
        // fails part way.
        selectionMap.clear();
        resetAdapters();
        Toast.makeText(getContext(), getResources().getString(R.string.delete_successfully), Toast.LENGTH_SHORT).show();
        // The saved position is handed to ViewAllScrollRunnable on a new thread.
        new Thread(new ViewAllScrollRunnable(this, currentPosition, 1)).start();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Counts entries of the given list whose name is selected and shows the count as the title.
     */
    public final void updateSelectedCount(ArrayList<ClubAllImage> filteredList) {
        int selectedCount = 0;
        for (int u = 0; u < filteredList.size(); u++) {
            if (selectionMap.containsKey(filteredList.get(u).name) && Boolean.TRUE.equals(selectionMap.get(filteredList.get(u).name))) {
                selectedCount++;
            }
        }
        txt_title.setText("" + selectedCount);
    }

    /**
     * Two separate chains: the first handles codes 103 and 101, and the second handles 102, 121
     * and 212, so one result goes through at most one branch of each chain.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 103 with RESULT_OK removes the selected items from the list.
        if (requestCode == 103) {
            if (resultCode == Activity.RESULT_OK) {
                deleteSelectedImages();
            }
        } else if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            // For each collected name that exists as a file, the file is deleted, matching list
            // entries are removed from the end backwards, and a toast is shown for each file.
            for (String path : deletePaths) {
                File file = new File(path);
                if (file.exists()) {
                    file.delete();
                    for (int i = ClubUtil.syncedMediaList.size() - 1; i >= 0; i--) {
                        if (path.equals(ClubUtil.syncedMediaList.get(i).name)) {
                            ClubUtil.syncedMediaList.remove(i);
                            sHomeAdapter.notifyItemRemoved(i);
                        }
                    }
                    Toast.makeText(getActivity(), getResources().getString(R.string.folder_deleted_successfully), Toast.LENGTH_SHORT).show();
                }
            }
        }
        // Code 102 only resets selection and adapters, whatever the result code.
        if (requestCode == 102) {
            resetAdapters();
        } else if (requestCode == 121) {
            // The chosen account is stored under "authAccount" before the client is rebuilt,
            // because initDriveClient reads the stored username.
            if (data != null && data.getStringExtra("authAccount") != null) {
                try {
                    ClubPrefFavourite.setUsername(requireActivity(), data.getStringExtra("authAccount"));
                } catch (Exception e2) {
                    TextHelper.logError(e2, new StringBuilder("Exception : "), "TAG@@@");
                }
            }
            if (initDriveClient()) {
                GoogleApiClient googleApiClient = driveClient;
                if (googleApiClient != null) {
                    googleApiClient.connect();
                }
            }
        } else if (requestCode == 212 && resultCode == Activity.RESULT_OK && driveClient != null) {
            // Code 212 reconnects only on RESULT_OK and only when a client already exists.
            driveClient.connect();
        }
    }

    /**
     * Queues ViewAllLoadRunnable with tag 3 on the single-thread executor, so repeated calls run
     * in order.
     */
    public final void setupDaysData() {
        List<ClubAllImage> filteredData = ClubUtil.syncedMediaList;
        Log.e("TAG", "setDataForDays: " + filteredData.size());

        if (filteredData != null && !filteredData.isEmpty()) {
            ViewAllLoadRunnable populateFilteredList = new ViewAllLoadRunnable(this, 3);
            executor.execute(populateFilteredList);
        }
    }

    /**
     * Builds, but does not connect, a new GoogleApiClient for the Drive API with file and
     * app-folder scopes under the stored account. It returns true only when a client was built; a
     * missing or finishing activity, a missing or empty username, or any exception gives false.
     */
    public final boolean initDriveClient() {
        try {
            if (getActivity() != null && !getActivity().isFinishing()) {
                final String getUserName = ClubPrefFavourite.getUsername(getActivity());
                if (getUserName == null || getUserName.isEmpty()) {
                    return false;
                }
                // Each successful call replaces driveClient, and callers must call connect
                // themselves, as onActivityResult does.
                driveClient = new GoogleApiClient.Builder(getActivity()).addApi(Drive.API).addScope(Drive.SCOPE_FILE).addScope(Drive.SCOPE_APPFOLDER).addConnectionCallbacks(this).addOnConnectionFailedListener(new DriveConnectionFailedListener(this, 5)).setAccountName(getUserName).build();
                return true;
            }
            return false;
        } catch (Exception e) {
            TextHelper.logError(e, new StringBuilder("Exception : "), "TAG@@@");
            return false;
        }
    }

}
