package com.brilevia.gallery.fragment;

import Gallery.BackPressHandler;
import Gallery.ClickDispatcher;
import Gallery.DragSelectCallback;
import Gallery.DragSelectListener3;
import Gallery.DuplicateDeleteCallback;
import Gallery.DuplicateFragmentTask;
import Gallery.GalleryClickListener;
import Gallery.ItemMatcher;
import Gallery.TextHelper;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilevia.gallery.R;
import com.brilevia.gallery.activity.ClubHomeGallery;
import com.brilevia.gallery.adapter.DuplicateAdapter;
import com.brilevia.gallery.callback.ClubMyKeyEventListener;
import com.brilevia.gallery.methods.ClubFragmentPosition;
import com.brilevia.gallery.model.ClubAllImage;
import com.brilevia.gallery.utility.ClubDragSelectTouchListener;
import com.brilevia.gallery.utility.ClubUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

/**
 * Lists ClubUtil.duplicateImages in a three-column grid with drag selection. Selection state lives
 * in selectionMap, keyed by image name, where true means selected.
 */
public class ClubDuplicateFragment extends Fragment implements ClubMyKeyEventListener {

    public static final int NO_FLAGS = 0;
    /**
     * Because the key is the name, items that share a name also share one selection state.
     */
    public final HashMap<String, Boolean> selectionMap = new HashMap<>();
    public final HashMap<Integer, String> positionMap = new HashMap<>();
    public TextView countText;
    public View rootView;
    public DuplicateAdapter duplicateAdapter;
    public ImageView deleteButton;
    /**
     * Iterated without a null check for results 101 and 103, so it must be set before those
     * results arrive.
     */
    public ArrayList<String> selectedPhotos;


    public String currentPath;
    /**
     * These fields are bound in onViewCreated and are null before it runs.
     */
    @BindView(R.id.ivScrollTop)
    ImageView ivScrollTop;
    @BindView(R.id.rvDuplicate)
    RecyclerView rvDuplicate;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Static helper. It needs the bound views, so it is only valid after onViewCreated.
     */
    public static void scrollToTop(ClubDuplicateFragment fragment) {
        // Scroll the RecyclerView to the top
        fragment.rvDuplicate.scrollToPosition(0);
        // Hide the ivScrollTop button
        fragment.ivScrollTop.setVisibility(View.GONE);
    }

    /**
     * Returns to the no-selection state. It needs duplicateAdapter, deleteButton and countText, so
     * setupRecyclerView and onViewCreated must have run.
     */
    public final void clearSelection() {
        // Clear the selection and hide UI elements
        selectionMap.clear();
        duplicateAdapter.hasSelection = false;
        duplicateAdapter.notifyDataSetChanged();
        deleteButton.setVisibility(View.GONE);
        Objects.requireNonNull(((AppCompatActivity) requireActivity()).getSupportActionBar()).setHomeAsUpIndicator(R.drawable.ic_back_view);
        countText.setText(requireActivity().getResources().getString(R.string.find_duplicate_photos));
    }

    public final void setupRecyclerView() {
        // Initialize RecyclerView with a GridLayoutManager
        rvDuplicate.setLayoutManager(new GridLayoutManager(requireContext(), 3));

        ArrayList<ClubAllImage> images = ClubUtil.duplicateImages ;

        // Only the first image gets an explicit false entry. Names without an entry count as
        // unselected.
        if (images != null && !images.isEmpty()) {
            selectionMap.put(images.get(0).name, false);
        } else {
            // Handle the case when duplicateImagesAndVideos is null or empty
            Log.e("ClubDuplicateFragment", "duplicateImagesAndVideos is empty or null, cannot proceed.");
        }

        // Set up drag-select functionality
        ClubDragSelectTouchListener dragSelectTouchListener = new ClubDragSelectTouchListener();
        dragSelectTouchListener.dragSelectListener = new DragSelectListener3(this);
        dragSelectTouchListener.maxScrollSpeed = 16;
        rvDuplicate.addOnItemTouchListener(dragSelectTouchListener);

        // Log the names of duplicate images and videos
        for (int i = 0; i < images.size(); i++) {
            Log.e("TAG", "loadDuplicateData: " + images.get(i).name);
        }

        // Initialize the adapter with the necessary callbacks
        duplicateAdapter = new DuplicateAdapter(
                requireActivity(), images, selectionMap,
                new DuplicateDeleteCallback(this),
                new DragSelectCallback(dragSelectTouchListener, 17)
        );
        rvDuplicate.setAdapter(duplicateAdapter);

        // Implement scroll listener for the RecyclerView
        rvDuplicate.addOnScrollListener(new DuplicateScrollListener(this));

        // Set up ivScrollTop button click listener
        ivScrollTop.setOnClickListener(new ClickDispatcher(this, 25));
    }

