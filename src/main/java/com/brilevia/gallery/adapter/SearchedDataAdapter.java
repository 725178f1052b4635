/*
 * Shows searched media paths as a square grid, four cells to the screen width, with a selection
 * overlay and a video duration badge. Selection is kept in a shared map keyed by path.
 * onBindViewHolder reads each bound path and writes it back as an explicit true or false,
 * replaceItems sets anySelected when any listed path is selected, and updateSelectionState clears
 * it only when none is. Clicks and long presses go to AdapterClickListener and
 * AdapterLongClickListener, which receive this adapter.
 */
package com.brilevia.gallery.adapter;

import Gallery.DragSelectCallback;
import Gallery.ImageSortComparator;
import Gallery.SearchDataListener;
import Gallery.TextHelper;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.brilevia.gallery.R;
import com.brilevia.gallery.callback.ClubOnLongPressPhoto;
import com.brilevia.gallery.callback.ClubOnLongPressSelection;
import com.brilevia.gallery.model.ClubPath;
import com.brilevia.gallery.utility.ClubUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class SearchedDataAdapter extends RecyclerView.Adapter<SearchedDataAdapter.ViewHolder> {

    public ArrayList items;

    public final Activity activity;
    /**
     * Width of the default display in pixels, read once in the constructor; each cell is a quarter
     * of it, so 1080 gives 270-pixel squares.
     */
    public int screenWidth = 0;
    public final Map selectionMap;
    public final ClubOnLongPressPhoto longPressPhotoListener;
    public final ClubOnLongPressSelection longPressSelectionListener;
    /**
     * Selection-mode flag reported to longPressPhotoListener; replaceItems only sets it and
     * updateSelectionState only clears it.
     */
    public boolean anySelected;

    public SearchedDataAdapter(Activity activity,  SearchDataListener listener,DragSelectCallback dragSelectCallback, ArrayList modelClubClubImgSelections, HashMap map) {
        this.activity = activity;
        // Holds the caller's list unless null was passed; replaceItems later swaps in a new copy.
        this.items = modelClubClubImgSelections == null ? new ArrayList() : modelClubClubImgSelections;
        this.selectionMap = map;
        this.longPressPhotoListener = listener;
        this.longPressSelectionListener = dragSelectCallback;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
    }


    /**
     * Counts the listed paths mapped to true. With none, it clears anySelected and rebinds every
     * row; otherwise anySelected stays as it was. Either way the listener is told the current
     * flag: with two selected paths and the flag already true, it reports true.
     */
    public final void updateSelectionState() {
        // Count the number of selected items
        int selectedCount = 0;

        // Go through the entire list of items
        for (int i = 0; i < items.size(); i++) {
            // Cast item to ClubPath type
            ClubPath clubPath = (ClubPath) items.get(i);

            // Check if the item is selected
            if (selectionMap.containsKey(clubPath.path) && Boolean.TRUE.equals(selectionMap.get(((ClubPath) items.get(i)).path))) {
                selectedCount++;
            }
        }

        // Leave selection mode when no items are selected
        if (selectedCount == 0) {
            anySelected = false;
            notifyDataSetChanged();
        }
        longPressPhotoListener.onSelectionModeChanged(anySelected);
    }


    /**
     * Takes a sorted copy of newItems, so later changes to the caller's list are not seen here. A
     * sort failure is logged, and the copy keeps the order sorting had reached. Each element must
     * be a ClubPath.
     */
    public final void replaceItems(ArrayList newItems) {
        items = new ArrayList(newItems);
        try {
            Collections.sort(items, new ImageSortComparator(this));
        } catch (Exception e) {
            TextHelper.logError(e, new StringBuilder("Error while sorting: "), "TAG@@@");
        }
        // Sets anySelected at the first selected path; when none is selected the flag is not
        // cleared here.
        for (int i = 0; i < items.size(); i++) {
            if (selectionMap.containsKey(((ClubPath) items.get(i)).path) && Boolean.TRUE.equals(selectionMap.get(((ClubPath) items.get(i)).path))) {
                anySelected = true;
                break;
            }
        }
        notifyDataSetChanged();
    }


    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        ClubPath path = (ClubPath) items.get(position);
        Log.d("SearchViewAdapter", "Binding item: " + path.path + " : " + items.size());
        // Writing the flag back gives every bound path an explicit entry, so a path missing from
        // the map is stored as false after its first bind.
        if (selectionMap.containsKey(((ClubPath) items.get(position)).path) && Boolean.TRUE.equals(selectionMap.get(((ClubPath) items.get(position)).path))) {
            holder.layout_selection.setVisibility(View.VISIBLE);
            selectionMap.put(((ClubPath) items.get(position)).path, true);
        } else {
            selectionMap.put(((ClubPath) items.get(position)).path, false);
            holder.layout_selection.setVisibility(View.GONE);
        }
        if (items != null && position >= 0 && position < items.size()) {
            ClubPath data = (ClubPath) items.get(position);
            if (data != null && data.path != null) {
                // Glide loads straight from the path string; a null item or path only logs, and
                // the recycled view keeps whatever image it showed before.
                Glide.with(activity).load(data.path).into(holder.imageView);
            } else {
                TextHelper.logDebugInt("ClubPath object or path string is null at position: ", position, "ClubAlbumViewAdapter");
            }
        } else {
            TextHelper.logDebugInt("List is null or position is out of bounds: ", position, "ClubAlbumViewAdapter");
        }


        // Here the selected flag marks a video row, and folder holds its duration as a decimal
        // long string. A null or non-numeric folder is caught and printed, and the duration text
        // is cleared.
        if (((ClubPath) items.get(position)).selected) {
            try {
                holder.layout_forvideo.setVisibility(View.VISIBLE);
                holder.txtvideo_duration.setText(ClubUtil.formatDuration(Long.parseLong(((ClubPath) items.get(position)).folder)));
            } catch (NullPointerException | NumberFormatException exception) {
                exception.printStackTrace();
                holder.txtvideo_duration.setText("");
            }
        } else {
            holder.layout_forvideo.setVisibility(View.GONE);
            holder.txtvideo_duration.setText("");
        }
        // Both listeners keep the position and holder from this bind.
        holder.imageView.setOnClickListener(new com.brilevia.gallery.adapter.AdapterClickListener(this, position, holder, path));

        holder.imageView.setOnLongClickListener(new com.brilevia.gallery.adapter.AdapterLongClickListener(this, position, holder, 10));
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = TextHelper.inflateLayout(parent, R.layout.club_row_album, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        ButterKnife.bind(viewHolder, view);
        // Setting width and height to a quarter of the screen width makes each cell square; the
        // values are written into the existing LayoutParams object.
        viewHolder.layout_main.getLayoutParams().width = screenWidth / 4;
        viewHolder.layout_main.getLayoutParams().height = screenWidth / 4;
        return viewHolder;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_image)
        public AppCompatImageView imageView;
        @BindView(R.id.txtvideo_duration)
        public AppCompatTextView txtvideo_duration;
        @BindView(R.id.layout_forvideo)
        @Nullable
        public LinearLayout layout_forvideo;
        @BindView(R.id.layout_selection)
        @Nullable
        public RelativeLayout layout_selection;
        @BindView(R.id.check_uncheck_img)
        @Nullable
        public AppCompatImageView checkUncheckImg;
        @BindView(R.id.layout_main)
        @Nullable public RelativeLayout layout_main;
        @BindView(R.id.imageFavIcon)
        public AppCompatImageView imageFavIcon;

        public ViewHolder(View view) {
            super(view);
        }
    }

    public interface OnItemClickListener {

    }
}
