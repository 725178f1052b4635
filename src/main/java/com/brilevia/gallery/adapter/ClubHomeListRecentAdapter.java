/*
 * Shows gallery images in a RecyclerView ordered and grouped by a date label held in each image's
 * path field. Per-image selection lives in a shared name-to-Boolean map and per-date selection in
 * a path-to-Boolean map. The constructor and updateImages copy and sort the incoming list, publish
 * the sorted copy to ClubUtil.selectedImages and raise hasSelection if any image is already
 * selected. Rows are bound by a HomeItemBinder that receives this adapter; refreshSelectionState
 * and updateDateSelection recompute the flags, redraw the list and, in the first case, report the
 * mode to the long-press listener.
 */
package com.brilevia.gallery.adapter;

import Gallery.DateComparator;
import Gallery.ListenerHolder;
import Gallery.TextHelper;
import Gallery.ImageSortComparator;
import Gallery.HomeItemBinder;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brilevia.gallery.ClubGalleryApplication;
import com.brilevia.gallery.R;
import com.brilevia.gallery.SharedPref;
import com.brilevia.gallery.callback.ClubOnClickRcvClick;
import com.brilevia.gallery.callback.ClubOnLongPressPhoto;
import com.brilevia.gallery.callback.ClubOnLongPressSelection;
import com.brilevia.gallery.holder.ClubVHItems;
import com.brilevia.gallery.model.ClubAllImage;
import com.brilevia.gallery.utility.ClubUtil;
import com.qtalk.recyclerviewfastscroller.RecyclerViewFastScroller;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class ClubHomeListRecentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements RecyclerViewFastScroller.OnPopupViewUpdate {
    public final ClubOnLongPressPhoto longPressPhotoListener;
    public final Activity activity;
    /**
     * Keyed by an image's path (its date label); true when every image with that label is
     * selected.
     */
    public final Map dateSelectionMap;
    /**
     * Keyed by image name; only Boolean.TRUE means selected, so a missing key or false both mean
     * unselected.
     */
    public final Map selectedMap;
    public final ClubOnLongPressSelection longPressSelectionListener;
    public final ClubOnClickRcvClick clickListener;
    /**
     * Set whenever a selected image is found, but only refreshSelectionState clears it.
     */
    public boolean hasSelection;
    public ArrayList<ClubAllImage> images;
    public final Map extraMap;

    public ClubHomeListRecentAdapter(FragmentActivity activity, ArrayList arrayList, HashMap selectedMap, HashMap allExpandedMap, ListenerHolder clubOnClickRcvClick, ListenerHolder clubOnLongPressPhoto, ListenerHolder clubOnLongPressSelection, HashMap extraMap) {
        this.activity = activity;
        images = new ArrayList(arrayList);
        this.selectedMap = selectedMap;
        this.extraMap = extraMap;
        this.dateSelectionMap = allExpandedMap;
        longPressPhotoListener = clubOnLongPressPhoto;
        clickListener = clubOnClickRcvClick;
        longPressSelectionListener = clubOnLongPressSelection;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault());
        SharedPreferences languagePref = activity.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
        String languageCode = SharedPref.Companion.getInstance().getSelectedLanguage();
        java.util.Locale definiteLanguageCode = ClubGalleryApplication.localeFromLanguage(languageCode);
        // The comparator gets the locale of the language chosen in the app rather than the device
        // locale.
        Collections.sort(images, new DateComparator(definiteLanguageCode, 0));
        // Publishes a separate copy of the sorted order through a static field.
        ClubUtil.selectedImages = new ArrayList(images);
        // Stops at the first image whose name maps to TRUE; if none does, hasSelection stays
        // false.
        for (int selCount = 0; selCount < images.size(); selCount++) {
            if (selectedMap.containsKey(images.get(selCount).name) && Boolean.TRUE.equals(selectedMap.get(images.get(selCount).name))) {
                hasSelection = true;
                break;
            }
        }
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
    }

    // A date counts as selected only when every image of that date is selected.
    public final void updateDateSelection(String path) {
        // Among images with this path, each selected one sets the flag and records its index, and
        // the first unselected one clears it and stops: selected, selected, unselected ends false;
        // three selected ends true.
        boolean isAllSelected = false;
        int selIndex = 0;
        for (int index = 0; index < images.size(); index++) {
            if (path.equals(images.get(index).path)) {
                if (selectedMap.containsKey(images.get(index).name) && Boolean.TRUE.equals(selectedMap.get(images.get(index).name))) {
                    isAllSelected = true;
                    selIndex = index;
                } else {
                    isAllSelected = false;
                    selIndex = index;
                    break;
                }
            }
        }
        // If no image has this path, selIndex stays 0 and the first image's label is stored as
        // false; an empty list makes images.get(0) throw.
        if (isAllSelected) {
            dateSelectionMap.put(images.get(selIndex).path, true);
            notifyDataSetChanged();
        } else {
            dateSelectionMap.put(images.get(selIndex).path, false);
            notifyDataSetChanged();
        }
    }

    public final void refreshSelectionState() {
        // A caught exception leaves the count at what was reached before it.
        int selectAllCount = 0;
        String path = "";
        try {
            for (int index = 0; index < images.size(); index++) {
                if (selectedMap.containsKey(images.get(index).name) && Boolean.TRUE.equals(selectedMap.get(images.get(index).name))) {
                    if (!path.equals(images.get(index).path)) {
                        path = images.get(index).path;
                    }
                    selectAllCount++;
                }
            }
        } catch (NullPointerException | IndexOutOfBoundsException indexOutOfBoundsException) {
            indexOutOfBoundsException.printStackTrace();
        } catch (Exception ex) {
            TextHelper.logError(ex, new StringBuilder("Exception : "), "TAG@@@");
        }
        // A nonzero count leaves hasSelection as it was; the listener gets the current value
        // either way.
        if (selectAllCount == 0) {
            hasSelection = false;
            notifyDataSetChanged();
        }
        longPressPhotoListener.onSelectionModeChanged(this.hasSelection);
    }

    public final void updateImages(ArrayList newImages) {
        images = new ArrayList(newImages);
        try {
            // If sorting throws, the error is logged and the copy keeps its incoming order.
            Collections.sort(images, new ImageSortComparator(this));
        } catch (Exception e)
        {
            TextHelper.logError(e, new StringBuilder("Error while sorting: "), "TAG@@@");
        }
        ClubUtil.selectedImages = new ArrayList(images);
        for (int selCount = 0; selCount < images.size(); selCount++) {
            if (selectedMap.containsKey(images.get(selCount).name) && Boolean.TRUE.equals(selectedMap.get(images.get(selCount).name))) {
                hasSelection = true;
                break;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return images.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        if (holder.getItemViewType() == 1) {
            ClubVHItems vHItems = (ClubVHItems) holder;
            ClubAllImage imageItem = images.get(i);
            // runOnUiThread runs the binder at once when called on the UI thread, where
            // RecyclerView binds rows.
            HomeItemBinder imageLoader = new HomeItemBinder(ClubHomeListRecentAdapter.this,imageItem,vHItems,i,1);
            activity.runOnUiThread(imageLoader);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType always returns 1, so RecyclerView never reaches the null branch.
        if (viewType == 1) {
            View inflate = TextHelper.inflateLayout(parent, R.layout.club_recent_recycler_item, parent, false);
            return new ClubVHItems(inflate);

        } else {
            return null;

        }
    }

    @Override
    public final int getItemViewType(int i) {
        return 1;
    }

    @Override
    public final void onUpdate(int pos, TextView textView) {
        Drawable mBubbleDrawable = textView.getBackground();
        // SRC_IN keeps the bubble's shape and replaces its colour with colorPrimary.
        mBubbleDrawable.setColorFilter(new PorterDuffColorFilter(activity.getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN));
        textView.setText(images.get(pos).path);
    }

}