    /**
     * Counts the items in section whose name maps to TRUE. Missing keys and null values count as
     * zero. Example: items a, b, c with map {a:true, b:false} gives 1, which replaces the title
     * text.
     */
    public final void updateSelectionCount(ArrayList<ClubAllImage> section) {
        int count = 0;
        // Count the number of selected items
        for (int i = 0; i < section.size(); i++) {
            if (selectionMap.containsKey(section.get(i).name) && Boolean.TRUE.equals(selectionMap.get(section.get(i).name))) {
                count++;
            }
        }
        TextHelper.logDebugInt("CountSection: ", count, "TAG");
        countText.setText(String.valueOf(count));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handle responses based on the request code

        // Handle the response for the deletion operation
        if (requestCode == 103) {
            if (resultCode == Activity.RESULT_OK) {
                // The removal below runs only on API levels above Q. On other levels a successful
                // result changes nothing here.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                    ArrayList<Integer> idsToRemove = new ArrayList<>();

                    // Identify indices to be removed based on selectionMap
                    for (int i = ClubUtil.duplicateImages.size() - 1; i >= 0; i--) {
                        String name = ClubUtil.duplicateImages.get(i).name;
                        if (selectionMap.containsKey(name) && selectionMap.get(name)) {
                            idsToRemove.add(i);
                        }
                    }

                    // Remove the items marked for deletion from the list
                    for (int index : idsToRemove) {
                        // Skips any index that an earlier removal pushed past the end.
                        if (index >= 0 && index < ClubUtil.duplicateImages.size()) {
                            ClubUtil.duplicateImages.remove(index);
                        }
                    }

                    // Notify the adapter about changes in the dataset
                    if (duplicateAdapter != null) {
                        duplicateAdapter.notifyDataSetChanged();
                    }

                    // Remove entries matching each selected path
                    for (String path : selectedPhotos) {
                        ClubUtil.duplicateImages.removeIf(new ItemMatcher(path, 1));
                    }

                    selectionMap.clear();

                    // Try to clear all data and reset the UI to its initial state
                    try {
                        // Empties the shared list and the selection. The background task started
                        // next sees this empty state.
                        ClubUtil.duplicateImages.clear();
                        selectionMap.clear();
                        deleteButton.setVisibility(View.GONE);
                        Objects.requireNonNull(((AppCompatActivity) requireActivity()).getSupportActionBar()).setHomeAsUpIndicator(R.drawable.ic_back_view);
                    } catch (IndexOutOfBoundsException e) {
                        // Log any IndexOutOfBoundsExceptions that occur
                        Log.d("TAG@@@", "IndexOutOfBoundsException clearSelectionPhotos: " + e.getMessage());
                    } catch (NullPointerException e) {
                        // Log any NullPointerExceptions that occur
                        Log.d("TAG@@@", "NullPointerException clearSelectionPhotos: " + e.getMessage());
                    } catch (Exception e) {
                        // Log any other exceptions that occur
                        Log.d("TAG@@@", "Exception clearSelectionPhotos: " + e.getMessage());
                    }

                    // Start the follow-up task on a new thread
                    new Thread(new DuplicateFragmentTask(this, 0)).start();

                    // Notify the user that the deletion was successful
                    Toast.makeText(getContext(), getResources().getString(R.string.delete_successfully), Toast.LENGTH_SHORT).show();
                }
            }
        }
        // Handle the response for the folder deletion operation
        else if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            // Each existing path gets a delete attempt and one toast. Paths that no longer exist
            // are skipped silently.
            for (String path : selectedPhotos) {
                File folderToDelete = new File(path);
                if (folderToDelete.exists()) {
                    // Attempt to delete the folder
                    boolean deleted = folderToDelete.delete();

                    // Remove the folder's data from the duplicate images list
                    ClubUtil.duplicateImages.removeIf(new ItemMatcher(path, 1));

                    // Notify the user that the folder has been deleted successfully
                    if (deleted) {
                        Toast.makeText(requireActivity(), getResources().getString(R.string.folder_deleted_successfully), Toast.LENGTH_SHORT).show();
                    }
                }
            }
            if (duplicateAdapter != null) {
                duplicateAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the fragment's layout
        rootView = inflater.inflate(R.layout.fragment_club_find_duplicate, container, false);
        return rootView;
    }

    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Handle action bar item clicks
        int itemId = item.getItemId();
        // With an active selection, the home button only clears it. A second press shows the
        // bottom navigation and switches to the MORE fragment.
        if (itemId == android.R.id.home) {
            // Check if there is a selection in the adapter
            if (duplicateAdapter != null && duplicateAdapter.hasSelection) {
                // Clear the selection if there is any
                clearSelection();
            } else {
                // If no selection, navigate to the MORE fragment
                Log.e("TAG@@@", "onOptionsItemSelected: ");
                ((ClubHomeGallery) requireActivity()).navView.setVisibility(View.VISIBLE);
                ((ClubHomeGallery) requireActivity()).navView.getMenu().findItem(R.id.navigation_more).setChecked(true);
                ((ClubHomeGallery) requireActivity()).showFragment(ClubFragmentPosition.MORE, null);
            }
            return true;
        } else {
            // Log unhandled menu item
            Log.e("TAG@@@", "onOptionsItemSelected else : ");
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds the @BindView fields. This must precede the toolbar use on the next lines.
        ButterKnife.bind(this, view);

        // Set up the toolbar if the activity is available
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        if (activity != null) {
            // The bound toolbar becomes the support action bar before it is customised. If the
            // activity provides none, requireNonNull throws.
            activity.setSupportActionBar(toolbar);
        }

        // Customize ActionBar settings
        Objects.requireNonNull(((AppCompatActivity) requireActivity()).getSupportActionBar()).setDisplayShowCustomEnabled(true);
        Objects.requireNonNull(((AppCompatActivity) requireActivity()).getSupportActionBar()).setDisplayShowTitleEnabled(false);
        Objects.requireNonNull(((AppCompatActivity) requireActivity()).getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(((AppCompatActivity) requireActivity()).getSupportActionBar()).setHomeAsUpIndicator(R.drawable.ic_back_view);

        // Inflate a custom layout for the ActionBar
        View actionBarView = LayoutInflater.from(requireActivity()).inflate(R.layout.custom_club_actionbar, null);
        // clearSelection and updateSelectionCount write to these two views.
        countText = (TextView) actionBarView.findViewById(R.id.txt_title_acc);
        deleteButton = (ImageView) actionBarView.findViewById(R.id.folder_delete);
        countText.setText(requireActivity().getResources().getString(R.string.find_duplicate_photos));

        // Set the custom ActionBar view
        Objects.requireNonNull(((AppCompatActivity) requireActivity()).getSupportActionBar()).setCustomView(actionBarView);

        // Set up delete button click listener
        deleteButton.setOnClickListener(new GalleryClickListener(7, this, activity));

        // Handle back button presses
        this.requireActivity().getOnBackPressedDispatcher().addCallback(
                getViewLifecycleOwner(),
                new BackPressHandler(this)
        );

        // Reload duplicate images and set up the list
        ClubUtil.duplicateImages.clear();
        ClubUtil.findDuplicates();
        setupRecyclerView();
    }
}
