/*
 * Builds a date-grouped photo grid. The item list is copied, and the first entry of each run
 * sharing a path value is duplicated, so the first copy becomes a header row and the rest become
 * photo rows. getItemViewType tells the two apart by comparing each entry with the one before it,
 * and the same path value feeds the fast scroller's section name and popup. Selection is read from
 * selectionMap keyed by item name, per-group state goes into dateSelectionMap, and changes in
 * whether anything is selected go to the long-press listener. Row size depends on the static
 * column count and the screen width.
 */
package com.brilevia.gallery.adapter;

import Gallery.ExceptionLogger;
import Gallery.TextHelper;
import Gallery.ImageSortComparator;
import Gallery.HomeItemBinder;
import Gallery.ViewHolderBinder;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brilevia.gallery.FastScrollView.FastScroller;
import com.brilevia.gallery.R;
import com.brilevia.gallery.callback.ClubOnClickRcvClick;
import com.brilevia.gallery.callback.ClubOnLongPressPhoto;
import com.brilevia.gallery.callback.ClubOnLongPressSelection;
import com.brilevia.gallery.fragment.ClubViewAllPhotosFragment;
import com.brilevia.gallery.fragment.ClubPhotoGridListener;
import com.brilevia.gallery.fragment.ClubFragmentCallbacks;
import com.brilevia.gallery.holder.ClubVHHeader;
import com.brilevia.gallery.holder.ClubVHItems;
import com.brilevia.gallery.model.ClubAllImage;
import com.brilevia.gallery.utility.ClubUtil;
import com.qtalk.recyclerviewfastscroller.RecyclerViewFastScroller;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ClubHomeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements RecyclerViewFastScroller.OnPopupViewUpdate, FastScroller.SectionIndexer {

    public final Map selectionMap;
    public final Map headerMap;
    public final Map dateSelectionMap;
    public final ClubOnLongPressPhoto longPressListener;
    public final ClubOnClickRcvClick clickListener;
    public final ClubOnLongPressSelection selectionListener;
    public final Activity activity;
    /**
     * Includes the header duplicates, while ClubUtil.selectedImages keeps the copy taken before
     * duplication.
     */
    public ArrayList<ClubAllImage> items;
    public boolean anySelected;
    public boolean hasSelection;
    /**
     * Group key of the last header inserted while building the list; setItems resets it before
     * each rebuild.
     */
    public String lastDate = "";
    public int screenWidth = 0;

    public ClubHomeListAdapter(FragmentActivity activity, ArrayList items, HashMap selectionMap, HashMap dateSelectionMap, ClubFragmentCallbacks clickListener, ClubPhotoGridListener longPressListener, ClubFragmentCallbacks selectionListener, HashMap headerMap) {
        this.activity = activity;
        this.items = new ArrayList(items);
        this.selectionMap = selectionMap;
        this.headerMap = headerMap;
        this.dateSelectionMap = dateSelectionMap;
        this.longPressListener = longPressListener;
        this.clickListener = clickListener;
        this.selectionListener = selectionListener;

        // This snapshot is taken before headers are inserted, so it lists each image once.
        ClubUtil.selectedImages = new ArrayList(this.items);
        // Duplicate the first entry of each date so it can be shown as the date header
        for (int i = 0; i < this.items.size(); i++) {
            if (!lastDate.equals(this.items.get(i).path)) {
                lastDate = this.items.get(i).path;
                // Inserting at i shifts the original entry to i+1, where it matches lastDate and
                // is skipped. size() is re-read on each pass, so the loop covers the grown list;
                // for example, keys A,A,B become A,A,A,B,B.
                this.items.add(i, this.items.get(i));
            }
        }
        // Only raises anySelected; if no name maps to TRUE it stays false.
        for (int i = 0; i < this.items.size(); i++) {
            if (selectionMap.containsKey(this.items.get(i).name) && Boolean.TRUE.equals(selectionMap.get(this.items.get(i).name))) {
                anySelected = true;
                break;
            }
        }
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
    }

    @Override
    public final int getItemCount() {
        // A null list yields zero rows instead of throwing.
        try {
            return items.size();
        } catch (NullPointerException | NumberFormatException e) {
            Log.e("TAG@@@", "NullPointerException : " + e.getMessage());
            return 0;
        }
    }

    @Override
    public final int getItemViewType(int position) {
        // Tracing keys A,A,A,B,B gives types 0,1,1,0,1, so the first copy in each group is its
        // header.
        if (position == 0) {
            return 0;
        }
        if (!items.get(position).path.equals(items.get(position - 1).path)) {
            return 0;
        }
        return 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {

        if (holder.getItemViewType() == 1) {
            final ClubVHItems itemHolder = (ClubVHItems) holder;
            final ClubAllImage image = items.get(i);
            // Called on the UI thread, as onBindViewHolder is, runOnUiThread runs the binder
            // immediately with the image, holder and position.
            activity.runOnUiThread(new HomeItemBinder(this, image, itemHolder, i, 0));
        } else if (holder.getItemViewType() == 0) {
            final ClubVHHeader headerHolder = (ClubVHHeader) holder;
            activity.runOnUiThread(new ViewHolderBinder(this, headerHolder, i, 2));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Photo cells are square, with width equal to screenWidth divided by the column count; for
        // example, 1080 px and 4 columns give 270. Counts outside 1 to 8 keep the inflated layout
        // size.
        if (i == 1) {

            View view = TextHelper.inflateLayout(viewGroup, R.layout.club_viewall_recycler_item, viewGroup, false);
            final ClubVHItems itemHolder = new ClubVHItems(view);
            if (ClubViewAllPhotosFragment.sColumnCount == 1) {
                itemHolder.rlayout.getLayoutParams().width = screenWidth;
                itemHolder.rlayout.getLayoutParams().height = screenWidth;
            } else if (ClubViewAllPhotosFragment.sColumnCount == 2) {
                itemHolder.rlayout.getLayoutParams().width = screenWidth / 2;
                itemHolder.rlayout.getLayoutParams().height = screenWidth / 2;
            } else if (ClubViewAllPhotosFragment.sColumnCount == 3) {
                itemHolder.rlayout.getLayoutParams().width = screenWidth / 3;
                itemHolder.rlayout.getLayoutParams().height = screenWidth / 3;
            } else if (ClubViewAllPhotosFragment.sColumnCount == 4) {
                itemHolder.rlayout.getLayoutParams().width = screenWidth / 4;
                itemHolder.rlayout.getLayoutParams().height = screenWidth / 4;
            } else if (ClubViewAllPhotosFragment.sColumnCount == 5) {
                itemHolder.rlayout.getLayoutParams().width = screenWidth / 5;
                itemHolder.rlayout.getLayoutParams().height = screenWidth / 5;
            } else if (ClubViewAllPhotosFragment.sColumnCount == 6) {
                itemHolder.rlayout.getLayoutParams().width = screenWidth / 6;
                itemHolder.rlayout.getLayoutParams().height = screenWidth / 6;
            } else if (ClubViewAllPhotosFragment.sColumnCount == 7) {
                itemHolder.rlayout.getLayoutParams().width = screenWidth / 7;
                itemHolder.rlayout.getLayoutParams().height = screenWidth / 7;
            } else if (ClubViewAllPhotosFragment.sColumnCount == 8) {
                itemHolder.rlayout.getLayoutParams().width = screenWidth / 8;
                itemHolder.rlayout.getLayoutParams().height = screenWidth / 8;
            }
            return itemHolder;
        } else if (i == 0) {
            return new ClubVHHeader(TextHelper.inflateLayout(viewGroup, R.layout.club_header_date, viewGroup, false));
        } else {
            // getItemViewType yields only 0 or 1, so this branch is not reached for types it
            // produces.
            return null;
        }
    }

    /**
     * Rebuilds from a fresh copy in this order: sort, snapshot into ClubUtil.selectedImages,
     * insert headers, then rescan selection. A sort failure is only logged, and the rebuild
     * continues with the list as it stands.
     */
    public final void setItems(ArrayList arrayList) {
        items = new ArrayList(arrayList);
        try {
            Collections.sort(items, new ImageSortComparator(this));
        } catch (IllegalArgumentException | NullPointerException e) {
            Log.e("TAG@@@", "NullPointerException : " + e.getMessage());
        }
        ClubUtil.selectedImages = new ArrayList(items);
        lastDate = "";

        for (int i = 0; i < items.size(); i++) {
            // An entry that throws NullPointerException is logged, and the loop moves on to the
            // next entry instead of aborting the rebuild.
            try {
                if (lastDate == null) {
                    lastDate = items.get(i).path;
                    items.add(i, items.get(i));
                } else {
                    if (!lastDate.equals(items.get(i).path)) {
                        lastDate = items.get(i).path;
                        items.add(i, items.get(i));
                    }
                }
            } catch (NullPointerException e) {
                TextHelper.logError(e, new StringBuilder("NullPointerException : "), "TAG@@@");
            }
        }

        // anySelected is only raised here, never cleared; clearing happens in updateAnySelected.
        for (int i = 0; i < items.size(); i++) {
            if (selectionMap.containsKey(items.get(i).name) && Boolean.TRUE.equals(selectionMap.get(items.get(i).name))) {
                anySelected = true;
                break;
            }
        }
        // A full refresh is used because inserting headers may shift every row position.
        notifyDataSetChanged();
    }

    /**
     * Walks the entries whose path equals date, header copies included, and stops at the first
     * whose name is not TRUE in selectionMap. The result is stored in dateSelectionMap under that
     * key: a group whose photos are all selected stores true, and one unselected photo makes it
     * false. If no entry matches, i stays 0 and false is stored under the first entry's key.
     */
    public final void toggleDateSelection(String date) {
        boolean allSelected = false;
        int i = 0;
        for (int j = 0; j < items.size(); j++) {
            if (date.equals(items.get(j).path)) {
                if (selectionMap.containsKey(items.get(j).name) && Boolean.TRUE.equals(selectionMap.get(items.get(j).name))) {
                    i = j;
                    allSelected = true;
                } else {
                    i = j;
                    allSelected = false;
                    break;
                }
            }
        }
        if (allSelected) {
            dateSelectionMap.put(items.get(i).path, true);
            notifyDataSetChanged();
        } else {
            dateSelectionMap.put(items.get(i).path, false);
            notifyDataSetChanged();
        }
    }

    @Override
    public final void onUpdate(int position, TextView textView) {
        // SRC_IN recolours the drawn pixels of the popup background with colorPrimary and keeps
        // the background's shape.
        textView.getBackground().setColorFilter(new PorterDuffColorFilter(activity.getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN));
        textView.setText(items.get(position).path);
    }

    @Override
    public final String getSectionName(int position) {
        return items.get(position).path;
    }

    /**
     * Counts entries whose name maps to TRUE, header copies included, but only a zero count
     * matters: then both flags are cleared and all rows rebound. The listener always receives the
     * current anySelected, which keeps the value set elsewhere when the count is non-zero.
     */
    public final void updateAnySelected() {
        String prevDate = "";
        int count = 0;

        try {
            for (int i = 0; i < items.size(); i++) {
                if (selectionMap.containsKey(items.get(i).name) && Boolean.TRUE.equals(selectionMap.get(items.get(i).name))) {
                    if (!prevDate.equals(items.get(i).path)) {
                        prevDate = items.get(i).path;
                    }
                    count++;
                }
            }
        } catch (NullPointerException | IndexOutOfBoundsException e) {
            // An index or null error stops the scan where it failed, and the zero test then uses
            // the partial count.
            e.printStackTrace();
        } catch (Exception e) {
            TextHelper.logError(e, new StringBuilder("Exception : "), "TAG@@@");
        }
        if (count == 0) {
            anySelected = false;
            hasSelection = false;
            notifyDataSetChanged();
        }
        longPressListener.onSelectionModeChanged(anySelected);

    }

}
