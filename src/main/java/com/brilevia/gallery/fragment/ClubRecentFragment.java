/*
 * Shows the shared ClubUtil.syncedMediaList as a four-column grid through a static
 * ClubHomeListRecentAdapter, with a custom action bar whose icons switch between a normal state
 * and a selection state. Selection lives in the selectedItems map, keyed by image name with
 * Boolean values; the same map instance is handed to the adapter, so both sides read one state,
 * and exitSelectionMode or resetActionMode clear it. onCreateView builds the bar, the list, the
 * stored sort, and the touch and back handlers, in that order. onResume rebuilds the list after
 * ClubUtil.hasError, or scrolls to ClubUtil.pendingPath while ClubUtil.isLoading is set. Delete
 * results arriving in onActivityResult remove the selected entries from the shared list and
 * refresh the grid.
 */
package com.brilevia.gallery.fragment;

import Gallery.ExceptionLogger;
import Gallery.FragmentRefreshRunnable;
import Gallery.ListenerHolder;
import Gallery.ItemMatcher;
import Gallery.RecentBackPressedCallback;
import Gallery.RecentDragSelectListener;
import Gallery.RecentFragmentClickListener;
import Gallery.TextHelper;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilevia.gallery.R;
import com.brilevia.gallery.activity.ClubHomeGallery;
import com.brilevia.gallery.adapter.ClubHomeListRecentAdapter;
import com.brilevia.gallery.callback.ClubMyKeyEventListener;
import com.brilevia.gallery.methods.ClubFragmentPosition;
import com.brilevia.gallery.model.ClubAllImage;
import com.brilevia.gallery.utility.ClubDatabaseHelper;
import com.brilevia.gallery.utility.ClubDragSelectTouchListener;
import com.brilevia.gallery.utility.ClubUtil;
import com.google.android.material.appbar.AppBarLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class ClubRecentFragment extends Fragment implements ClubMyKeyEventListener {

    /**
     * Static, so it always holds the adapter built by the latest setupRecyclerView call, whichever
     * instance made it; the null checks in onOptionsItemSelected and onResume read this shared
     * value.
     */
    public static ClubHomeListRecentAdapter recentAdapter;
    /**
     * Runs the delayed FragmentRefreshRunnable that onResume posts while pendingScroll is set.
     */
    public final Handler handler = new Handler();
    @BindView(R.id.rvRecentList)
    RecyclerView rvRecentList;
    @BindView(R.id.layout_container)
    FrameLayout layout_container;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appbarLayout)
    public AppBarLayout appbarLayout;
    public TextView titleText;
    /**
     * Raw list of file path strings; onActivityResult casts each element to String and iterates it
     * without a null check, so it must be filled before a delete result arrives.
     */
    public ArrayList selectedPaths;
    public String pendingPath;
    public ClubDatabaseHelper databaseHelper;
    public View rootView;
    public ClubDragSelectTouchListener dragSelectListener;
    public AppCompatImageView backIcon, favoriteIcon, shareIcon, sortIcon, deleteIcon, optionMenuIcon;
    /**
     * Maps image name to Boolean; an entry counts as selected only when its value is TRUE, so a
     * name mapped to FALSE is present but unselected.
     */
    public final HashMap selectedItems = new HashMap();
    public final HashMap itemStates = new HashMap();
    /**
     * Handed to the adapter together with selectedItems and itemStates; resetActionMode clears it,
     * exitSelectionMode does not.
     */
    public final HashMap selectionStates = new HashMap();
    public int selectedPosition = 0;
    /**
     * Set to true in onCreateView when the stored sort is "action_radio_asc".
     */
    public boolean sortAscending = false;
    /**
     * While true, every onResume posts a FragmentRefreshRunnable 600 ms later on the handler
     * above.
     */
    public boolean pendingScroll = false;

    public ClubRecentFragment() {
        setHasOptionsMenu(true);
    }

    /**
     * Leaves selection mode by dropping every selection, telling the adapter to redraw without
     * selection marks, and restoring the sort icon, back indicator and app-name title. Unlike
     * resetActionMode it keeps selectionStates, does not check whether the activity is finishing,
     * and lets exceptions propagate.
     */
    public final void exitSelectionMode() {
        selectedItems.clear();
        recentAdapter.hasSelection = false;
        recentAdapter.notifyDataSetChanged();
        sortIcon.setVisibility(View.VISIBLE);
        deleteIcon.setVisibility(View.GONE);
        shareIcon.setVisibility(View.GONE);
        favoriteIcon.setVisibility(View.GONE);
        optionMenuIcon.setVisibility(View.GONE);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_view);
        titleText.setText(getResources().getString(R.string.app_name));
    }

    /**
     * Returns the bar to its normal state like exitSelectionMode, but also clears selectionStates
     * and does not notify the adapter, so the grid only redraws through whatever the caller does
     * next, as onActivityResult does. Bar changes are skipped while the activity is missing or
     * finishing, and any exception is logged instead of thrown.
     */
    public final void resetActionMode() {

        try {
            sortIcon.setVisibility(View.VISIBLE);

            selectionStates.clear();
            selectedItems.clear();
            recentAdapter.hasSelection = false;

            // getActivity is checked before requireActivity, so a detached fragment skips the bar
            // update instead of throwing IllegalStateException.
            if (getActivity() != null && !getActivity().isFinishing()) {
                ((AppCompatActivity) requireActivity()).getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_view);

                shareIcon.setVisibility(View.GONE);
                deleteIcon.setVisibility(View.GONE);
                favoriteIcon.setVisibility(View.GONE);
                optionMenuIcon.setVisibility(View.GONE);

                titleText.setText(getResources().getString(R.string.app_name));

            }

        } catch (Exception e) {
            TextHelper.logError(e, new StringBuilder("Exception : "), "TAG@@@");
        }
    }

    /**
     * Counts entries of the given list whose name maps to TRUE in selectedItems and shows that
     * count as the title. Example: five images, two names mapped to TRUE and one to FALSE, give
     * the title "2". Elements must be ClubAllImage or the cast throws.
     */
    public final void updateSelectedCount(ArrayList allImagesList) {
        int selectedCount = 0;

        for (int i = 0; i < allImagesList.size(); i++) {
            if (selectedItems.containsKey(((ClubAllImage) allImagesList.get(i)).name) &&
                    Boolean.TRUE.equals(selectedItems.get(((ClubAllImage) allImagesList.get(i)).name))) {
                selectedCount++;
            }
        }
        titleText.setText("" + selectedCount);
    }


    /**
     * Rebuilds the grid from scratch: a new adapter over ClubUtil.syncedMediaList replaces the
     * static one but reuses the fragment's three state maps, and the home activity's permission
     * layout is hidden. Needs an attached fragment, since requireActivity throws otherwise.
     */
    public final void setupRecyclerView() {

        ClubHomeGallery.permissionLayout.setVisibility(View.GONE);
        rvRecentList.setLayoutManager(new GridLayoutManager(requireActivity(), 4));

        List syncedMediaList = ClubUtil.syncedMediaList;

        Log.e("TAG@@@", "Exception : " + syncedMediaList.size());

        // The list is cast to ArrayList, so syncedMediaList must be an ArrayList instance; each
        // ListenerHolder wraps this fragment for one of the adapter's callbacks.
        recentAdapter = new ClubHomeListRecentAdapter(requireActivity(), (ArrayList) syncedMediaList, selectedItems, selectionStates,
                new ListenerHolder(this),
                new ListenerHolder(this),
                new ListenerHolder(this), itemStates);

        rvRecentList.setAdapter(recentAdapter);
        recentAdapter.notifyDataSetChanged();

        // While a load is flagged, the first image whose name equals ClubUtil.pendingPath gets a
        // scroll posted 50 ms after the new adapter is set; the flag is cleared whether or not a
        // match was found. pendingPath must not be null here.
        if (ClubUtil.isLoading) {
            if (!ClubUtil.pendingPath.isEmpty()) {
                for (int i = 0; i < recentAdapter.images.size(); i++) {
                    if (ClubUtil.pendingPath.equals(recentAdapter.images.get(i).name)) {
                        Handler handler = new Handler();

                        handler.postDelayed(new RecentScrollRunnable(ClubRecentFragment.this, i, 1), 50);
                        break;
                    }
                }
            }
            ClubUtil.isLoading = false;
        }
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Request 103 with RESULT_OK, handled only on versions above Q (API 29), removes the
        // selected entries from the shared list.
        if (requestCode == 103 && resultCode == Activity.RESULT_OK && Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {

            ArrayList<Integer> indicesToRemove = new ArrayList<>();

            // Indices are gathered from the end down, so removing them in that order never shifts
            // an index still waiting; selected positions 1 and 3 are removed as 3, then 1.
            for (int i = ClubUtil.syncedMediaList.size() - 1; i >= 0; i--) {
                if (selectedItems.containsKey(ClubUtil.syncedMediaList.get(i).name) &&
                        (Boolean) selectedItems.get(ClubUtil.syncedMediaList.get(i).name)) {
                    indicesToRemove.add(i);
                }
            }

            for (int index : indicesToRemove) {
                // The bounds check keeps a stale index from throwing IndexOutOfBoundsException,
                // and each removal is reported to the adapter on its own.
                if (index >= 0 && index < ClubUtil.syncedMediaList.size()) {
                    ClubUtil.syncedMediaList.remove(index);
                    recentAdapter.notifyItemRemoved(index);
                }
            }

            // Selection is cleared before the path pass, which removes any further list entries
            // that an ItemMatcher built from each path in selectedPaths accepts.
            selectedItems.clear();

            for (int i = 0; i < selectedPaths.size(); i++) {
                String path = (String) selectedPaths.get(i);
                ClubUtil.syncedMediaList.removeIf(new ItemMatcher(path, 2));
            }

            // resetActionMode does not redraw, so the full notifyDataSetChanged after it brings
            // the grid in line with the trimmed list.
            resetActionMode();
            recentAdapter.notifyDataSetChanged();

            Toast.makeText(requireActivity(), getResources().getString(R.string.delete_successfully), Toast.LENGTH_SHORT).show();

        } else if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            for (int i = 0; i < selectedPaths.size(); i++) {
                File file = new File((String) selectedPaths.get(i));
                if (file.exists() && file.delete()) {

                    ClubUtil.syncedMediaList.removeIf(new ItemMatcher((String) selectedPaths.get(i), 2));
                    recentAdapter.notifyDataSetChanged();

                    Toast.makeText(requireActivity(), getResources().getString(R.string.folder_deleted_successfully), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.rootView = layoutInflater.inflate(R.layout.activity_club_recent, viewGroup, false);
        // Fills the four @BindView fields through ClubRecentFragment_ViewBinding; the toolbar is
        // used right after, so this must come first.
        ButterKnife.bind(this, this.rootView);

        // Any failure while setting up the bar is rethrown unchecked, so view creation fails
        // rather than continuing with null icons.
        try {
            AppCompatActivity activity = (AppCompatActivity) getActivity();
            if (activity != null) {
                activity.setSupportActionBar(toolbar);
            }
            Objects.requireNonNull(((AppCompatActivity) requireActivity()).getSupportActionBar()).setDisplayShowCustomEnabled(true);
            Objects.requireNonNull(((AppCompatActivity) requireActivity()).getSupportActionBar()).setDisplayShowTitleEnabled(false);
            Objects.requireNonNull(((AppCompatActivity) requireActivity()).getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
            Objects.requireNonNull(((AppCompatActivity) requireActivity()).getSupportActionBar()).setHomeAsUpIndicator(R.drawable.ic_back_view);

            // The icons come from this separate custom layout, not the fragment view, and every
            // later use of them depends on these assignments.
            View inflate = LayoutInflater.from(requireActivity()).inflate(R.layout.custom_club_actionbar, null);

            titleText = inflate.findViewById(R.id.txt_title_acc);
            deleteIcon = inflate.findViewById(R.id.folder_delete);
            favoriteIcon = inflate.findViewById(R.id.action_fav);
            shareIcon = inflate.findViewById(R.id.allphotos_share);
            optionMenuIcon = inflate.findViewById(R.id.img_option_menu);
            backIcon = inflate.findViewById(R.id.action_back);
            sortIcon = inflate.findViewById(R.id.action_sort);


            ((AppCompatActivity) requireActivity()).getSupportActionBar().setCustomView(inflate);

            // Each icon gets its own RecentFragmentClickListener carrying a distinct integer, 0 to
            // 5 across the six listeners set in this method.
            backIcon.setOnClickListener(new RecentFragmentClickListener(this, 0));

            sortIcon.setOnClickListener(new RecentFragmentClickListener(this, 1));


        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        // Built before the database helper and sort read, so recentAdapter is already set when the
        // stored sort asks for a redraw.
        setupRecyclerView();

        // Set before the sort read below, which throws while no sort is stored.
        // Falls back to a new helper when the activity has none.
        this.databaseHelper = ((ClubHomeGallery) requireActivity()).databaseHelper;
        if (this.databaseHelper == null) {
            this.databaseHelper = new ClubDatabaseHelper(getActivity());
        }
        try {
            // Puts the bar in its normal state before the sort is read. sortData[1] needs at least
            // two entries; a shorter array or a missing sort ends in the catch, which only logs.
            resetActionMode();
            String[] sortData;
            sortData = this.databaseHelper.getSortData("1");
            for (int i = 0; i < sortData.length; i++) {
                Log.e("TAG", "getsortingtype:recent... " + sortData[i]);
            }
            // The ascending choice sets this fragment's flag, writes "desc" to
            // ClubViewAllPhotosFragment.sSortOrder, and redraws the grid.
            if (sortData[1].equals("action_radio_asc")) {
                this.sortAscending = true;
                ClubViewAllPhotosFragment.sSortOrder = "desc";
                RecyclerView.Adapter adapter = recentAdapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            TextHelper.logError(e, new StringBuilder("Exception : "), "TAG@@@");
        }

        // Drag selection is attached once the adapter exists, with the listener's auto-scroll
        // speed capped at 10.
        this.dragSelectListener = new ClubDragSelectTouchListener();
        this.dragSelectListener.dragSelectListener = new RecentDragSelectListener(this);
        this.dragSelectListener.maxScrollSpeed = 10;
        this.rvRecentList.addOnItemTouchListener(this.dragSelectListener);


        optionMenuIcon.setOnClickListener(new RecentFragmentClickListener(this, 2));
        shareIcon.setOnClickListener(new RecentFragmentClickListener(this, 3));
        favoriteIcon.setOnClickListener(new RecentFragmentClickListener(this, 4));
        deleteIcon.setOnClickListener(new RecentFragmentClickListener(this, 5));

        // Tied to the fragment view's lifecycle, so it is removed when the view is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new RecentBackPressedCallback(this));

        return this.rootView;
    }

    /**
     * For any menu item: in selection mode it only leaves that mode; otherwise it shows the bottom
     * navigation, checks its "more" entry and switches the activity to the albums fragment. The
     * superclass result is returned in both cases.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem option) {
        if (recentAdapter != null && recentAdapter.hasSelection) {
            exitSelectionMode();
        } else {
            ((ClubHomeGallery) requireActivity()).navView.setVisibility(View.VISIBLE);
            ((ClubHomeGallery) requireActivity()).navView.getMenu().findItem(R.id.navigation_more).setChecked(true);
            ((ClubHomeGallery) requireActivity()).showFragment(ClubFragmentPosition.VIEW_ALBUMS, null);
        }
        return super.onOptionsItemSelected(option);
    }

    @Override
    public final void onResume() {
        super.onResume();

        // A flagged error triggers a full rebuild, which also handles a pending scroll; the flag
        // is cleared first so the next resume does not rebuild again.
        if (ClubUtil.hasError) {
            ClubUtil.hasError = false;
            setupRecyclerView();
        } else {
            // Same pending-path scroll as in setupRecyclerView, guarded against a null adapter; a
            // NullPointerException from the search is logged, and isLoading is cleared either way.
            if (ClubUtil.isLoading) {
                if (!ClubUtil.pendingPath.isEmpty()) {
                    try {
                        if (recentAdapter != null) {
                            for (int i = 0; i < recentAdapter.images.size(); i++) {
                                if (ClubUtil.pendingPath.equals(recentAdapter.images.get(i).name)) {
                                    Handler handler = new Handler();



                                    handler.postDelayed(new RecentScrollRunnable(ClubRecentFragment.this, i, 0), 50);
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

        // Checked after the branch above on every resume, independent of it.
        if (this.pendingScroll) {
            this.handler.postDelayed(new FragmentRefreshRunnable(this, 1), 600);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
    }
}
