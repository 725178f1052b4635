/*
 * Shows one card per media group, with the group's title as its label and the group's first item
 * as its cover, loaded through Glide. Selection is kept by image name in a map supplied by the
 * caller. toggleSelection flips an entry, mirrors the flag by position in a second map and tells
 * the long-press callback whether any entry is still selected. updateImages replaces and sorts the
 * image list, publishes a copy to ClubUtil.selectedImages, recomputes hasSelection and redraws
 * every row.
 */
package com.brilevia.gallery.adapter;

import Gallery.GroupSortComparator;
import Gallery.TextHelper;
import Gallery.ImageSortComparator;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.brilevia.gallery.R;
import com.brilevia.gallery.callback.ClubOnClickRcvClick;
import com.brilevia.gallery.callback.ClubOnLongPressPhoto;
import com.brilevia.gallery.callback.ClubOnLongPressSelection;
import com.brilevia.gallery.fragment.ClubPhotoGridListener;
import com.brilevia.gallery.fragment.ClubFragmentCallbacks;
import com.brilevia.gallery.model.ClubAllImage;
import com.brilevia.gallery.model.ClubMediaGroup;
import com.brilevia.gallery.utility.ClubUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YearsGroupAdapter extends RecyclerView.Adapter<YearsGroupAdapter.ViewHolder> {
    public Map extras;
    /**
     * This is the caller's own list, not a copy, so the constructor's sort reorders the caller's
     * list too.
     */
    public final List groups;
    /**
     * Holds a copy of the passed list, and updateImages replaces it whole.
     */
    public ArrayList<ClubAllImage> images;
    public final Context context;
    /**
     * Maps each image name to its selected flag and is shared by reference with the caller.
     */
    public final Map selectionState;
    public boolean hasSelection;
    public final ClubOnLongPressSelection selectionListener;
    /**
     * Maps each adapter position to a selected flag and is written only in toggleSelection, next
     * to selectionState.
     */
    public final Map positionSelection;
    public final ClubOnClickRcvClick videoClickListener;

    public YearsGroupAdapter(FragmentActivity fragmentActivity, ArrayList groupList, ArrayList imageList, HashMap selectionMap, HashMap map, ClubPhotoGridListener clubPhotoGridListener, ClubFragmentCallbacks longPressCallbacks, ClubFragmentCallbacks selectionCallbacks, HashMap positionMap) {
        this.context = fragmentActivity;
        this.groups = groupList;
        this.images = new ArrayList(imageList);
        this.selectionState = selectionMap;
        this.positionSelection = positionMap;
        this.photoLongPressListener = longPressCallbacks;
        this.videoClickListener = clubPhotoGridListener;
        this.selectionListener = selectionCallbacks;
        // Sorts the groups in place before any row is bound, and the log line then prints each
        // group's url in its sorted position.
        Collections.sort(groupList, new GroupSortComparator(this, 5));
        for (int i = 0; i < this.groups.size(); i++) {
            Log.d("SortedYears", "Pos: " + i + " | Year: " + ((ClubMediaGroup) groupList.get(i)).url);
        }
    }

    // Flips the selection of the given image and reports whether any image is still selected.
    public final void toggleSelection(ViewHolder viewHolder, String key, int i) {
        // XOR with true negates the stored flag, and a name not yet in the map reads as false, so
        // its first toggle selects it.
        boolean booleanValue = ((Boolean) this.selectionState.getOrDefault(key, false)).booleanValue() ^ true;
        this.selectionState.put(key, Boolean.valueOf(booleanValue));
        viewHolder.layout_selection.setVisibility(booleanValue ? View.VISIBLE : View.GONE);
        this.positionSelection.put(Integer.valueOf(i), Boolean.valueOf(booleanValue));
        int count = 0;
        // Counts true flags across the whole map, not just the visible rows: for example, {a:true,
        // b:false} gives a count of 1, so hasSelection is true.
        for (Boolean bool : (Collection<Boolean>) this.selectionState.values()) {
            if (bool.booleanValue()) {
                count++;
            }
        }
        this.hasSelection = count > 0;
        // Reported on every toggle, even when the overall state stays the same.
        this.photoLongPressListener.onSelectionModeChanged(this.hasSelection);
    }

    @Override
    public final int getItemCount() {
        // There is one row per group, not per image.
        return this.groups.size();
    }

    public final void updateImages(ArrayList newImages) {
        this.images = new ArrayList(newImages);
        try {
            // A comparator failure is logged and swallowed, and the update then carries on with
            // the list as it stands.
            Collections.sort(this.images, new ImageSortComparator(this));
        } catch (IllegalArgumentException | NullPointerException e) {
            Log.e("TAG@@@", "NullPointerException : " + e.getMessage());
        }
        // Publishes a separate copy in a static field, so later replacements of images don't
        // change it.
        ClubUtil.selectedImages = new ArrayList(this.images);
        // Recomputed from the current images; with no selected image it is false.
        this.hasSelection = false;
        for (int i = 0; i < this.images.size(); i++) {
            // Stops at the first image whose name maps to TRUE, and names that are absent or
            // mapped to false are skipped.
            if (this.selectionState.containsKey(this.images.get(i).name) && Boolean.TRUE.equals(this.selectionState.get(this.images.get(i).name))) {
                this.hasSelection = true;
                break;
            }
        }
        // Rebinds all rows, because each row's selection look depends on selectionState.
        notifyDataSetChanged();
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = TextHelper.inflateLayout(viewGroup, R.layout.item_year_layout, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // Fills the holder's view fields, which stay null until this call.
        ButterKnife.bind(viewHolder, view);
        return viewHolder;
    }

    /**
     * The constructor leaves these fields unset, and ButterKnife.bind in onCreateViewHolder
     * assigns them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imageview)
        public SimpleDraweeView imageview;
        @BindView(R.id.layout_selection)
        public RelativeLayout layout_selection;
        @BindView(R.id.rlout_add)
        public CardView rlayout;
        @BindView(R.id.textViewMonth)
        TextView textViewMonth;

        public ViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public final void onBindViewHolder(ViewHolder viewHolder, int i) {
        ClubMediaGroup clubMediaGroup = (ClubMediaGroup) this.groups.get(i);
        viewHolder.textViewMonth.setText(clubMediaGroup.title);
        // A null or empty group hides the cover and its selection and binds no click handlers.
        if (clubMediaGroup.items == null || clubMediaGroup.items.isEmpty()) {
            viewHolder.imageview.setVisibility(View.GONE);
            viewHolder.layout_selection.setVisibility(View.GONE);
            viewHolder.rlayout.setSelected(false);
            return;
        }
        // The first item serves as both the cover and the key for the card's selection state.
        ClubAllImage clubAllImage = (ClubAllImage) clubMediaGroup.items.get(0);
        ((RequestBuilder) Glide.with(this.context).load(clubAllImage.name).placeholder(R.color.placeholder)).into(viewHolder.imageview);
        viewHolder.imageview.setVisibility(View.VISIBLE);
        // An image name missing from the map counts as not selected.
        boolean booleanValue = ((Boolean) this.selectionState.getOrDefault(clubAllImage.name, false)).booleanValue();
        viewHolder.layout_selection.setVisibility(booleanValue ? View.VISIBLE : View.GONE);
        viewHolder.rlayout.setSelected(booleanValue);
        // The click and long-click handlers both receive the bound position and this cover item.
        viewHolder.imageview.setOnClickListener(new AdapterClickListener(i, 4, this, viewHolder, clubAllImage));
        viewHolder.imageview.setOnLongClickListener(new GroupLongClickListener(i, 4, this, viewHolder, clubAllImage));
    }

    /**
     * Assigned from the constructor's longPressCallbacks, and notified by toggleSelection whenever
     * the selection changes.
     */
    public final ClubOnLongPressPhoto photoLongPressListener;
}
