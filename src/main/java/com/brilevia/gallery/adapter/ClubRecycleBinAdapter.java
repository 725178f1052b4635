/*
 * Lays out the recycle bin as a list whose first row is a header notice and whose other rows are
 * square tiles, each a third of the screen wide. A tile shows the file under folderPath that has
 * the same name as the item's path, along with a day count. It also shows a duration overlay for
 * videos and a selection overlay from selectionMap, keyed by the item's thumbnail value. The
 * constructor inserts a placeholder at index 0 of the caller's list, so every index into items is
 * one higher than the same item's index in originalItems. updateSelectionState leaves selection
 * mode when no item is marked and reports the mode to longPressListener.
 */
package com.brilevia.gallery.adapter;

import Gallery.ActionCallback;
import Gallery.DragSelectCallback;
import Gallery.TextHelper;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.brilevia.gallery.ClubGalleryApplication;
import com.brilevia.gallery.R;
import com.brilevia.gallery.callback.ClubOnLongPressPhoto;
import com.brilevia.gallery.callback.ClubOnLongPressSelection;
import com.brilevia.gallery.holder.ClubRecycleBinHeaderHolder;
import com.brilevia.gallery.holder.ClubRecycleBinHolder;
import com.brilevia.gallery.model.ClubPath;
import com.brilevia.gallery.utility.ClubUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class ClubRecycleBinAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Display width in pixels, read once in the constructor.
     */
    public int screenWidth = 0;
    /**
     * Maps thumbnail value to Boolean. Binding writes an explicit true or false for each tile it
     * draws.
     */
    public final Map selectionMap;
    public final Activity activity;
    public final String folderPath;
    public boolean inSelectionMode;
    public ArrayList items;
    /**
     * Copied before the header placeholder is inserted, so it holds only real items.
     */
    public final ArrayList originalItems;
    public final ClubOnLongPressSelection selectionListener;
    public final ClubOnLongPressPhoto longPressListener;

    public ClubRecycleBinAdapter(
            FragmentActivity fragmentActivity, ArrayList clubPaths,
            HashMap selectionMap, ActionCallback actionCallback, String folderPath, DragSelectCallback dragSelectCallback) {
        this.activity = fragmentActivity;
        this.items = clubPaths;
        this.originalItems = new ArrayList(clubPaths);
        this.selectionMap = selectionMap;
        this.longPressListener = actionCallback;
        this.folderPath = folderPath;
        this.selectionListener = dragSelectCallback;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        fragmentActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;

        // Leading placeholder item that is shown as the header row
        if (!items.isEmpty()) {
            ClubPath clubModelMediaPath = new ClubPath();
            clubModelMediaPath.folder = "null";
            clubModelMediaPath.path = "null";
            items.add(0, clubModelMediaPath);
        }
    }

    public void onBindViewHolder( RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof ClubRecycleBinHolder) {
            ClubRecycleBinHolder holder = (ClubRecycleBinHolder) viewHolder;
            // size holds the day count: 0 shows "Today", and 5 shows "5 day".
            holder.txt_days.setText(((ClubPath) items.get(position)).size == 0 ? "Today" : TextHelper.appendIntAndString(new StringBuilder(), ((ClubPath) items.get(position)).size, " day"));
            // Writing true or false back ensures that each bound tile's key exists in the map for
            // updateSelectionState to count.
            if (selectionMap.containsKey(((ClubPath) items.get(position)).thumbnail) && Boolean.TRUE.equals(selectionMap.get(((ClubPath) items.get(position)).thumbnail))) {
                holder.layout_selection.setVisibility(View.VISIBLE);
                selectionMap.put(((ClubPath) items.get(position)).thumbnail, true);
            } else {
                selectionMap.put(((ClubPath) items.get(position)).thumbnail, false);
                holder.layout_selection.setVisibility(View.GONE);
            }
            String path = ((ClubPath) items.get(position)).path;
            holder.layout_days.setVisibility(View.VISIBLE);
            String name = new File(path).getName();
            ((RequestBuilder) Glide.with(ClubGalleryApplication.instance).load("file://" + folderPath + File.separator + name).diskCacheStrategy(DiskCacheStrategy.ALL)).thumbnail(0.3f).into(holder.imageView);
            // Here selected marks a video, and folder carries its duration as a decimal string for
            // ClubUtil.formatDuration.
            if (((ClubPath) items.get(position)).selected) {
                try {
                    View view = holder.layout_forvideo;
                    Objects.requireNonNull(view);
                    view.setVisibility(View.VISIBLE);
                    holder.txtvideo_duration.setText(ClubUtil.formatDuration(Long.parseLong(((ClubPath) items.get(position)).folder)));
                } catch (NumberFormatException | NullPointerException numberFormatException) {
                    Log.e("TAG@@@", "NumberFormatException : " + numberFormatException.getMessage());
                    holder.txtvideo_duration.setText("");

                }
            } else {
                holder.layout_forvideo.setVisibility(View.GONE);
                holder.txtvideo_duration.setText("");
            }
            // Both handlers capture the position at bind time.
            holder.imageView.setOnClickListener(new ClubAdapterClickListener(this,position,holder,13));
            holder.imageView.setOnLongClickListener(new AdapterLongClickListener(this,position,holder,8));
        }
        else if (viewHolder instanceof ClubRecycleBinHeaderHolder) {
            ((ClubRecycleBinHeaderHolder) viewHolder).textView.setText("Items in the Recycle Bin will be removed after 30 days.");
        }
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == 0) {
            View inflateLayout= TextHelper.inflateLayout(viewGroup, R.layout.club_row_album, viewGroup, false);
            ClubRecycleBinHolder clubRecycleBinHolder = new ClubRecycleBinHolder(inflateLayout);
            ButterKnife.bind(clubRecycleBinHolder, inflateLayout);
            // Width and height are both a third of the screen, so tiles are square: a 1080-pixel
            // screen gives 360 by 360.
            clubRecycleBinHolder.layout_main.getLayoutParams().width = screenWidth / 3;
            clubRecycleBinHolder.layout_main.getLayoutParams().height = screenWidth / 3;
            return clubRecycleBinHolder;
        } else if (1 != viewType) {
            return null;
        } else {
            View inflateLayout = TextHelper.inflateLayout(viewGroup, R.layout.club_row_recyclebin_header, viewGroup, false);
            ClubRecycleBinHeaderHolder clubRecycleBinHeaderHolder = new ClubRecycleBinHeaderHolder(inflateLayout);
            ButterKnife.bind(clubRecycleBinHeaderHolder, inflateLayout);
            return clubRecycleBinHeaderHolder;
        }
    }

    public int getItemCount() {
        return items.size();
    }

    public int getItemViewType(int position) {
        // Position 0 is the header placeholder inserted by the constructor.
        return position == 0 ? 1 : 0;
    }

    /**
     * Counts the items whose thumbnail maps to TRUE. If there are none, selection mode is turned
     * off and every row is redrawn so the overlays clear. The mode is never turned on here, so
     * with a nonzero count the current value passes through unchanged.
     */
    public final void updateSelectionState() {
        int selectedItemCount = 0;
        for (int i = 0; i < items.size(); i++) {
            if (selectionMap.containsKey(((ClubPath) items.get(i)).thumbnail) && Boolean.TRUE.equals(selectionMap.get(((ClubPath) items.get(i)).thumbnail))) {
                selectedItemCount++;
            }
        }
        if (selectedItemCount == 0) {
            inSelectionMode = false;
            notifyDataSetChanged();
        }
        // Called in every case, so the listener hears the mode even when it did not change.
        longPressListener.onSelectionModeChanged(inSelectionMode);

    }
}
