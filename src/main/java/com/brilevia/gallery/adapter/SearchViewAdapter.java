/*
 * Lists folders found by a search, one row per ClubModel_Image, showing its first image, folder
 * name and item count. The list grows through addItems, which appends only entries not already
 * present and then rebinds every row. A tap on a row goes to ClubAdapterClickListener with the
 * row's position and model.
 */
package com.brilevia.gallery.adapter;

import Gallery.TextHelper;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.brilevia.gallery.R;
import com.brilevia.gallery.model.ClubModel_Image;
import com.brilevia.gallery.model.ClubPath;

import java.util.ArrayList;

public class SearchViewAdapter extends RecyclerView.Adapter<SearchViewAdapter.ViewHolder> {

    /**
     * Unless the constructor got null, this is the caller's list itself, so additions made here
     * are also seen by the caller.
     */
    public final ArrayList items;
    public final Context context;

    public SearchViewAdapter(FragmentActivity activity, ArrayList modelClubClubImgSelections) {
        items = modelClubClubImgSelections == null ? new ArrayList() : modelClubClubImgSelections;
        this.context = activity;
    }

    /**
     * Uses contains, so equality comes from ClubModel_Image's equals, and a duplicate inside
     * newList is added only once. A null list is logged and skipped, but the adapter still
     * rebinds. Each check scans the whole list, so adding m items to n costs about n times m
     * comparisons.
     */
    public final void addItems(ArrayList newList) {
        Log.d("MyAdapterDebug", "Updating list size: " + (newList != null ? newList.size() : 0));

        if (newList == null) {
            Log.e("MyAdapterDebug", "newList is null");
        }

        if (newList != null) {
            for (ClubModel_Image newItem : (ArrayList<ClubModel_Image>) newList) {
                if (!items.contains(newItem)) {
                    items.add(newItem);
                }
            }
        }

        Log.d("MyAdapterDebug", "Items size after update: " + items.size());
        notifyDataSetChanged();
    }


    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        ClubModel_Image adapterList = (ClubModel_Image) items.get(position);
        Log.d("SearchViewAdapter", "Binding item: " + adapterList.getStr_folder()+" : "+items.size());

        // The thumbnail needs at least one path in getAll_imgpath; an empty list throws here,
        // outside the try below.
        Glide.with(context).load(adapterList.getAll_imgpath().get(0).path).into(holder.imageView);
        try {
            holder.txtFolderName.setText(adapterList.getStr_folder());
            // Example: a folder with 3 paths shows "3 Items".
            holder.txtFolderSize.setText(adapterList.getAll_imgpath().size() + " Items");
        } catch (Exception e) {
            TextHelper.logError(e, new StringBuilder("Exception : "), "TAG@@@");
        }
        // The listener keeps the position from this bind, so it refers to the row as it stood when
        // it was bound.
        holder.mainLayout.setOnClickListener(new ClubAdapterClickListener(this, position, adapterList, 15));
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = TextHelper.inflateLayout(parent, R.layout.club_search_recycler_item, parent, false);
        SearchViewAdapter.ViewHolder viewHolder = new SearchViewAdapter.ViewHolder(view);
        ButterKnife.bind(viewHolder, view);
        return viewHolder;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_folder_name)
        TextView txtFolderName;
        @BindView(R.id.txt_folder_size)
        TextView txtFolderSize;
        @BindView(R.id.img_folder_row)
        ImageView imageView;
        @BindView(R.id.main_layout)
        LinearLayout mainLayout;
        @BindView(R.id.layout_img_container)
        RelativeLayout layout_img_container;
        @BindView(R.id.layout_selection)
        RelativeLayout layout_selection;
        @BindView(R.id.action_pin)
        AppCompatImageView action_pin;

        public ViewHolder(View view) {
            super(view);
        }
    }


}
