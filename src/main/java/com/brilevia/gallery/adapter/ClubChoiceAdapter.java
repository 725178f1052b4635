/*
 * Lists images grouped by date, with a header row before each date group. The constructor copies
 * and sorts the items with DateComparator in the locale of the saved language, and publishes the
 * sorted copy to ClubUtil.selectedImages. It then inserts a duplicate of each group's first item
 * to serve as that group's header. getItemViewType recognises headers by comparing an entry's
 * path, which holds the date, with the previous entry's. Binding is posted to ViewHolderBinder,
 * and selection lives in two shared maps, one keyed by image name and one by date.
 */
package com.brilevia.gallery.adapter;

import Gallery.DateComparator;
import Gallery.TextHelper;
import Gallery.ViewHolderBinder;

import android.app.Activity;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.brilevia.gallery.ClubGalleryApplication;
import com.brilevia.gallery.R;
import com.brilevia.gallery.SharedPref;
import com.brilevia.gallery.callback.ClubOnClickRcvClick;
import com.brilevia.gallery.callback.ClubOnLongPressPhoto;
import com.brilevia.gallery.callback.ClubOnLongPressSelection;
import com.brilevia.gallery.holder.ClubVHHeader;
import com.brilevia.gallery.holder.ClubVHItems;
import com.brilevia.gallery.model.ClubAllImage;
import com.brilevia.gallery.utility.ClubUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class ClubChoiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Activity activity;
    /**
     * A new list holding the caller's elements; after construction it also contains the inserted
     * header duplicates.
     */
    public final ArrayList items;
    public final ClubOnClickRcvClick clickCallback;

    /**
     * Image name to Boolean selected, the map passed in rather than a copy.
     */
    public final Map selectionMap;
    /**
     * Date (the path field) to Boolean meaning every image of that date is selected, also the
     * caller's map.
     */
    public final Map dateSelectionMap;
    /**
     * Holds the date of the group being scanned while headers are inserted, and keeps the last
     * group's date afterwards.
     */
    public String lastDate = "";

    public final ClubOnLongPressPhoto photoLongPressCallback;
    public final ClubOnLongPressSelection longPressSelectionCallback;

    public boolean selectionEnabled;
    public int screenWidth = 0;

    public ClubChoiceAdapter(Activity activity, ArrayList items,
                             HashMap selectionMap, HashMap dateSelectionMap,
                             ClubOnClickRcvClick clickCallback,
                             ClubOnLongPressPhoto photoLongPressCallback,
                             ClubOnLongPressSelection longPressSelectionCallback) {
        this.activity = activity;
        this.items = new ArrayList<>(items);
        this.selectionMap = selectionMap;
        this.dateSelectionMap = dateSelectionMap;

        this.photoLongPressCallback = photoLongPressCallback;
        this.clickCallback = clickCallback;
        this.longPressSelectionCallback = longPressSelectionCallback;

        SimpleDateFormat sdf = new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault());

        SharedPreferences sp = activity.getSharedPreferences("app_prefs", Activity.MODE_PRIVATE);

        // Locale of the language saved in SharedPref, used so date sorting matches the chosen
        // language.
        Locale currentLocale = ClubGalleryApplication.localeFromLanguage(SharedPref.Companion.getInstance().getSelectedLanguage());

        Collections.sort(this.items, new DateComparator(currentLocale));

        // Published before the headers are inserted, so it holds each image once.
        ClubUtil.selectedImages = new ArrayList<>(this.items);

        // Insert a header entry before the first item of each date group
        for (int i = 0; i < this.items.size(); i++) {
            // size() is read on every pass, so it covers the inserted entries. When the date
            // changes, a duplicate is inserted at i, and the next pass meets the original, whose
            // date now equals lastDate. Example: dates [d1, d1, d2] become [d1, d1, d1, d2, d2],
            // where entries 0 and 3 are headers.
            if (!lastDate.equals(((ClubAllImage) (this.items.get(i))).path)) {
                lastDate = ((ClubAllImage) this.items.get(i)).path;
                this.items.add(i, this.items.get(i));
            }
        }

        selectionEnabled = true;

        DisplayMetrics displaymetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

        screenWidth = displaymetrics.widthPixels;
    }

    // Marks the date as selected only when every item of that date is selected
    public final void toggleDateSelection(String date) {
        // The scan stops at the first entry of the date whose name is not true in selectionMap,
        // leaving i on that entry and the result false. If the scan reaches the end, the result is
        // true only if some entry matched, and i becomes the last match. Example: date d with a
        // and b both true stores true under d. Either way, all rows are redrawn.
        int i = 0;
        boolean allSelected = false;
        boolean anyMatched = false;
        int lastMatch = 0;
        while (true) {
            if (i >= this.items.size()) {
                allSelected = anyMatched;
                i = lastMatch;
                break;
            }
            if (date.equals(((ClubAllImage) this.items.get(i)).path)) {
                if (!this.selectionMap.containsKey(((ClubAllImage) this.items.get(i)).name) || !Boolean.TRUE.equals(this.selectionMap.get(((ClubAllImage) this.items.get(i)).name))) {
                    break;
                }
                anyMatched = true;
                lastMatch = i;
            }
            i++;
        }

        if (allSelected) {
            this.dateSelectionMap.put(((ClubAllImage) this.items.get(i)).path, true);
            notifyDataSetChanged();
            return;
        }
        this.dateSelectionMap.put(((ClubAllImage) this.items.get(i)).path, false);
        notifyDataSetChanged();
    }

    public final void refreshSelectionState() {
        String date = "";
        for (int i = 0; i < this.items.size(); i++) {
            if (this.selectionMap.containsKey(((ClubAllImage) this.items.get(i)).name) && Boolean.TRUE.equals(this.selectionMap.get(((ClubAllImage) this.items.get(i)).name))) {
                if (!date.equals(((ClubAllImage) this.items.get(i)).path)) {
                    date = ((ClubAllImage) this.items.get(i)).path;
                }
            }
        }
        // Reports selectionEnabled, which the constructor sets to true, to the photo long-press
        // callback.
        photoLongPressCallback.onSelectionModeChanged(this.selectionEnabled);
    }

    @Override
    public final int getItemCount() {
        try {
            return this.items.size();
        } catch (NullPointerException | NumberFormatException e) {
            Log.e("TAG@@@", "Exception : " + e.getMessage());
            return 0;
        }
    }

    @Override
    public final int getItemViewType(int position) {
        // Position 0 and each entry whose date differs from the previous one are headers (0), and
        // the rest are image items (1). With the inserted duplicates, the first of each pair
        // becomes the header.
        if (position != 0 && ((ClubAllImage) this.items.get(position)).path.equals(((ClubAllImage) this.items.get(position - 1)).path)) {
            return 1;
        }
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == 1) {
            ClubVHItems rowItemHolder = (ClubVHItems) holder;
            // Binding is handed to ViewHolderBinder through runOnUiThread, which runs it at once
            // when already on the UI thread; the last argument is 0 for items and 1 for headers.
            this.activity.runOnUiThread(new ViewHolderBinder(this, rowItemHolder, position, 0));
        } else if (holder.getItemViewType() == 0) {
            ClubVHHeader rowHeaderHolder = (ClubVHHeader) holder;
            this.activity.runOnUiThread(new ViewHolderBinder(this, rowHeaderHolder, position, 1));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View v;
        // Image cells are square at a quarter of the screen width, for example 1080 px gives 270
        // by 270; headers keep their layout size. Any other viewType returns null.
        int imgHeight = screenWidth / 4, imgWidth = screenWidth / 4;

        if (viewType == 1) {
            v = TextHelper.inflateLayout(parent, R.layout.club_viewall_recycler_item, parent, false);
            viewHolder = new ClubVHItems(v);

            ((ClubVHItems) viewHolder).rlayout.getLayoutParams().height = imgHeight;
            ((ClubVHItems) viewHolder).rlayout.getLayoutParams().width = imgWidth;

        } else if (viewType == 0) {
            v = TextHelper.inflateLayout(parent, R.layout.club_header_date, parent, false);
            viewHolder = new ClubVHHeader(v);
        }

        return viewHolder;
    }
}
