/*
 * Shows the favourite photos returned by the database helper in a three-column grid, with
 * drag-to-select and a custom action bar whose share, delete and option buttons are wired to
 * helper listeners. onCreateView binds the views, registers on the default EventBus, installs the
 * custom action bar, reads two flags from the arguments, loads the favourites and starts a
 * background task. Selection state lives in selectionMap, which the adapter shares:
 * updateSelectionCount writes the count into the title, and exitSelectionMode clears the map and
 * restores the title. deleteSelected drops the selected items from the list and from the "tbl_fav"
 * table, then leaves selection mode. connectDrive builds a Drive client for the stored account
 * name, and uploadFile uses that client with driveId.
 */
package com.brilevia.gallery.fragment;

import Gallery.ClickDispatcher;
import Gallery.DelayedUploadTask;
import Gallery.DragSelectCallback;
import Gallery.DriveConnectionFailedListener;
import Gallery.FavouriteConnectionCallback;
import Gallery.FavouriteDragSelectListener;
import Gallery.FavouriteDriveUploadCallback;
import Gallery.FavouritePhotoClickListener;
import Gallery.GalleryClickListener;
import Gallery.TextHelper;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilevia.gallery.R;
import com.brilevia.gallery.activity.ClubHomeGallery;
import com.brilevia.gallery.activity.ClubViewAlbumActivity;
import com.brilevia.gallery.adapter.ClubFavouritePhotosAdapter;
import com.brilevia.gallery.callback.ClubMyKeyEventListener;
import com.brilevia.gallery.methods.ClubFragmentPosition;
import com.brilevia.gallery.model.ClubPath;
import com.brilevia.gallery.model.ImageSavedEvent;
import com.brilevia.gallery.utility.ClubDatabaseHelper;
import com.brilevia.gallery.utility.ClubDragSelectTouchListener;
import com.brilevia.gallery.utility.ClubPrefFavourite;
import com.brilevia.gallery.utility.ClubUploadFileDrive;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.drive.Drive;
import com.google.android.gms.drive.DriveId;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClubFavouriteFragment extends Fragment implements ClubMyKeyEventListener {
    /**
     * Bound by ClubFavouriteFragment_ViewBinding when ButterKnife.bind runs in onCreateView, and
     * set back to null by its unbind.
     */
    @BindView(R.id.rv_photos)
    RecyclerView recyclerView;
    @BindView(R.id.noimage_layout)
    RelativeLayout noImgLayout;
    @BindView(R.id.txt_fnotfound)
    TextView txtNotFound;
    public Dialog dialog;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Static, so the list from the latest loadFavourites is shared by every instance; its entries
     * are cast to ClubPath wherever they are read.
     */
    public static ArrayList favouriteItems;
    public ProgressDialog progressDialog;
    public TextView titleText;
    /**
     * Maps a photo path to a Boolean, and only entries equal to Boolean.TRUE count as selected; it
     * is created in loadFavourites only when there are items, and the same map is handed to the
     * adapter.
     */
    public HashMap selectionMap;
    public static ClubFavouritePhotosAdapter photoAdapter;
    public ClubDatabaseHelper dbHelper;
    /**
     * Passed unchanged to each upload; it starts null and nothing in this class assigns it.
     */
    public DriveId driveId = null;
    public GoogleApiClient driveClient;
    /**
     * Copied from the arguments in onCreateView; they choose which task the home button starts.
     */
    public boolean isFavorite = false, isFavoriteMore = false;
    /**
     * Paths that deleteSelected also drops from the list; this class never assigns the list, and
     * deleteSelected reads it without a null check.
     */
    public ArrayList pendingRemovals;
    /**
     * Found inside the custom action bar layout rather than bound by ButterKnife;
     * exitSelectionMode hides all three.
     */
    public ImageView deleteButton, shareButton, optionMenuButton;

    public ClubFavouriteFragment() {
        // Required empty public constructor
        setHasOptionsMenu(true);
    }

    /**
     * Takes the helper from the ClubHomeGallery host, so any other host fails the cast, and
     * creates a new helper only when the host's helper is null.
     */
    public final void loadFavourites() {
        dbHelper = ((ClubHomeGallery) requireActivity()).databaseHelper;
        if (dbHelper == null) {
            dbHelper = new ClubDatabaseHelper(getActivity());
        }

        favouriteItems = dbHelper.getFavorites();
        Log.e("TAG", "onUpdate:mListFavItems... " + favouriteItems.size());
        // On an empty result the grid is hidden and the previous selectionMap and adapter are left
        // as they were.
        if (favouriteItems == null || favouriteItems.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            noImgLayout.setVisibility(View.VISIBLE);
        } else {
            selectionMap = new HashMap();

            int columns = 3;
            GridLayoutManager glm = new GridLayoutManager(getContext(), columns);
            recyclerView.setLayoutManager(glm);


            // The same touch listener is added to the RecyclerView and also passed to the adapter
            // inside a DragSelectCallback; each call adds one more touch listener to the view.
            ClubDragSelectTouchListener dragSelectTouchListener = new ClubDragSelectTouchListener();
            dragSelectTouchListener.dragSelectListener = new FavouriteDragSelectListener(this);
            dragSelectTouchListener.maxScrollSpeed = 16;

            photoAdapter = new ClubFavouritePhotosAdapter(requireActivity(), favouriteItems, selectionMap, new FavouritePhotoClickListener(this), new DragSelectCallback(dragSelectTouchListener, 18));
            recyclerView.addOnItemTouchListener(dragSelectTouchListener);
            recyclerView.setAdapter(photoAdapter);

        }

    }

    /**
     * Needs selectionMap and photoAdapter from a non-empty loadFavourites. It redraws every row,
     * restores the back icon, and puts back the title that updateSelectionCount replaced with a
     * count.
     */
    public final void exitSelectionMode() {
        selectionMap.clear();

        // Notify adapter to update the views
        photoAdapter.selectAll = false;
        photoAdapter.notifyDataSetChanged();

        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_view);
        titleText.setText(requireActivity().getResources().getString(R.string.favourite));
        shareButton.setVisibility(View.GONE);
        deleteButton.setVisibility(View.GONE);
        optionMenuButton.setVisibility(View.GONE);


    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }


    @Override
    public final View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View rootView = inflater.inflate(R.layout.favourite_club_fragment, container, false);

        // Must run before any bound field is used; loadFavourites below depends on recyclerView.
        ButterKnife.bind(this, rootView);

        AppCompatActivity activity = (AppCompatActivity) getActivity();
        if (activity != null) {
            activity.setSupportActionBar(toolbar);
        }


        Log.e("TAG", "getDefault:EventBus..favourite.. " + EventBus.getDefault().isRegistered(this));
        // Guarded because EventBus throws if the same subscriber registers twice. Events arrive
        // from here until onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // requireNonNull throws if the activity has no support action bar.
        Objects.requireNonNull(((AppCompatActivity) requireActivity()).getSupportActionBar()).setDisplayShowCustomEnabled(true);
        Objects.requireNonNull(((AppCompatActivity) requireActivity()).getSupportActionBar()).setDisplayShowTitleEnabled(false);

        Objects.requireNonNull(((AppCompatActivity) requireActivity()).getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(((AppCompatActivity) requireActivity()).getSupportActionBar()).setHomeAsUpIndicator(R.drawable.ic_back_view);

        // This local view shadows the bound toolbar field; it holds the title and buttons used
        // during selection.
        View toolbar = LayoutInflater.from(requireActivity()).inflate(R.layout.custom_club_actionbar, null);
        titleText = toolbar.findViewById(R.id.txt_title_acc);
        titleText.setText(requireActivity().getResources().getString(R.string.favourite));
        deleteButton = toolbar.findViewById(R.id.folder_delete);
        shareButton = toolbar.findViewById(R.id.allphotos_share);
        final ImageView act_fav = toolbar.findViewById(R.id.action_fav);
        optionMenuButton = toolbar.findViewById(R.id.img_option_menu);

        ((AppCompatActivity) requireActivity()).getSupportActionBar().setCustomView(toolbar);

        // Both flags stay false when there are no arguments or a key is absent.
        Bundle bundle = getArguments();
        if (bundle != null) {
            isFavorite = bundle.getBoolean("isFavorite", false);
            isFavoriteMore = bundle.getBoolean("isFavoriteMore", false);
        }


        // Each listener gets this fragment and an integer code; the delete listener also gets the
        // activity and the option listener the root view.
        shareButton.setOnClickListener(new ClickDispatcher(this, 26));

        deleteButton.setOnClickListener(new GalleryClickListener(8, this, activity));

        optionMenuButton.setOnClickListener(new GalleryClickListener(9, this, rootView));

        loadFavourites();
        // Task code 2 runs on a new plain thread, not the main thread.
        new Thread(new DelayedUploadTask(this, 2)).start();

        return rootView;
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 213 closes the dialog and leaves selection mode whatever the result; request 103
        // deletes only on RESULT_OK, and any other result is ignored.
        if (requestCode == 213) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            exitSelectionMode();

        } else if (requestCode == 103 && resultCode == Activity.RESULT_OK) {
            Log.e("TAG", "onActivityResult:delete... ");
            deleteSelected();
        }
    }

    // Removes the selected and pending items from the list and drops the selected ones from the favourites table
    public final void deleteSelected() {
        Log.e("TAG", "onActivityResult:refreshMediaAndUI... ");
        ArrayList<Integer> positionsToRemove = new ArrayList<Integer>();

        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            layoutManager.findFirstVisibleItemPosition();
        }

        // Collect positions of selected items, iterating backwards
        for (int i = favouriteItems.size() - 1; i >= 0; i--) {
            // With five items and positions 1 and 3 selected, the backward scan collects [3, 1]
            // and the sort turns it into [1, 3].
            String itemPath = ((ClubPath) favouriteItems.get(i)).path;
            if (selectionMap.containsKey(itemPath) && Boolean.TRUE.equals(selectionMap.get(itemPath))) {
                positionsToRemove.add(i);
            }
        }
        Collections.sort(positionsToRemove);

        // Remove items from dataset and notify adapter
        for (int i = positionsToRemove.size() - 1; i >= 0; i--) {
            // Walking the sorted list from its end removes the highest index first, so with [1, 3]
            // removing 3 leaves index 1 pointing at the same item. Each row is deleted from
            // tbl_fav by the thumbnail value as id, on its own writable database that is opened
            // and closed each time.
            int position = positionsToRemove.get(i);
            if (position >= 0 && position < favouriteItems.size()) { // Ensure position is valid
                SQLiteDatabase db = dbHelper.getWritableDatabase();
                db.delete("tbl_fav", "id =? ", new String[]{((ClubPath) favouriteItems.get(position)).thumbnail});
                db.close();
                favouriteItems.remove(position);
                if (photoAdapter != null) {
                    photoAdapter.notifyItemRemoved(position);
                }
            }
        }

        if (!pendingRemovals.isEmpty()) {
            // The backward scan means a removal never shifts an item that is still to be checked,
            // and each notifyItemRemoved gets the index the item had at that moment.
            for (int i = favouriteItems.size() - 1; i >= 0; i--) {
                if (pendingRemovals.contains(((ClubPath) favouriteItems.get(i)).path)) {
                    favouriteItems.remove(i);
                    if (photoAdapter != null) {
                        photoAdapter.notifyItemRemoved(i);
                    }
                }
            }
        }

        int size = favouriteItems.size();
        // Any item still in the list whose path is marked TRUE also has its tbl_fav row deleted by
        // thumbnail.
        for (int i = 0; i < size; i++) {
            if (selectionMap.containsKey(((ClubPath) favouriteItems.get(i)).path) &&
                    Boolean.TRUE.equals(selectionMap.get(((ClubPath) favouriteItems.get(i)).path))) {
                SQLiteDatabase db = dbHelper.getWritableDatabase();
                db.delete("tbl_fav", "id =? ", new String[]{((ClubPath) favouriteItems.get(i)).thumbnail});
                db.close();
            }
        }

        // Clear selections and exit selection mode
        selectionMap.clear();
        exitSelectionMode();

        Toast.makeText(getContext(), getResources().getString(R.string.delete_successfully), Toast.LENGTH_SHORT).show();
        // Task code 3 starts after the toast, on a new thread.
        new Thread(new DelayedUploadTask(this, 3)).start();

    }

    /**
     * Counts only paths that are in the given list and marked TRUE; for example, four paths with
     * two marked TRUE set the title to "2". Map entries for paths not in the list are not counted.
     */
    public static void updateSelectionCount(ClubFavouriteFragment fragment, ArrayList<ClubPath> mFilteredList) {
        // Count how many images are currently selected
        int count = 0;
        for (int i = 0; i < mFilteredList.size(); i++) {
            if (fragment.selectionMap.containsKey(mFilteredList.get(i).path) &&
                    Boolean.TRUE.equals(fragment.selectionMap.get(mFilteredList.get(i).path))) {
                count++;
            }
        }
        // Update the action bar title
        fragment.titleText.setText("" + count);
    }

    /**
     * Returns false when the stored username is null or empty, or when building throws. True only
     * means the client was built: connect is never called here. The connection callbacks receive
     * this fragment.
     */
    public final boolean connectDrive() {
        if (ClubPrefFavourite.getUsername(getActivity()) == null || ClubPrefFavourite.getUsername(getActivity()).isEmpty()) {
            return false;
        } else {
            try {
                driveClient = new GoogleApiClient.Builder(getActivity())
                        .addApi(Drive.API)
                        .addScope(Drive.SCOPE_FILE)
                        .addScope(Drive.SCOPE_APPFOLDER)
                        .addConnectionCallbacks(new FavouriteConnectionCallback(this))
                        .addOnConnectionFailedListener(new DriveConnectionFailedListener(this, 2))
                        .setAccountName(ClubPrefFavourite.getUsername(getActivity()))
                        .build();
                return true;
            } catch (Exception e) {
                TextHelper.logError(e, new StringBuilder("Exception"), "GoogleDrvieerror");
                return false;
            }
        }
    }


    /**
     * Needs driveClient from a successful connectDrive; the result goes to a
     * FavouriteDriveUploadCallback bound to this fragment.
     */
    public final void uploadFile(String path) {
        File file = new File(path);
        ClubUploadFileDrive uploader = new ClubUploadFileDrive(driveClient, driveId, file, new FavouriteDriveUploadCallback(this));
        uploader.execute();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Guarded so that a fragment whose view was never created, and so never registered, does
        // not unregister.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing the menu leaves the fragment with no option items of its own; its buttons come
        // from the custom action bar.
        menu.clear();
        super.onCreateOptionsMenu(menu, inflater);

    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // While the adapter is in select-all mode, Home only leaves selection mode.
                // Otherwise isFavorite starts task 0 and isFavoriteMore task 1, and Home is
                // reported as handled even when neither flag is set.
                if (photoAdapter != null && photoAdapter.selectAll) {
                    exitSelectionMode();
                } else if (isFavorite) {
                    new Thread(new DelayedUploadTask(this, 0)).start();
                } else if (isFavoriteMore) {
                    new Thread(new DelayedUploadTask(this, 1)).start();
                }
                return true;

        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Requires a ClubHomeGallery host; it shows the bottom navigation, checks its "more" item and
     * switches to the MORE fragment.
     */
    public static void showMoreTab(ClubFavouriteFragment fragment) {
        ((ClubHomeGallery) fragment.requireActivity()).navView.setVisibility(View.VISIBLE);
        ((ClubHomeGallery) fragment.requireActivity()).navView.getMenu().findItem(R.id.navigation_more).setChecked(true);
        ((ClubHomeGallery) fragment.requireActivity()).showFragment(ClubFragmentPosition.MORE, null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImageSaved(ImageSavedEvent event) {
        String newImagePath = event.path;
        ClubViewAlbumActivity.savedImagePath = newImagePath;
        ClubViewAlbumActivity.hasNewImage = true;

        Log.d("ImageSaved", "New image saved at: " + newImagePath);
    }


    @Override
    public final void onResume() {
        super.onResume();
    }
}
