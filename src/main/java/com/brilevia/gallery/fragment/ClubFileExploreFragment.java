/*
 * Shows a single-column list of albums from which the user picks a destination folder for moving
 * or copying selected files, then returns to the screen named by the "activity_from" argument.
 * onCreateView reads the arguments, parses the album list JSON held on ClubGalleryApplication and
 * wires a folder tap to AlbumPositionUpdate. AlbumPositionUpdate reads the selected file paths
 * from the same application class and starts a move or copy task into picturesDir. When the task
 * reports back, handlePostMoveOrCopy refreshes the shared static adapters and navigates. The close
 * arrow and the home menu item both branch on activity_from to go back to the calling screen.
 */
package com.brilevia.gallery.fragment;

import Gallery.FileExploreClickListener;
import Gallery.FileListTypeToken;
import Gallery.FolderListTypeToken;
import Gallery.TextHelper;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilevia.gallery.ClubGalleryApplication;
import com.brilevia.gallery.R;
import com.brilevia.gallery.activity.AllAlbumActivity;
import com.brilevia.gallery.activity.ClubHomeGallery;
import com.brilevia.gallery.activity.ClubPreviewImages;
import com.brilevia.gallery.activity.ClubViewAlbumActivity;
import com.brilevia.gallery.activity.ClubWhatsAppStatus;
import com.brilevia.gallery.adapter.ClubAllPhotosAlbumAdapter;
import com.brilevia.gallery.adapter.ClubFileExploreAdapter;
import com.brilevia.gallery.adapter.ClubPhotosAdapter;
import com.brilevia.gallery.async.ClubCopingItemsSync;
import com.brilevia.gallery.async.ClubMovingItemsSync;
import com.brilevia.gallery.callback.ClubMyKeyEventListener;
import com.brilevia.gallery.callback.ClubOnCopingItems;
import com.brilevia.gallery.methods.ClubFragmentPosition;
import com.brilevia.gallery.methods.ClubRClickFolder;
import com.brilevia.gallery.utility.ClubDataHolder;
import com.google.gson.Gson;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Objects;

