/*
 * RecyclerView adapter for the album list that can create two row kinds. View type 1 inflates an
 * album row whose fields Butter Knife binds. View type 0 inflates an ad row shrunk to zero size.
 * Ad rows at positions 5, 11 and 17 each map to one of three slots in the static adIndexes and
 * adLoaded arrays. A loaded slot fills its row with an item taken from ClubUtil.pendingItems. This
 * class reads those static arrays but never writes them, and every adapter instance shares them.
 */
package com.brilevia.gallery.adapter;

import Gallery.TextHelper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilevia.gallery.R;
import com.brilevia.gallery.holder.ClubHolderAdsView;
import com.brilevia.gallery.utility.ClubUtil;
import com.custom.adsnetwork.model.Data;

public class ClubAlbumListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * adIndexes[n] is the index in ClubUtil.pendingItems of the ad for slot n. Slot 0 serves
     * position 5, slot 1 position 11 and slot 2 position 17.
     */
    public static final int[] adIndexes = new int[3];
    /**
     * adLoaded[n] gates slot n; the array starts all false, so no ad is drawn until it is set.
     */
    public static final boolean[] adLoaded = new boolean[3];

    public interface OnItemClickListener {

    }

    @Override
    public final int getItemViewType(int position) {
        // Always fails here and falls back to the regular item type
        try {
            throw null;
        } catch (Exception e) {
            TextHelper.logError(e, new StringBuilder("Exception : "), "TAG@@@");
        }
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == 1) {
            View view = TextHelper.inflateLayout(viewGroup, R.layout.club_row_albums_items_list, viewGroup, false);
            Holder itemViewHolder = new Holder(view);
            return itemViewHolder;
        } else if (viewType == 0) {
            // The ad row starts with zero width and height, so it takes no space in the list.
            View adRowView = TextHelper.inflateLayout(viewGroup, R.layout.row_ads_view, viewGroup, false);
            ClubHolderAdsView viewHolder = new ClubHolderAdsView(adRowView);
            viewHolder.layout_row
                    .getLayoutParams().height = 0;
            viewHolder.layout_row
                    .getLayoutParams().width = 0;
            return viewHolder;
        }
        return null;
    }

    @Override
    public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof Holder) {
            throw null;
        }
        if (viewHolder instanceof ClubHolderAdsView) {
            Data item;
            ClubHolderAdsView viewHolder1 = (ClubHolderAdsView) viewHolder;
            // An ad row at any position other than 5, 11 or 17 is left as inflated. For example,
            // position 11 with adLoaded[1] true shows pendingItems.get(adIndexes[1]).
            if (position == 5) {
                boolean slotLoaded = adLoaded[0];
                if (slotLoaded) {
                    // An out-of-range index or an item that is not Data throws inside the try and
                    // is only logged, leaving the ad container empty.
                    try {
                        item = (Data) ClubUtil.pendingItems.get(adIndexes[0]);
                        ClubUtil.showNativeAd(viewHolder1.layoutAdsContainer, item);
                    } catch (Exception exception) {
                        TextHelper.logError(exception, new StringBuilder("Exception : "), "TAG@@@");
                    }
                }
            } else if (position == 11) {
                boolean slotLoaded = adLoaded[1];
                if (slotLoaded) {
                    try {
                        item = (Data) ClubUtil.pendingItems.get(adIndexes[1]);
                        ClubUtil.showNativeAd(viewHolder1.layoutAdsContainer, item);
                    } catch (Exception exception2) {
                        TextHelper.logError(exception2, new StringBuilder("Exception : "), "TAG@@@");
                    }
                }
            } else if (position == 17) {
                boolean slotLoaded = adLoaded[2];
                if (slotLoaded) {
                    try {
                        item = (Data) ClubUtil.pendingItems.get(adIndexes[2]);
                        ClubUtil.showNativeAd(viewHolder1.layoutAdsContainer, item);
                    } catch (Exception exception3) {
                        TextHelper.logError(exception3, new StringBuilder("Exception : "), "TAG@@@");
                    }
                }
            }
        }
    }

    @Override
    public final int getItemCount() {
        throw null;
    }


    /**
     * Row holder whose annotated fields are filled by the generated
     * ClubAlbumListAdapter$Holder_ViewBinding.
     */
    public class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_image)
        ImageView imageView;
        @BindView(R.id.rl_image)
        RelativeLayout rl_image;
        @BindView(R.id.tv_path)
        TextView txtFolderName;
        @BindView(R.id.txt_items_count)
        AppCompatTextView txt_items_count;
        @BindView(R.id.txt_ptah)
        AppCompatTextView txt_ptah;

        public Holder(View itemView) {
            super(itemView);
            // Binding happens in the constructor, so every field is set before onCreateViewHolder
            // returns the holder.
            ButterKnife.bind(this, itemView);
        }
    }
}
