/*
 * Shows the trash entries that ClubDatabaseHelper.getTrash returns, held in the static trashItems
 * list, as a three-column grid through ClubRecycleBinAdapter, or a no-items layout when there are
 * none. Refreshes put a placeholder entry whose folder and path are the string "null" at the head
 * of the list, and ClubRecycleBinSpanSizeLookup sizes the grid cells. Selection is tracked in
 * selectionStates, keyed by each entry's thumbnail and shared with the adapter. The restore, empty
 * and trash buttons of a custom action bar get RecycleBinClickListener instances, while
 * onCreateView and the home button start RecycleBinTask work on new threads.
 */
package com.brilevia.gallery.fragment;

import Gallery.ActionCallback;
import Gallery.ClubRecycleBinSpanSizeLookup;
import Gallery.DragSelectCallback;
import Gallery.DragSelectListener2;
import Gallery.RecycleBinClickListener;
import Gallery.RecycleBinTask;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilevia.gallery.R;
import com.brilevia.gallery.activity.ClubHomeGallery;
import com.brilevia.gallery.adapter.ClubRecycleBinAdapter;
import com.brilevia.gallery.callback.ClubMyKeyEventListener;
import com.brilevia.gallery.methods.ClubFragmentPosition;
import com.brilevia.gallery.model.ClubPath;
import com.brilevia.gallery.utility.ClubDatabaseHelper;
import com.brilevia.gallery.utility.ClubDragSelectTouchListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class ClubRecycleBinFragment extends Fragment implements ClubMyKeyEventListener {


    public TextView titleText;
    public View actionBarView;
    public boolean initialized;
    /**
     * Read from the fragment arguments; together with isTrashBin it picks which background task
     * the home button starts.
     */
    public boolean isTrashBin = false;
    public boolean isTrashBinMore = false;
    @BindView(R.id.layout_no_items)
    RelativeLayout layout_no_items;
    @BindView(R.id.list_item)
    RecyclerView list_item;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Created by the first setupList call that finds items; later calls only swap its items.
     */
    public ClubRecycleBinAdapter recycleBinAdapter;
    public RelativeLayout trashLayout;
    public ClubDatabaseHelper databaseHelper;
    /**
     * Static, so every instance shares it, and the adapter receives the same list object;
     * onCreateView fills it from getTrash.
     */
    public static ArrayList<ClubPath> trashItems;
    /**
     * Absolute path of ".recycle_bin" under the app's external files directory, set on the first
     * full setupList and passed to the adapter.
     */
    public String recycleBinPath;
    /**
     * Maps thumbnail to Boolean; only TRUE values count as selected.
     */
    public final HashMap selectionStates = new HashMap();

    /**
     * Tries three ways to remove a file, stopping once it is gone: a plain delete, a delete
     * through the canonical path, then Context.deleteFile with the bare file name, which acts on
     * the app's private files directory. Only the IOException from resolving the canonical path is
     * caught and logged.
     */
    public final void deleteFileAt(String path) {
        try {
            File file = new File(path);
            file.delete();
            if (file.exists()) {
                file.getCanonicalFile().delete();
                if (file.exists()) {
                    requireActivity().getApplicationContext().deleteFile(file.getName());
                }
            }
        } catch (IOException e) {
            Log.e("TAG@@@", "IOException : " + e.getMessage());
        }
    }

    /**
     * Leaves selection mode: clears every selection, hides the trash action layout, redraws
     * without marks, and restores the back indicator and recycle-bin title. recycleBinAdapter must
     * already exist.
     */
    public final void exitSelectionMode() {
        selectionStates.clear();
        recycleBinAdapter.inSelectionMode = false;
        trashLayout.setVisibility(View.GONE);
        recycleBinAdapter.notifyDataSetChanged();
        Objects.requireNonNull(((AppCompatActivity) requireActivity()).getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(((AppCompatActivity) requireActivity()).getSupportActionBar()).setHomeAsUpIndicator(R.drawable.ic_back_view);
        titleText.setText(requireActivity().getResources().getString(R.string.recycle_bin));
    }

    /**
     * Picks one of three paths: nothing to show, refresh an existing adapter, or build the grid
     * for the first time.
     */
    public final void setupList() {
        // A null or empty list hides the grid, the trash actions and the empty-bin button, and
        // shows the no-items layout instead.
        if (trashItems == null || trashItems.isEmpty()) {
            trashLayout.setVisibility(View.GONE);
            actionBarView.findViewById(R.id.action_empty).setVisibility(View.GONE);
            list_item.setVisibility(View.GONE);
            layout_no_items.setVisibility(View.VISIBLE);
            return;
        }

        // With an adapter already built, a placeholder is inserted at index 0 and the same list
        // object is set back on the adapter; the inner isEmpty check always passes, since the
        // empty case returned above.
        if (recycleBinAdapter != null) {
            ArrayList items = trashItems;
            if (!items.isEmpty()) {
                // Placeholder entry at the head of the list
                ClubPath pathInfo = new ClubPath();
                pathInfo.folder = "null";
                pathInfo.path = "null";
                items.add(0, pathInfo);
            }
            recycleBinAdapter.items = items;
            recycleBinAdapter.notifyDataSetChanged();
            return;
        }

        // The bin folder path is only derived here, not created.
        File binDir = new File(requireActivity().getExternalFilesDir(null), ".recycle_bin");
        recycleBinPath = binDir.getAbsolutePath();

        // The touch listener is made before the adapter because the adapter's DragSelectCallback
        // wraps it; on this path trashItems is passed as loaded, with no placeholder added.
        final ClubDragSelectTouchListener clubDragSelectTouchListener = new ClubDragSelectTouchListener();

        clubDragSelectTouchListener.dragSelectListener = new DragSelectListener2(ClubRecycleBinFragment.this);
        clubDragSelectTouchListener.maxScrollSpeed = 10;
        list_item.addOnItemTouchListener(clubDragSelectTouchListener);

        recycleBinAdapter = new ClubRecycleBinAdapter(
                requireActivity(),
                trashItems,
                selectionStates,
                new ActionCallback(this, 27),
                recycleBinPath,
                new DragSelectCallback(clubDragSelectTouchListener, 19)
        );


        // Three columns, with per-position span sizes from ClubRecycleBinSpanSizeLookup, which
        // receives both this fragment and this manager.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(requireActivity(), 3);

        gridLayoutManager.setSpanSizeLookup(new ClubRecycleBinSpanSizeLookup(ClubRecycleBinFragment.this, gridLayoutManager));
        trashLayout.setVisibility(View.GONE);
        layout_no_items.setVisibility(View.GONE);
        list_item.setLayoutManager(gridLayoutManager);
        list_item.setAdapter(recycleBinAdapter);
    }

    /**
     * Counts entries whose thumbnail maps to TRUE; four entries with one thumbnail mapped to TRUE
     * and one to FALSE give the title "1". Elements must be ClubPath or the cast throws.
     */
    public final void updateSelectedCount(ArrayList allImagesList) {
        int selectedCount = 0;

        for (int i = 0; i < allImagesList.size(); i++) {
            if (selectionStates.containsKey(((ClubPath) allImagesList.get(i)).thumbnail) &&
                    Boolean.TRUE.equals(selectionStates.get(((ClubPath) allImagesList.get(i)).thumbnail))) {
                selectedCount++;
            }
        }
        titleText.setText("" + selectedCount);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setHasOptionsMenu(true);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // Order matters: bind views, install the toolbar, build the custom bar and its listeners,
        // load the trash and read arguments, then build the list, since setupList reads
        // actionBarView, trashLayout and trashItems.
        View root = layoutInflater.inflate(R.layout.club_recycle_bin_fragment, viewGroup, false);

        ButterKnife.bind(this, root);

        AppCompatActivity activity = (AppCompatActivity) getActivity();
        if (activity != null) {
            activity.setSupportActionBar(toolbar);
        }

        Objects.requireNonNull(((AppCompatActivity) requireActivity()).getSupportActionBar()).setDisplayShowCustomEnabled(true);
        Objects.requireNonNull(((AppCompatActivity) requireActivity()).getSupportActionBar()).setDisplayShowTitleEnabled(false);
        Objects.requireNonNull(((AppCompatActivity) requireActivity()).getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(((AppCompatActivity) requireActivity()).getSupportActionBar()).setHomeAsUpIndicator(R.drawable.ic_back_view);

        this.actionBarView = LayoutInflater.from(requireActivity()).inflate(R.layout.custom_club_actionbar, null);

        this.titleText = actionBarView.findViewById(R.id.txt_title_acc);
        this.titleText.setText(requireActivity().getResources().getString(R.string.recycle_bin));
        Objects.requireNonNull(((AppCompatActivity) requireActivity()).getSupportActionBar()).setCustomView(this.actionBarView);


        // The custom bar's normal and multi-select sections are hidden, leaving the title and the
        // trash section.
        actionBarView.findViewById(R.id.layout).setVisibility(View.GONE);
        actionBarView.findViewById(R.id.layout_multiselect_img).setVisibility(View.GONE);

        trashLayout = actionBarView.findViewById(R.id.layout_trash);
        // The restore, empty and trash buttons each get a RecycleBinClickListener with a distinct
        // integer, 0, 1 or 2.
        actionBarView.findViewById(R.id.restore).setOnClickListener(new RecycleBinClickListener(this, 0));
        actionBarView.findViewById(R.id.action_empty).setOnClickListener(new RecycleBinClickListener(this, 1));
        actionBarView.findViewById(R.id.action_trash).setOnClickListener(new RecycleBinClickListener(this, 2));

        this.databaseHelper = ((ClubHomeGallery) requireActivity()).databaseHelper;
        if (this.databaseHelper == null) {
            this.databaseHelper = new ClubDatabaseHelper(requireActivity());
        }
        // getTrash must not return null, since isEmpty is called on its result directly; a
        // non-empty result shows the empty-bin button.
        trashItems = databaseHelper.getTrash();
        if (!trashItems.isEmpty()) {
            actionBarView.findViewById(R.id.action_empty).setVisibility(View.VISIBLE);
        }
        Bundle arguments = getArguments();

        if (arguments != null) {

            // Both flags stay false when the arguments are missing or lack the key.
            isTrashBin = arguments.getBoolean("isTrashBin", false);
            isTrashBinMore = arguments.getBoolean("isTrashBinMore", false);
        }

        setupList();

        // Started on a plain new thread after the list is built, with this fragment passed to the
        // task.
        new Thread(new RecycleBinTask(this, 4)).start();
        return root;

    }

    /**
     * Handles only the home button; every other item goes to the superclass.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Outside selection mode, the home button starts a background task chosen by
            // isTrashBin, checked first, then isTrashBinMore; with neither set it starts nothing
            // but still consumes the event.
            if (this.recycleBinAdapter == null || !this.recycleBinAdapter.inSelectionMode) {
                if (this.isTrashBin) {
                    new Thread(new RecycleBinTask(this, 2)).start();
                } else if (this.isTrashBinMore) {
                    new Thread(new RecycleBinTask(this, 3)).start();
                }
                return true;
            }
            exitSelectionMode();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Switches the home activity to the "more" screen with the bottom navigation shown and its
     * "more" entry checked; requireActivity throws if the fragment is detached.
     */
    public static void navigateToMore(ClubRecycleBinFragment clubRecycleBinFragment) {
        ((ClubHomeGallery) clubRecycleBinFragment.requireActivity()).navView.setVisibility(View.VISIBLE);
        ((ClubHomeGallery) clubRecycleBinFragment.requireActivity()).navView.getMenu().findItem(R.id.navigation_more).setChecked(true);
        ((ClubHomeGallery) clubRecycleBinFragment.requireActivity()).showFragment(ClubFragmentPosition.MORE, null);
    }


    @Override
    public final void onResume() {
        super.onResume();
        // initialized is false on the first resume, right after onCreateView built the list, so
        // the refresh only runs on later resumes.
        if (this.initialized && this.recycleBinAdapter != null) {
            if (trashItems == null || trashItems.isEmpty()) {
                list_item.setVisibility(View.GONE);
                layout_no_items.setVisibility(View.VISIBLE);
            } else {
                ArrayList items = trashItems;
                // The placeholder is inserted only when the head entry is not already one, so
                // repeated resumes keep a single header.
                if (!items.isEmpty() && !"null".equals(((ClubPath) items.get(0)).path)) {
                    // Placeholder entry at the head of the list
                    ClubPath pathInfo = new ClubPath();
                    pathInfo.folder = "null";
                    pathInfo.path = "null";
                    items.add(0, pathInfo);
                }
                this.recycleBinAdapter.items = items;
                this.recycleBinAdapter.notifyDataSetChanged();
            }
        }
        this.initialized = true;
    }
}