public class ClubFileExploreFragment extends Fragment implements ClubMyKeyEventListener {
    @BindView(R.id.recycler_file_expo)
    RecyclerView recyclerViewFile;
    /**
     * Moves and copies go to this folder (a tapped or new folder). The last path segment is later used as the album
     * name, so "/a/b/Pictures" gives "Pictures".
     */
    public File picturesDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "");
    /**
     * Set from the "isFrom" argument; it picks the title ("copy" versus anything else) and the
     * task that runs ("move" versus anything else).
     */
    public String operation;
    /**
     * Static, so every instance shares it; AlbumPositionUpdate replaces it with the parsed path
     * list before each move or copy, and the favourites branch of handlePostMoveOrCopy reads it
     * afterwards.
     */
    public static ArrayList selectedPaths;
    public ClubFileExploreAdapter adapter;

    public ImageView createNewFolder, paste;
    public String albumListJson;
    public int albumPosition;
    public TextView txtTitle;

    public Bundle args;
    public AppCompatImageView action_back;

    public View rootView;
    /**
     * Starts empty and is replaced by the "activity_from" argument, which drives every navigation
     * switch; a missing argument ends up as "" through the catch in onCreateView.
     */
    public String activity_from = "";
    /**
     * Album list reparsed in AlbumPositionUpdate and handed to handlePostMoveOrCopy, which sends
     * it as "Album_list" when returning from ClubPreviewImages.
     */
    public ArrayList items;

    /**
     * Enabling the options menu is what lets onOptionsItemSelected receive the home (up) item.
     */
    public ClubFileExploreFragment() {
        setHasOptionsMenu(true);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_club_file_explore, container, false);
        ButterKnife.bind(this, rootView);

        txtTitle = rootView.findViewById(R.id.txt_title_acc);
        txtTitle.setText(" ");

        View actionLayout = rootView.findViewById(R.id.layout);
        actionLayout.setVisibility(View.VISIBLE);
        action_back = rootView.findViewById(R.id.action_back);
        action_back.setVisibility(View.VISIBLE);
        // Clears any earlier image before the close icon is set.
        action_back.setImageResource(0);
        action_back.setImageDrawable(requireActivity().getDrawable(R.drawable.ic_close));
        paste = rootView.findViewById(R.id.img_paste);
        createNewFolder = rootView.findViewById(R.id.new_folder);
        paste.setVisibility(View.VISIBLE);
        createNewFolder.setVisibility(View.VISIBLE);
        action_back.setOnClickListener(v -> handleBackPress());
        this.args = getArguments();
        if (args != null) {
            try {
                // getString returns null when the key is absent; the equals call below then throws
                // NullPointerException, which the catch turns into activity_from = "".
                activity_from = args.getString("activity_from");
                Log.d("F_PATH", "onCreateView: " + this.activity_from + "  action_BackVisible:  " + action_back.getVisibility());
                if (activity_from != null && activity_from.equals("ClubPreviewImages")) {
                    ((ClubPreviewImages) requireActivity()).appbarLayout.setVisibility(View.VISIBLE);
                }
                RelativeLayout actionBar = rootView.findViewById(R.id.actionbar_new);
                if (this.activity_from.equals("ClubRecentFragment")) {
                    actionBar.setVisibility(View.VISIBLE);
                } else {
                    // Replaces txtTitle, action_back, paste and createNewFolder with views from a
                    // custom action bar, so the title text set below and the click listeners
                    // attached further down land on that bar, not on the views found above.
                    setupCustomActionBar();
                    actionBar.setVisibility(View.GONE);
                }
            } catch (NullPointerException e) {
                activity_from = "";
            }
            // JSON album list kept on the application class; AlbumPositionUpdate parses the same
            // string again when the move or copy starts.
            albumListJson = ClubGalleryApplication.apiKeySuffix;
            operation = args.getString("isFrom");
            // Any value other than "copy" is titled as Move. If operation is null, the title stays
            // blank and AlbumPositionUpdate does nothing.
            if (operation != null) {
                if (operation.equals("copy")) {
                    TextHelper.logErrorAppend(new StringBuilder("onCreateView:str.... "), operation, "TAG");
                    txtTitle.setText("Copy to album");
                } else {
                    txtTitle.setText("Move to album");
                }
            }
            Gson gson = new Gson();
            Type listType = new FolderListTypeToken(this).getType();
            ArrayList albumList = (ArrayList) gson.fromJson(albumListJson, listType);
            recyclerViewFile = rootView.findViewById(R.id.recycler_file_expo);
            // A tapped folder is the destination (from is its cover's path). albumPosition is not
            // assigned in this class, so it stays 0 unless it is set from outside.
            ClubRClickFolder folderClickListener = (position, from) -> {
                // Example: a cover at "/sdcard/DCIM/Camera/a.jpg" makes picturesDir
                // "/sdcard/DCIM/Camera", so the album name used afterwards is "Camera".
                picturesDir = new File(from).getParentFile();
                AlbumPositionUpdate();
            };

            // Both buttons share one listener class, told apart by the int passed along with this
            // fragment.
            createNewFolder.setOnClickListener(new FileExploreClickListener(this, 0));
            paste.setOnClickListener(new FileExploreClickListener(this, 1));
            // A span count of one makes the grid a single-column list.
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 1);
            recyclerViewFile.setLayoutManager(layoutManager);
            adapter = new ClubFileExploreAdapter(albumList, folderClickListener);
            recyclerViewFile.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
        return rootView;
    }

    /**
     * Returns false only when there is no activity or it is finishing; otherwise returns true,
     * even when activity_from matches no case and nothing happens. Unlike onOptionsItemSelected,
     * the ClubViewAlbumActivity branch here also finishes the activity.
     */
    public final boolean handleBackPress() {
        if (getActivity() != null && !requireActivity().isFinishing()) {
            switch (activity_from) {
                case "ClubViewAlbumActivity":
                    ((ClubViewAlbumActivity) requireActivity()).resetToAlbumView(true);
                    ((ClubViewAlbumActivity) requireActivity()).finish();
                    return true;

                case "ClubHomeGallery":
                    ((ClubHomeGallery) requireActivity()).showFragment(ClubFragmentPosition.VIEW_ALL, null);
                    return true;

                case "ClubPreviewImages":
                    ((ClubPreviewImages) requireActivity()).hideExploreFragment(true);
                    return true;

                case "ClubFavouriteFragment":
                    ((ClubHomeGallery) requireActivity()).showFragment(ClubFragmentPosition.FAVOURITE, null);
                    return true;

                case "ClubRecentFragment":
                    ((ClubHomeGallery) requireActivity()).showFragment(ClubFragmentPosition.RECENT, null);
                    return true;

                case "ClubWhatsAppStatus":
                    ((ClubWhatsAppStatus) requireActivity()).showFadeFragment();
                    return true;
            }
            return true;
        }
        return false;
    }

    /**
     * The move or copy runs as a task; both branches give it the same callback, which passes on
     * destinationPath as split here, before the task starts.
     */
    public final void AlbumPositionUpdate() {
        // Selected file paths come as JSON from ClubGalleryApplication.apiKeyPrefix; the static
        // field set here is what the favourites branch reads later.
        selectedPaths = (ArrayList) new Gson().fromJson(ClubGalleryApplication.apiKeyPrefix, new FileListTypeToken().getType());
        this.items = (ArrayList) new Gson().fromJson(ClubGalleryApplication.apiKeySuffix, new FolderListTypeToken(this).getType());
        Log.e("TAG", "copyImage: activity name -------------- " + this.activity_from);
        Log.e("TAG", "copyImage: activity name -------------- " + this.picturesDir.getAbsolutePath());
        final String[] destinationPath = this.picturesDir.getAbsolutePath().split("/");
        if (this.operation != null) {
            // Only "move" moves; any other non-null operation copies, and a null operation starts
            // nothing.
            if (this.operation.equals("move")) {
                new ClubMovingItemsSync(selectedPaths, this.picturesDir.getAbsolutePath(), getActivity(), (ClubOnCopingItems) () -> handlePostMoveOrCopy(destinationPath, this.items)).execute(new String[0]);
            } else {
                new ClubCopingItemsSync(selectedPaths, this.picturesDir.getAbsolutePath(), getActivity(), (ClubOnCopingItems) () -> handlePostMoveOrCopy(destinationPath, this.items)).execute(new String[0]);
            }
        }
    }

    /**
     * Runs after the task reports back. It highlights the destination album in AllAlbumActivity's
     * shared adapter and updates the folder in ClubPhotoFragment's photos adapter, each only when
     * that static adapter is set. It then navigates by activity_from; a value matching no case
     * leaves the screen as it is.
     */
    public final void handlePostMoveOrCopy(String[] destinationPath, ArrayList items) {
        String filename = destinationPath[destinationPath.length - 1];
        ClubPhotosAdapter adapterCombined = ClubPhotoFragment.photosAdapter;
        RecyclerView.Adapter adapter = AllAlbumActivity.sharedAdapter;
        if (adapter != null) {
            Log.d("TAG@@@", "updateFolder: " + filename);
            ClubAllPhotosAlbumAdapter.highlightedFolderName = filename;
            adapter.notifyDataSetChanged();
        } else {
            Log.e("Error", "Adapter is null!");
        }
        if (adapterCombined != null)
            adapterCombined.updateFolder(filename);
        else {
            Log.e("Error", "AdapterCombined is null!");
        }

        Log.d("F_PATH", "handlePostMoveOrCopy : " + destinationPath);

        switch (this.activity_from) {
            case "ClubViewAlbumActivity":
                Log.d("F_PATH", "Move ClubViewAlbumActivity: ");
                ArrayList emptyItems = new ArrayList<>();
                // Clears the shared ClubDataHolder item list before the album screen is started
                // again.
                ClubDataHolder.getInstance().items = emptyItems;
                // Opens the destination album by its last path segment with "isMove" set to true,
                // then finishes the current activity.
                startActivity(new Intent(requireActivity(), ClubViewAlbumActivity.class)
                        .putExtra("album", albumPosition)
                        .putExtra("AlbumName", destinationPath[destinationPath.length - 1])
                        .putExtra("isMove", true)
                        .putExtra("Is_from", "moveHomeSingle"));
                requireActivity().finish();
                Log.d("F_PATH", "handlePostMoveOrCopy: " + destinationPath[destinationPath.length - 1]);
                break;

            case "ClubWhatsAppStatus":
                ((ClubWhatsAppStatus) requireActivity()).showFadeFragment();
                break;

            case "ClubRecentFragment":
                Log.d("F_PATH", "Move ClubRecentFragment: ");
                ((ClubHomeGallery) requireActivity()).showFragment(ClubFragmentPosition.RECENT, null);
                break;

            case "ClubPreviewImages":
                ((ClubPreviewImages) requireActivity()).hideExploreFragment(true);
                // After hiding the explore fragment, opens the destination album with the album
                // list and finishes the preview activity.
                ClubPreviewImages previewImages = (ClubPreviewImages) requireActivity();
                previewImages.startActivity(new Intent(previewImages, ClubViewAlbumActivity.class)
                        .putExtra("album", albumPosition)
                        .putExtra("AlbumName", destinationPath[destinationPath.length - 1])
                        .putExtra("Album_list", items)
                        .putExtra("Is_from", "moveHomeSingle"));
                previewImages.finish();
                requireActivity().finish();
                break;

            case "ClubHomeGallery":
                Log.d("F_PATH", "Move ClubHomeGallery: ");
                ((ClubHomeGallery) requireActivity()).showFragment(ClubFragmentPosition.VIEW_ALL, null);
                break;

            case "FragmentAlbums":
                ((ClubHomeGallery) requireActivity()).showFragment(ClubFragmentPosition.VIEW_ALBUMS, null);
                Log.d("F_PATH", "FragmentAlbums: ");
                break;

            case "ClubFavouriteFragment":
                // Each moved or copied path is passed to updateFavourite before the favourites
                // list is shown again.
                if (selectedPaths != null) {
                    for (Object selectedPath : selectedPaths) {
                        String filePath = (String) selectedPath;
                        ((ClubHomeGallery) requireActivity()).databaseHelper.updateFavourite(filePath);
                    }
                }
                ((ClubHomeGallery) requireActivity()).showFragment(ClubFragmentPosition.FAVOURITE, null);
                break;
        }


    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        Log.d("TAG", "onOptionsItemSelected called in Fragment");
        if (item.getItemId() == android.R.id.home) {
            Log.e("TAG", "onOptionsItemSelected:before.... " + activity_from);
            if (getActivity() == null || getActivity().isFinishing()) {
                return super.onOptionsItemSelected(item);
            }
            TextHelper.logErrorAppend(new StringBuilder("onOptionsItemSelected:activity_from.... "), activity_from, "TAG");
            switch (activity_from) {
                case "ClubHomeGallery":
                    ((ClubHomeGallery) getActivity()).showFragment(ClubFragmentPosition.VIEW_ALL, null);
                    return true;
                case "ClubPreviewImages":
                    ((ClubPreviewImages) getActivity()).hideExploreFragment(true);
                    return true;
                case "ClubViewAlbumActivity":
                    Log.e("TAG", "onOptionsItemSelected:ClubViewAlbumActivity... " + activity_from);
                    ((ClubViewAlbumActivity) getActivity()).resetToAlbumView(true);
                    return true;
                case "ClubFavouriteFragment":
                    ((ClubHomeGallery) getActivity()).showFragment(ClubFragmentPosition.FAVOURITE, null);
                    return true;
                case "ClubRecentFragment":
                    ((ClubHomeGallery) requireActivity()).showFragment(ClubFragmentPosition.RECENT, null);
                    return true;
                case "ClubWhatsAppStatus":
                    ((ClubWhatsAppStatus) getActivity()).showFadeFragment();
                    return true;
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Inflates the custom action bar with no parent and installs it as the support action bar's
     * custom view. It points the title, close, paste and new-folder fields at its views and hides
     * the refresh and multi-select parts. It throws NullPointerException when the activity has no
     * support action bar.
     */
    public final void setupCustomActionBar() {
        // Turns off the standard up arrow; the custom view supplies its own close icon.
        Objects.requireNonNull(((AppCompatActivity) requireActivity()).getSupportActionBar()).setDisplayHomeAsUpEnabled(false);
        @SuppressLint("InflateParams") View customView = LayoutInflater.from(getActivity()).inflate(R.layout.custom_club_actionbar, null);
        txtTitle = customView.findViewById(R.id.txt_title_acc);
        txtTitle.setText(" ");
        customView.findViewById(R.id.layout).setVisibility(View.VISIBLE);
        customView.findViewById(R.id.layout_multiselect_img).setVisibility(View.GONE);
        action_back = customView.findViewById(R.id.action_back);
        action_back.setVisibility(View.VISIBLE);
        action_back.setImageResource(0);
        action_back.setImageDrawable(requireActivity().getDrawable(R.drawable.ic_close));
        Objects.requireNonNull(((AppCompatActivity) requireActivity()).getSupportActionBar()).setCustomView(customView);
        paste = customView.findViewById(R.id.img_paste);
        createNewFolder = customView.findViewById(R.id.new_folder);
        paste.setVisibility(View.VISIBLE);
        createNewFolder.setVisibility(View.VISIBLE);
        customView.findViewById(R.id.img_refresh).setVisibility(View.GONE);
        action_back.setOnClickListener(v -> handleBackPress());
    }
}
