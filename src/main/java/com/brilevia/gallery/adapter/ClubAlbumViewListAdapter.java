/*
 * Shows an album's media as list rows and keeps each row's selection state in a path-to-Boolean
 * map shared with the caller. onBindViewHolder loads each row's image through its holder, shows or
 * hides the selection overlay, and records an explicit true or false per path. It also shows a
 * duration overlay for flagged items. countSelection recounts the map and reports the selection
 * mode through the long-press callback.
 */
package com.brilevia.gallery.adapter;

import Gallery.DragSelectCallback;
import Gallery.TextHelper;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.brilevia.gallery.R;
import com.brilevia.gallery.callback.ClubOnLongPressPhoto;
import com.brilevia.gallery.callback.ClubOnLongPressSelection;
import com.brilevia.gallery.holder.ClubAlbumListHolder;
import com.brilevia.gallery.model.ClubPath;
import com.brilevia.gallery.utility.ClubUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class ClubAlbumViewListAdapter extends RecyclerView.Adapter<ClubAlbumListHolder> {

    public ArrayList dataList;
    public final int spanCount;
    public final Activity activity;

    public final ClubOnLongPressPhoto longPressPhotoCallback;
    public final ClubOnLongPressSelection selectionCallback;
    /**
     * The caller's HashMap, keyed by ClubPath.path, not a copy. Binding writes false for any path
     * that has no entry.
     */
    public final Map selectionMap;
    public boolean hasSelection;


    public ClubAlbumViewListAdapter(int spancount, Activity activity2, ClubOnLongPressPhoto clubOnLongPressPhoto, DragSelectCallback dragSelect, ArrayList clubPath, HashMap selectListMain) {
        this.activity = activity2;
        this.dataList = clubPath;
        this.spanCount = spancount;
        this.selectionMap = selectListMain;
        this.longPressPhotoCallback = clubOnLongPressPhoto;
        this.selectionCallback = dragSelect;
    }

    /**
     * Only TRUE values for paths in the current list count. When the count is zero, the selection
     * mode is cleared and all rows are redrawn. Otherwise hasSelection is passed on unchanged.
     */
    public final void countSelection() {
        int selectedCount = 0;

        for (int i = 0; i < dataList.size(); i++) {
            if (selectionMap.containsKey(((ClubPath) dataList.get(i)).path) && Boolean.TRUE.equals(selectionMap.get(((ClubPath) dataList.get(i)).path))) {
                selectedCount++;
            }
        }

        if (selectedCount == 0) {
            hasSelection = false;
            notifyDataSetChanged();
        }
        longPressPhotoCallback.onSelectionModeChanged(hasSelection);

    }


    @Override
    public final ClubAlbumListHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = TextHelper.inflateLayout(viewGroup, R.layout.club_row_album_list, viewGroup, false);
        ClubAlbumListHolder holder = new ClubAlbumListHolder(view);
        // Binds the holder's annotated views to the inflated row before it is returned.
        ButterKnife.bind(holder, view);
        return holder;
    }

    /**
     * Swaps in a new list reference and redraws every row. Selection entries for paths no longer
     * in the list stay in the map.
     */
    public final void updateDataList(ArrayList clubPath) {
        dataList = clubPath;
        notifyDataSetChanged();

    }

    @Override
    public final int getItemCount() {
        return dataList.size();
    }

    @Override
    public final void onBindViewHolder(ClubAlbumListHolder holder, int i) {
        holder.loadImage(((ClubPath) dataList.get(i)).path);
        // Sets the overlay from the map and then normalises the entry. A missing key or a non-TRUE
        // value becomes false, so countSelection later sees an entry for every bound path.
        if (selectionMap.containsKey(((ClubPath) dataList.get(i)).path) && Boolean.TRUE.equals(selectionMap.get(((ClubPath) dataList.get(i)).path))) {
            holder.layout_selection.setVisibility(View.VISIBLE);
            selectionMap.put(((ClubPath) dataList.get(i)).path, true);      // Marking the selected item in true

        } else {
            selectionMap.put(((ClubPath) dataList.get(i)).path, false);     // Unmarking the item in false
            holder.layout_selection.setVisibility(View.GONE);
        }

        // folder holds the value parsed as a long. If it fails to parse or is null, only the
        // duration text is hidden and the video overlay stays visible.
        if (((ClubPath) dataList.get(i)).selected) {
            try {
                Objects.requireNonNull(holder.layout_forvideo).setVisibility(View.VISIBLE);
                holder.txtvideo_duration.setVisibility(View.VISIBLE);
                holder.txtvideo_duration.setText(ClubUtil.formatDuration(Long.parseLong(((ClubPath) dataList.get(i)).folder)));
            } catch (Exception e) {
                holder.txtvideo_duration.setVisibility(View.GONE);
            }


        } else {
            Objects.requireNonNull(holder.layout_forvideo).setVisibility(View.GONE);
            holder.txtvideo_duration.setText("");
        }

        // The whole row area takes the clicks. This adapter passes code 4 for a click and 2 for a
        // long click to the shared listeners.
        holder.rl_image.setOnClickListener(new ClubAdapterClickListener(ClubAlbumViewListAdapter.this, i,holder, 4));
        holder.rl_image.setOnLongClickListener(new AdapterLongClickListener(ClubAlbumViewListAdapter.this, i,holder, 2));
    }
}
