/*
 * Dispatches clicks on the photo and album screen, with each instance bound to one mode fixed at
 * construction. onClick switches on that mode and acts on the ClubPhotoFragment's views and
 * fields. Several modes share state: the selectedFolders map of folder name to flag, the global
 * ClubUtil.folders list, and settings kept in the databaseHelper of the hosting activity. Every
 * mode that casts requireActivity() to ClubHomeGallery needs the fragment to be hosted there.
 * searchWatcher lives on the listener instance, so reopening search through the same listener
 * replaces its watcher instead of adding a second one.
 */
package com.brilevia.gallery.fragment;

import Gallery.DeleteConfirmClickListener;
import Gallery.DialogDismissListener;
import Gallery.PhotoActionHandler;
import Gallery.TaggedCallback;
import Gallery.TextHelper;
import Gallery.TextUpdater;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.brilevia.gallery.R;
import com.brilevia.gallery.activity.ClubCreateAlbumActivity;
import com.brilevia.gallery.activity.ClubHomeGallery;
import com.brilevia.gallery.adapter.SearchViewAdapter;
import com.brilevia.gallery.methods.ClubFragmentPosition;
import com.brilevia.gallery.utility.ClubUtil;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public final class PhotoFragmentClickListener implements View.OnClickListener {
    /**
     * Selects the action onClick performs. Values 0 to 11 have their own case, and any other value
     * falls to the default, which shows the recent tab.
     */
    public final int mode;
    public final ClubPhotoFragment photoFragment;
    /**
     * Holds the watcher attached by this instance's last search-open click, so a repeat click can
     * detach it before adding a new one.
     */
    private TextUpdater searchWatcher;

    public PhotoFragmentClickListener(ClubPhotoFragment fragment, int i) {
        this.mode = i;
        this.photoFragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch(mode) {
            case 0:
                // Set before the camera launches; it is accessed through the class, so its value
                // is shared by all ClubPhotoFragment instances.
                ClubPhotoFragment.active = true;
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                // resolveActivity finds the component that handles image capture, and only its
                // package name is used afterwards.
                ComponentName cameraComponent = intent.resolveActivity(photoFragment.requireActivity().getPackageManager());
                // With no app able to handle image capture, the click does nothing.
                if (cameraComponent == null) {
                    return;
                }
                // The camera package's launch intent is started rather than the capture intent, so
                // no photo result comes back to this fragment.
                Intent queryIntentActivities = photoFragment.requireActivity().getPackageManager().getLaunchIntentForPackage(cameraComponent.getPackageName());
                // getLaunchIntentForPackage returns null for a package with no launcher entry, and
                // then nothing starts.
                if (queryIntentActivities != null) {
                    photoFragment.startActivity(queryIntentActivities);
                }
                return;

            case 1:
                try {
                    Bundle args = new Bundle();
                    // This flag tells the shown photoFragment to act as the trash view.
                    args.putBoolean("isTrashBin", true);

                    ((ClubHomeGallery) photoFragment.requireActivity()).showFragment(ClubFragmentPosition.RECYCLE_BIN, args);
                } catch (Exception e) {
                    // A failure here, such as a failed cast of the activity, is only logged.
                    TextHelper.logError(e, new StringBuilder("Exception : "), "TAG@@@");
                }
                return;

            case 2:
                // The menu uses the overlap-anchor style, and its item clicks go to
                // PhotoActionHandler in mode 4.
                PopupMenu albumViewMenu = new PopupMenu(new ContextThemeWrapper(photoFragment.getContext(), R.style.PopupMenuOverlapAnchor), view, 0);
                albumViewMenu.inflate(R.menu.club_menu_album_view);
                albumViewMenu.setOnMenuItemClickListener(new PhotoActionHandler(photoFragment, 4));
                albumViewMenu.show();
                return;
            case 3:
                FragmentActivity activity = photoFragment.requireActivity();
                photoFragment.startActivity(new Intent(activity, ClubCreateAlbumActivity.class));
                return;
            case 4:
                // Opening search hides the toolbar and top section and shows the search row and
                // result list; mode 5 reverses exactly these four visibilities.
                photoFragment.lnToolbar.setVisibility(View.GONE);
                photoFragment.lnSearchView.setVisibility(View.VISIBLE);
                photoFragment.rvFilteredData.setVisibility(View.VISIBLE);
                photoFragment.linTopmain.setVisibility(View.GONE);

                // Results and query start empty on every open, so the adapter built below starts
                // from an empty list laid out as a three-column grid.
                photoFragment.searchResults.clear();
                photoFragment.search_bar.setText("");
                photoFragment.rvFilteredData.setVisibility(View.VISIBLE);
                photoFragment.requireActivity();
                photoFragment.rvFilteredData.setLayoutManager(new GridLayoutManager(photoFragment.requireActivity(), 3));
                Log.e("TAG", "loadSearchData: " + photoFragment.searchResults.size());
                photoFragment.searchAdapter = new SearchViewAdapter(photoFragment.requireActivity(), photoFragment.searchResults);
                photoFragment.rvFilteredData.setAdapter(photoFragment.searchAdapter);

                // Focus is requested before showSoftInput because the input method only shows the
                // keyboard for a view that has focus.
                photoFragment.search_bar.requestFocus();
                InputMethodManager imm = (InputMethodManager) photoFragment.requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(photoFragment.search_bar, InputMethodManager.SHOW_IMPLICIT);

                // Add a TextWatcher to the EditText to listen for text changes
                if (searchWatcher != null) {
                    // Without this removal, every repeat click would stack another watcher on
                    // search_bar.
                    photoFragment.search_bar.removeTextChangedListener(searchWatcher);
                }
                // The new watcher is attached after setText("") above, so clearing the query does
                // not reach it.
                searchWatcher = new TextUpdater(photoFragment, 0);
                photoFragment.search_bar.addTextChangedListener(searchWatcher);
                return;

            case 5:
                // The keyboard is hidden through whichever view currently has focus in the
                // activity; with no focused view, it is left as it is.
                imm = (InputMethodManager) photoFragment.requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    View focusedView = photoFragment.requireActivity().getCurrentFocus();
                    if (focusedView != null) {
                        imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
                    }
                }
                // These four visibilities are the inverse of those set when search opens in mode
                // 4.
                photoFragment.lnToolbar.setVisibility(View.VISIBLE);
                photoFragment.lnSearchView.setVisibility(View.GONE);
                photoFragment.rvFilteredData.setVisibility(View.GONE);
                photoFragment.linTopmain.setVisibility(View.VISIBLE);
                photoFragment.searchResults.clear();
                photoFragment.search_bar.setText("");
                return;
            case 6:
                // On Android 11 and later, the selection is gathered and confirmed in the dialog
                // built here; older versions go through the fragment's showRecycleBinDialog.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    try {
                        // Nothing happens when the photoFragment is detached or its activity is
                        // finishing.
                        if (photoFragment.getActivity() != null && !photoFragment.getActivity().isFinishing()) {

                            // The bin lives in the app's external files directory, and the empty
                            // .nomedia file tells media scanners to skip its contents.
                            File recycleBin = new File(photoFragment.getActivity().getExternalFilesDir(null), ".recycle_bin");
                            if (!recycleBin.exists()) {
                                recycleBin.mkdir();
                            }
                            File noMedia = new File(recycleBin, ".nomedia");
                            if (!noMedia.exists()) {
                                noMedia.createNewFile();
                            }

                            // Both lists are replaced rather than cleared, so any other holder of
                            // the previous lists keeps their old contents.
                            photoFragment.selectedPaths = new ArrayList<>();
                            new HashMap<>();
                            photoFragment.tempPaths = new ArrayList<>();

                            int i = 0;
                            while (i < ClubUtil.folders.size()) {
                                // A folder counts only if selectedFolders maps its name to true.
                                // For each such folder, every image path goes into selectedPaths
                                // and the folder name into tempPaths. Example: folder A with 3
                                // images marked true and folder B with 2 images marked false give
                                // 3 paths and tempPaths ["A"].
                                if (photoFragment.selectedFolders.containsKey(ClubUtil.folders.get(i).getStr_folder()) && photoFragment.selectedFolders.get(ClubUtil.folders.get(i).getStr_folder())) {
                                    for (int j = 0; j < ClubUtil.folders.get(i).getTest_all_imgpath().size(); j++) {
                                        photoFragment.selectedPaths.add(ClubUtil.folders.get(i).getTest_all_imgpath().get(j).path);
                                    }
                                    // Add to photoFragment.tempPaths
                                    photoFragment.tempPaths.add(ClubUtil.folders.get(i).getStr_folder());
                                }
                                i++;
                            }

                            Dialog dialog = new Dialog(photoFragment.getActivity());
                            // With no title, a transparent background and both cancel settings
                            // off, back presses and outside touches do not close this dialog.
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setContentView(R.layout.dialog_club_recylebin_confirm);
                            Objects.requireNonNull(dialog.getWindow()).addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            dialog.setCanceledOnTouchOutside(false);
                            dialog.setCancelable(false);
                            AppCompatTextView dialog_title = dialog.findViewById(R.id.dialog_title);

                            // The count shown is the number of collected image paths, not the
                            // number of selected folders.
                            dialog_title.setText(String.format(photoFragment.getActivity().getResources().getString(R.string.delete_title), photoFragment.selectedPaths.size()));

                            dialog.findViewById(R.id.action_no).setOnClickListener(new DialogDismissListener(dialog,11));

                            // Yes hands the fragment, the bin directory and this dialog to
                            // DeleteConfirmClickListener in mode 0.
                            dialog.findViewById(R.id.action_yes).setOnClickListener(new DeleteConfirmClickListener(photoFragment,recycleBin,dialog,0));

                            ((WindowManager) photoFragment.getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(new DisplayMetrics());
                            // Set after setContentView so the window spans the full width and is
                            // as tall as its content.
                            Objects.requireNonNull(dialog.getWindow()).setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                            dialog.show();
                        }
                    } catch (Exception e) {
                        // Any I/O or view failure while preparing the dialog is only logged.
                        TextHelper.logError(e, new StringBuilder("Exception : "), "TAG@@@");
                    }
                } else {
                    photoFragment.showRecycleBinDialog(view);
                }
                return;
            case 7:
                // pinState picks the direction: true removes the selected folder names from
                // savedItems, and false adds them.
                if (photoFragment.pinState) {
                    int i = 0;
                    while (i < ClubUtil.folders.size()) {
                        if (photoFragment.selectedFolders.containsKey(ClubUtil.folders.get(i).getStr_folder()) && photoFragment.selectedFolders.get(ClubUtil.folders.get(i).getStr_folder())) {
                            int k = 0;
                            while (k < photoFragment.savedItems.size()) {
                                if (ClubUtil.folders.get(i).getStr_folder().equals(photoFragment.savedItems.get(k))) {
                                    photoFragment.savedItems.remove(k);
                                }
                                ++k;
                            }
                        }
                        ++i;
                    }
                } else {
                    // Names are collected first, then appended and passed through a HashSet to
                    // drop duplicates. The set keeps no order, so savedItems [A, B] plus selected
                    // [B, C] becomes A, B and C in any order.
                    List<String> tempItems = new ArrayList<>();
                    int j = 0;
                    while (j < ClubUtil.folders.size()) {
                        if (photoFragment.selectedFolders.containsKey(ClubUtil.folders.get(j).getStr_folder()) && photoFragment.selectedFolders.get(ClubUtil.folders.get(j).getStr_folder())) {
                            tempItems.add(ClubUtil.folders.get(j).getStr_folder());
                        }
                        ++j;
                    }
                    photoFragment.savedItems.addAll(tempItems);
                    Set<String> set = new HashSet<>(photoFragment.savedItems);
                    photoFragment.savedItems.clear();
                    photoFragment.savedItems.addAll(set);
                }
                // The list is stored as a JSON array under key "3". saveSetting's first argument
                // is true when a value already exists for that key and false when it does not.
                String updatedItems = new Gson().toJson(photoFragment.savedItems);
                if (((ClubHomeGallery) photoFragment.requireActivity()).databaseHelper.getSetting("3") != null) {
                    ((ClubHomeGallery) photoFragment.requireActivity()).databaseHelper.saveSetting(true, "3", updatedItems);
                } else {
                    ((ClubHomeGallery) photoFragment.requireActivity()).databaseHelper.saveSetting(false, "3", updatedItems);
                }
                // The selection is dropped before the toolbar and photo list are rebuilt.
                photoFragment.selectedFolders.clear();
                photoFragment.resetToolbar();
                photoFragment.refreshPhotos();
                return;
            case 8:
                // The stored value under key "2" flips: grid saves compact and compact saves grid,
                // and a null field is treated as grid. Any other string saves nothing, so the
                // setting read back below stays as it was.
                if (photoFragment.viewMode != null) {
                    switch (photoFragment.viewMode) {
                        case "grid":
                            ((ClubHomeGallery) photoFragment.requireActivity()).databaseHelper.saveSetting(ClubUtil.hasError, "2", "compact");
                            photoFragment.cancelIcon.setImageResource(R.drawable.ic_grid);
                            break;
                        case "compact":
                            ((ClubHomeGallery) photoFragment.requireActivity()).databaseHelper.saveSetting(ClubUtil.hasError, "2", "grid");
                            photoFragment.cancelIcon.setImageResource(R.drawable.ic_gride_comp);
                            break;
                    }
                } else {
                    photoFragment.viewMode = "compact";
                    ((ClubHomeGallery) photoFragment.requireActivity()).databaseHelper.saveSetting(ClubUtil.hasError, "2", "compact");
                    photoFragment.cancelIcon.setImageResource(R.drawable.ic_grid);
                }
                // Re-reading the setting makes viewMode equal to what is stored, rather than to
                // the literal assigned above.
                photoFragment.viewMode = ((ClubHomeGallery) photoFragment.requireActivity()).databaseHelper.getSetting("2");

                photoFragment.refreshPhotos();
                return;
            case 9:
                // Leaves selection mode, restoring the app name as title and hiding the drawer and
                // close icons.
                photoFragment.resetToolbar();
                photoFragment.refreshPhotos();
                photoFragment.selectedFolders.clear();
                photoFragment.txt_title.setText(photoFragment.requireActivity().getResources().getString(R.string.app_name));
                photoFragment.ivDrawerMenu.setVisibility(View.GONE);
                photoFragment.ivClose.setVisibility(View.GONE);
                return;

            case 10:
                // The main album menu uses popBGStyle, and its item clicks go to TaggedCallback
                // with tag 14, the fragment and the anchor view.
                PopupMenu popupMenu = new PopupMenu(new ContextThemeWrapper(photoFragment.getContext(), R.style.popBGStyle), view, 0);
                popupMenu.inflate(R.menu.club_menu_main_album_new);
                popupMenu.setOnMenuItemClickListener(new TaggedCallback(14, photoFragment, view));
                popupMenu.show();
                return;
            case 11:
                    try {
                        Bundle args = new Bundle();
                        // The isFavorite flag is passed to the shown fragment in the same way
                        // isTrashBin is in mode 1.
                        args.putBoolean("isFavorite", true);

                        ((ClubHomeGallery) photoFragment.requireActivity()).showFragment(ClubFragmentPosition.FAVOURITE, args);
                    } catch (Exception e) {
                        TextHelper.logError(e, new StringBuilder("Exception : "), "TAG@@@");
                    }

                    return;

            // Any mode without its own case, negative values included, opens the recent tab.
            default:
                ((ClubHomeGallery) photoFragment.requireActivity()).showFragment(ClubFragmentPosition.RECENT, null);
        }

    }
}
