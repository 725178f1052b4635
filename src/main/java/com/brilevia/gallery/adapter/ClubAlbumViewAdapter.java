/*
 * Shows an album's media as a grid of square tiles and tracks which paths are selected in a
 * path-to-Boolean map shared with the caller. The constructor reorders the list and measures the
 * screen width. onCreateViewHolder uses that width to size each tile from the activity's static
 * grid span. onBindViewHolder reads and rewrites the shared map, loads the thumbnail and shows a
 * duration overlay for flagged items. countSelection recounts the map after selection changes and
 * reports the selection mode through the long-press callback.
 */
package com.brilevia.gallery.adapter;

import Gallery.DragSelectCallback;
import Gallery.TextHelper;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.brilevia.gallery.R;
import com.brilevia.gallery.activity.ClubViewAlbumActivity;
import com.brilevia.gallery.callback.ClubOnLongPressPhoto;
import com.brilevia.gallery.callback.ClubOnLongPressSelection;
import com.brilevia.gallery.holder.ClubAlbumHolder;
import com.brilevia.gallery.model.ClubPath;
import com.brilevia.gallery.utility.ClubUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class ClubAlbumViewAdapter extends RecyclerView.Adapter<ClubAlbumHolder> {

    /**
     * Holds ClubPath items. It is the same list object passed to the constructor, so the
     * reordering done there is seen by the caller too.
     */
    public ArrayList dataList;
    public final int spanCount;
    public final Activity activity;
    public int screenWidth = 0;

    public final ClubOnLongPressPhoto longPressPhotoCallback;
    public final ClubOnLongPressSelection selectionCallback;
    /**
     * Keyed by ClubPath.path with Boolean values. It is the caller's HashMap, not a copy, so
     * entries written during binding are visible outside the adapter.
     */
    public final Map selectionMap;
    /**
     * Set to false here only when no item is selected. Otherwise it keeps whatever value outside
     * code last assigned.
     */
    public boolean hasSelection;
    public int selectedCount = 0;
    public String lastSelectedPath = "";


    /**
     * Wiring only: no listener is attached here. The remaining work is the reordering and width
     * measurement below.
     */
    public ClubAlbumViewAdapter(int spancount, Activity activity2, ArrayList link1, HashMap selectListMain, ClubOnLongPressPhoto clubOnLongPressPhoto, DragSelectCallback dragSelect) {
        this.activity = activity2;
        this.dataList = link1;
        this.spanCount = spancount;
        this.selectionMap = selectListMain;
        this.longPressPhotoCallback = clubOnLongPressPhoto;
        this.selectionCallback = dragSelect;

        // Move the saved item to the top of the list
        if (ClubViewAlbumActivity.savedImagePath != null && !ClubViewAlbumActivity.savedImagePath.isEmpty()) {
            // Only the first path that matches is moved. For example, [a, b, c] with saved path c
            // becomes [c, a, b]. If nothing matches, the order is unchanged.
            for (int i = 0; i < link1.size(); i++) {
                if (((ClubPath) link1.get(i)).path.equals(ClubViewAlbumActivity.savedImagePath)) {
                    link1.add(0, link1.remove(i));
                    break;
                }
            }
        }


        // Only the width in pixels is kept. It drives the tile sizing in onCreateViewHolder.
        DisplayMetrics metrics = new DisplayMetrics();
        activity2.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
    }

    /**
     * Counts items whose path maps to TRUE. Keys that are missing and keys that map to false are
     * both skipped. lastSelectedPath ends as the last such item in list order. The callback always
     * receives hasSelection, whether or not it was just cleared.
     */
    public final void countSelection() {
        selectedCount = 0;
        for (int i = 0; i < dataList.size(); i++) {
            Log.e("TAG", "countSelection: " + selectionMap.containsKey(((ClubPath) dataList.get(i)).path) + "  Condition:  " + Boolean.TRUE.equals(selectionMap.get(((ClubPath) dataList.get(i)).path)));
            if (selectionMap.containsKey(((ClubPath) dataList.get(i)).path) && Boolean.TRUE.equals(selectionMap.get(((ClubPath) dataList.get(i)).path))) {
                selectedCount++;
                lastSelectedPath = ((ClubPath) dataList.get(i)).path;
            }
        }
        // With nothing selected, every row is rebound so the selection overlays disappear.
        if (selectedCount == 0) {
            hasSelection = false;
            notifyDataSetChanged();
        }
        longPressPhotoCallback.onSelectionModeChanged(hasSelection);
    }


    @Override
    public final ClubAlbumHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = TextHelper.inflateLayout(viewGroup, R.layout.club_row_album, viewGroup, false);
        ClubAlbumHolder holder = new ClubAlbumHolder(view);
        // Tiles are square with side screenWidth / gridSpanCount. For example, 1080 px wide with a
        // span of 3 gives 360 x 360. A span outside 1..8 keeps the inflated layout size. The size
        // is fixed when the holder is created and is not changed on bind.
        if (ClubViewAlbumActivity.gridSpanCount == 1) {
            holder.rlayout.getLayoutParams().height = screenWidth;
            holder.rlayout.getLayoutParams().width = screenWidth;
        }else
        if (ClubViewAlbumActivity.gridSpanCount == 2) {
            holder.rlayout.getLayoutParams().height = screenWidth / 2;
            holder.rlayout.getLayoutParams().width = screenWidth / 2;
        } else if (ClubViewAlbumActivity.gridSpanCount == 3) {
            holder.rlayout.getLayoutParams().height = screenWidth / 3;
            holder.rlayout.getLayoutParams().width = screenWidth / 3;
        } else if (ClubViewAlbumActivity.gridSpanCount == 4) {
            holder.rlayout.getLayoutParams().height = screenWidth / 4;
            holder.rlayout.getLayoutParams().width = screenWidth / 4;
        } else if (ClubViewAlbumActivity.gridSpanCount == 5) {
            holder.rlayout.getLayoutParams().height = screenWidth / 5;
            holder.rlayout.getLayoutParams().width = screenWidth / 5;
        } else if (ClubViewAlbumActivity.gridSpanCount == 6) {
            holder.rlayout.getLayoutParams().height = screenWidth / 6;
            holder.rlayout.getLayoutParams().width = screenWidth / 6;
        } else if (ClubViewAlbumActivity.gridSpanCount == 7) {
            holder.rlayout.getLayoutParams().height = screenWidth / 7;
            holder.rlayout.getLayoutParams().width = screenWidth / 7;
        } else if (ClubViewAlbumActivity.gridSpanCount == 8) {
            holder.rlayout.getLayoutParams().height = screenWidth / 8;
            holder.rlayout.getLayoutParams().width = screenWidth / 8;
        }
        return holder;
    }

    /**
     * Replaces the list reference rather than copying it, then redraws all rows. The shared
     * selection map is left untouched.
     */
    public final void updateDataList(ArrayList clubPath) {
        dataList = clubPath;
        notifyDataSetChanged();
        Log.e("TAG@@@", "onUpdateDataList: ");
    }

    @Override
    public final int getItemCount() {
        return dataList.size();
    }

    @Override
    public final void onBindViewHolder(ClubAlbumHolder holder, int i) {
        // The branch decides the overlay state. Afterwards every bound path has an explicit entry:
        // paths that were missing or not TRUE are stored as false.
        if (selectionMap.containsKey(((ClubPath) dataList.get(i)).path) && Boolean.TRUE.equals(selectionMap.get(((ClubPath) dataList.get(i)).path))) {
            Objects.requireNonNull(holder.layout_selection).setVisibility(View.VISIBLE);
            selectionMap.put(((ClubPath) dataList.get(i)).path, true);      // Marking the selected item in true

        } else {
            selectionMap.put(((ClubPath) dataList.get(i)).path, false);     // Unmarking the item in false
            Objects.requireNonNull(holder.layout_selection).setVisibility(View.GONE);
        }

        // Guards only the image load. The lines above have already indexed dataList at i.
        if (dataList != null && i >= 0 && i < dataList.size()) {
            ClubPath item = (ClubPath) dataList.get(i);
            if (item != null && item.path != null) {
                Glide.with(activity.getApplicationContext()).load(item.path).into(holder.imageView);
            } else {
                TextHelper.logDebugInt("ClubPath object or path string is null at position: ", i, "ClubAlbumViewAdapter");
            }
        } else {
            TextHelper.logDebugInt("List is null or position is out of bounds: ", i, "ClubAlbumViewAdapter");
        }

        // For items flagged selected, folder is parsed as a long and formatted as a duration. A
        // null or non-numeric value is caught and printed, and the overlay stays visible.
        if (((ClubPath) dataList.get(i)).selected) {
            try {
                Objects.requireNonNull(holder.layout_forvideo).setVisibility(View.VISIBLE);
                holder.txtvideo_duration.setText(ClubUtil.formatDuration(Long.parseLong(((ClubPath) dataList.get(i)).folder)));
            } catch (NullPointerException | NumberFormatException e) {
                e.printStackTrace();
            }


        } else {
            Objects.requireNonNull(holder.layout_forvideo).setVisibility(View.GONE);
            holder.txtvideo_duration.setText("");
        }

        // The shared listener classes receive this adapter, the position, the holder and a code.
        // This grid uses 3 for click and 1 for long click. The list adapter passes 4 and 2, and
        // the staggered adapter 5 and 3.
        holder.imageView.setOnClickListener(new ClubAdapterClickListener(ClubAlbumViewAdapter.this, i,holder, 3));

        holder.imageView.setOnLongClickListener(new AdapterLongClickListener(ClubAlbumViewAdapter.this, i,holder, 1));
    }

}
