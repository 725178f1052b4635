/*
 * Shows a row of photo-filter previews, one per ThumbnailItem in filters, each with its image
 * loaded by Glide and its filter name beneath. The row at selectedPosition draws its name in the
 * theme's club_text_color_normal color, and every other row uses a fixed color. Taps go to a
 * ThumbnailClickListener that holds this adapter, the item and its position.
 */
package com.brilevia.gallery.adapter;

import Gallery.TextHelper;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.brilevia.gallery.R;
import com.zomato.photofilters.imageprocessors.Filter;
import com.zomato.photofilters.utils.ThumbnailItem;

import java.util.List;

public class ClubThumbnailsAdapter extends RecyclerView.Adapter<ClubThumbnailsAdapter.MyViewHolder> {
    /**
     * Color resolved from the theme once, in the constructor.
     */
    public final int defaultTextColor;
    public final Context context;
    /**
     * Starts at 0, so the first filter is highlighted before any tap. After it changes, rows
     * repaint their colors only when the adapter is notified.
     */
    public int selectedPosition = 0;
    public final ThumbnailsAdapterListener listener;
    public final List filters;

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.filter_name)
        TextView filterName;
        @BindView(R.id.thumbnail)
        ImageView thumbnail;

        public MyViewHolder(View view) {
            super(view);
        }
    }

    public interface ThumbnailsAdapterListener {
        /**
         * Callback that takes a Filter; the adapter keeps one in listener.
         */
        void onFilterSelected(Filter filter);
    }

    public ClubThumbnailsAdapter(FragmentActivity fragmentActivity, List list, ThumbnailsAdapterListener thumbnailsAdapterListener) {
        this.context = fragmentActivity;
        this.filters = list;
        this.listener = thumbnailsAdapterListener;
        TypedValue typedValue = new TypedValue();
        // The final true resolves references, so typedValue.data holds the color itself when the
        // attribute leads to a plain color value.
        fragmentActivity.getTheme().resolveAttribute(R.attr.club_text_color_normal, typedValue, true);
        this.defaultTextColor = typedValue.data;
    }

    
    public int getItemCount() {
        return this.filters.size();
    }

    
    public void onBindViewHolder(MyViewHolder viewholder, final int position) {
        // Every entry of filters must be a ThumbnailItem. The list is raw, so a wrong type fails
        // here with ClassCastException.
        final ThumbnailItem thumbnailItem = (ThumbnailItem) this.filters.get(position);
        Glide.with(this.context).load(thumbnailItem.image).into(viewholder.thumbnail);
        viewholder.thumbnail.setOnClickListener(new ThumbnailClickListener(this,thumbnailItem,position));
        viewholder.filterName.setText(thumbnailItem.filterName);
        if (this.selectedPosition == position) {
            viewholder.filterName.setTextColor(this.defaultTextColor);
        } else {
            // Rows other than selectedPosition use this fixed color constant.
            viewholder.filterName.setTextColor(-7829368);
        }
    }

    
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflateLayout= TextHelper.inflateLayout(viewGroup, R.layout.thumbnail_club_list_item, viewGroup, false);
        MyViewHolder myViewHolder = new MyViewHolder(inflateLayout);
        ButterKnife.bind(myViewHolder, inflateLayout);
        return myViewHolder;
    }
}
