/*
 * Adapter built on two view types: a date header (type 0) and a photo item (type 1).
 * onCreateViewHolder inflates a different layout for each type. Item holders bind their own views
 * in their constructor, while header holders are bound right after creation. When a header is
 * bound, it is marked non-recyclable, a date is formatted inside a try block whose exceptions are
 * logged, and its container gets a click listener that holds this adapter and the holder.
 */
package com.brilevia.gallery.adapter;

import Gallery.TextHelper;

import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilevia.gallery.R;
import com.brilevia.gallery.utility.ClubPrefFavourite;

import java.util.Date;

public class ClubAllPhotoDateWiseAdapter extends
      RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_ITEM = 1;
    private static final int VIEW_TYPE_HEADER = 0;

    @Override
    public final int getItemViewType(int position) {
        if (position != 0) {
            throw null;
        }
        return VIEW_TYPE_HEADER;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than 0 or 1 falls through and returns null.
        if (viewType == VIEW_TYPE_ITEM) {
            View view = TextHelper.inflateLayout(parent, R.layout.club_viewall_recycler_item, parent, false);
            new ClubPrefFavourite();
            return new ClubAllPhotoDateWiseAdapter.VHItems(view);
        } else if (viewType == VIEW_TYPE_HEADER) {
            View view = TextHelper.inflateLayout(parent, R.layout.club_header_date, parent, false);
            ClubAllPhotoDateWiseAdapter.VHHeader holder = new ClubAllPhotoDateWiseAdapter.VHHeader(view);
            // VHHeader's constructor does not bind its views, so this call is what fills txtHeader
            // and layoutHeader.
            ButterKnife.bind(holder, view);
            return holder;
        }
        return null;
    }

    @Override
    public final int getItemCount() {
        throw null;
    }


    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder.getItemViewType() == VIEW_TYPE_ITEM) {
            ((VHItems) holder).setIsRecyclable(false);
            throw null;
        } else if (holder.getItemViewType() == VIEW_TYPE_HEADER) {
            ((VHHeader) holder).setIsRecyclable(false);
            // Exceptions thrown inside this block are caught and logged under the TAG@@@ tag, so
            // the click listener below is still attached.
            try {
                DateFormat.format("MM/dd/yyyy", new Date().getTime());
                holder.getAdapterPosition();
                throw null;
            } catch (Exception e) {
                TextHelper.logError(e, new StringBuilder("Exception : "), "TAG@@@");
            }
            ((VHHeader) holder).layoutHeader.setOnClickListener(new ClubDateHeaderClickListener(ClubAllPhotoDateWiseAdapter.this, (VHHeader) holder));
        }
    }


    /**
     * An inner class, so each instance holds a reference to the adapter. Its constructor binds the
     * four annotated views.
     */
    public class VHItems extends RecyclerView.ViewHolder {

        @BindView(R.id.imageview) ImageView imageView;
        @BindView(R.id.img_checked_memory) ImageView checkUncheckImg;
        @BindView(R.id.imageFavIcon) ImageView imageFavIcon;

        @BindView(R.id.rlout_add) RelativeLayout rlayout;


        public VHItems(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);


        }
    }

    public static class VHHeader extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_header) TextView txtHeader;
        @BindView(R.id.layout_date_header) LinearLayout layoutHeader;

        public VHHeader(View view) {
            super(view);
        }
    }
}
