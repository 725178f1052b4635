/*
 * Shows, in a grid, the videos of one ClubModelPrivateVideo picked from a shared list by the index
 * fixed at construction, with one row per entry of its pathList. Each bind loads a thumbnail with
 * Glide through a FileProvider content URI and reads the clip length with a fresh
 * MediaMetadataRetriever. It also draws the check icon from the static selectionMode flag together
 * with selectionMap. Taps and long presses go to separate listener objects, each given this
 * adapter, the row index and the holder.
 */
package com.brilevia.gallery.adapter;

import Gallery.PrivateVideoHolder;
import Gallery.TextHelper;
import Gallery.VideoItemClickListener;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.brilevia.gallery.ClubGalleryApplication;
import com.brilevia.gallery.R;
import com.brilevia.gallery.fragment.ClubPrivateAllVideosFragment;
import com.brilevia.gallery.methods.ClubRecyclerClick;
import com.brilevia.gallery.model.ClubModelPrivateVideo;
import com.brilevia.gallery.utility.ClubUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ClubPrivateAllVideoAdapter extends RecyclerView.Adapter<PrivateVideoHolder> {
    /**
     * Static, so one value is shared by every instance. When it is false, binding hides the check
     * icon; when it is true, binding shows it for the positions checked in selectionMap.
     */
    public static boolean selectionMode;
    public Context context;
    /**
     * Keyed by row index as an autoboxed Integer. A row counts as checked only when its value is
     * Boolean.TRUE, so a missing key or a null value shows as unchecked.
     */
    public final Map selectionMap;
    /**
     * Index into items of the one model whose pathList supplies every row. It is final and stays
     * the same after construction.
     */
    public final int position;
    /**
     * Reassigned and released within each bind, so it carries no live state from one call to the
     * next.
     */
    public MediaMetadataRetriever retriever;
    public final ClubPrivateAllVideosFragment.RecyclerClickSingle clickListener;
    public final ClubRecyclerClick recyclerClick;
    public final ArrayList items;

    public ClubPrivateAllVideoAdapter(FragmentActivity fragmentActivity, ArrayList arrayList, int i, ClubRecyclerClick clubRecyclerClick, HashMap map,  VideoItemClickListener clickListener) {
        this.items = arrayList;
        this.position = i;
        this.recyclerClick = clubRecyclerClick;
        this.selectionMap = map;
        this.clickListener = clickListener;
    }

    public void onBindViewHolder(PrivateVideoHolder holder, final int index) {
        // A missing key, a null value and FALSE all land in this branch, as does every row while
        // selectionMode is off.
        if (!selectionMode || !Boolean.TRUE.equals(selectionMap.get(index))){
            holder.checkIcon.setVisibility(View.GONE);
        } else {
            holder.checkIcon.setVisibility(View.VISIBLE);
            holder.checkIcon.setImageResource(R.drawable.check_mark);
        }
        holder.playIcon.setVisibility(View.VISIBLE);
        holder.videoLayout.setVisibility(View.VISIBLE);
        // The authority is the package name plus ".provider", which must match the FileProvider
        // declared for the app. getUriForFile throws if the file lies outside that provider's
        // configured paths.
        Uri imageUri = FileProvider.getUriForFile(ClubGalleryApplication.instance, ClubGalleryApplication.instance.getPackageName()+".provider", new File((String) ((ClubModelPrivateVideo) items.get(position)).pathList.get(index)));
        Log.e("LLL_HIDE_IMAGE: ", imageUri.toString()+"   HHHH  ");
        ((RequestBuilder) Glide.with(ClubGalleryApplication.instance).load(imageUri).diskCacheStrategy(DiskCacheStrategy.ALL)).thumbnail(0.3f).into(holder.thumbnailView);
        // Cleared first, so a recycled holder does not keep the previous row's duration if reading
        // the metadata fails below.
        holder.durationText.setText("");
        try {
            retriever = new MediaMetadataRetriever();
            retriever.setDataSource((String) ((ClubModelPrivateVideo) items.get(position)).pathList.get(index));
            // The value read under key 9 is parsed as a long. If it is null, parseLong throws
            // NumberFormatException, which the RuntimeException handler catches, leaving the text
            // empty.
            String extractMetadata = retriever.extractMetadata(9);
            String duration = ClubUtil.formatDuration(Long.parseLong(extractMetadata));
            TextView textView = holder.durationText;
                textView.setVisibility(View.VISIBLE);
                textView.setText(duration);
        } catch (RuntimeException runtimeException) {
            Log.e("TAG@@@", "RuntimeException : " + runtimeException.getMessage());
        }finally {
            try {
                // Runs whether setDataSource and parsing succeeded or not, so every retriever
                // created in this bind is released before it returns. An IOException from release
                // is rethrown unchecked.
                retriever.release();
            } catch (IOException ex) {
                throw new RuntimeException(ex);
            }
        }

        // Both handlers capture index, the position at bind time, rather than a live adapter
        // position.
        holder.itemLayout.setOnClickListener(new ClubAdapterClickListener(this,index,holder,12));
        holder.itemLayout.setOnLongClickListener(new AdapterLongClickListener(this,holder,index,7));

    }

    public PrivateVideoHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Every id looked up below must exist in club_view_allphotos. Otherwise findViewById
        // returns null and the first bind throws on that view.
        View view = TextHelper.inflateLayout(viewGroup, R.layout.club_view_allphotos, viewGroup, false);
        PrivateVideoHolder holder = new PrivateVideoHolder(view);
         holder.thumbnailView = view.findViewById(R.id.all_img);
         holder.itemLayout = view.findViewById(R.id.layout_allimg);
         holder.videoLayout = view.findViewById(R.id.layout_forvideo);
        RelativeLayout relativeLayout = view.findViewById(R.id.progress_relative);
         holder.durationText = view.findViewById(R.id.txtvideo_duration);
         holder.playIcon = view.findViewById(R.id.imgplay);
        holder.checkIcon = view.findViewById(R.id.check_uncheck_img);
        return holder;
    }

    public int getItemCount() {
        try {
            // Returns 0 instead of throwing when position is past the end of items, or when items,
            // the model or its pathList is null.
            return ((ClubModelPrivateVideo) items.get(position)).pathList.size();
        } catch (IndexOutOfBoundsException | NullPointerException indexOutOfBoundsException) {
            Log.e("TAG@@@", "IndexOutOfBoundsException : " + indexOutOfBoundsException.getMessage());
            return  0;
        }
    }
}
