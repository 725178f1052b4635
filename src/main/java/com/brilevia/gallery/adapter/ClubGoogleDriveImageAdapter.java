/*
 * Shows a grid of images whose entries are ClubModelDriveImage objects, loading each entry's path
 * into a thumbnail through Glide. Each bind hides the progress overlay and attaches a click
 * listener carrying the item's position to the check layout.
 */
package com.brilevia.gallery.adapter;

import Gallery.AdapterItemClickListener;
import Gallery.TextHelper;
import Gallery.GlideImageListener;
import Gallery.GalleryViewHolder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.brilevia.gallery.ClubGalleryApplication;
import com.brilevia.gallery.R;
import com.brilevia.gallery.methods.ClubRecyclerClick;
import com.brilevia.gallery.model.ClubModelDriveImage;

import java.util.ArrayList;

public class ClubGoogleDriveImageAdapter extends RecyclerView.Adapter<GalleryViewHolder> {

    public final Context context;
    public final ArrayList imageList;
    public final ClubRecyclerClick clickListener;

    public ClubGoogleDriveImageAdapter(Context context, ArrayList arrayList, ClubRecyclerClick onRcvItemClickListener) {
        this.context = context;
        imageList = arrayList;
        clickListener = onRcvItemClickListener;
    }

    @Override
    public final GalleryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Holder view fields are looked up once per inflated view, so later binds only reuse them.
        View view = TextHelper.inflateLayout(parent, R.layout.club_view_allphotos, parent, false);
        GalleryViewHolder holder = new GalleryViewHolder(view);
        holder.thumbnail = view.findViewById(R.id.all_img);
        holder.overlayLayout = view.findViewById(R.id.progress_relative);
        holder.checkLayout = view.findViewById(R.id.layout_allimg);
        return holder;
    }

    @Override
    public final void onBindViewHolder(final GalleryViewHolder vh, final int position) {
        // Hidden on every bind so that a recycled cell does not carry over the overlay state of
        // the item it showed before.
        vh.overlayLayout.setVisibility(View.GONE);
        // Loading through the application instance ties the request to the application lifecycle
        // rather than to an activity or fragment. GlideImageListener receives the holder for the
        // load's callbacks.
        Glide.with(ClubGalleryApplication.instance).load(((ClubModelDriveImage) imageList.get(position)).path).listener(new GlideImageListener(vh)).into(vh.thumbnail);
        vh.checkLayout.setOnClickListener(new AdapterItemClickListener(position, 3, this));
    }

    @Override
    public final int getItemCount() {
        return imageList.size();
    }
}
