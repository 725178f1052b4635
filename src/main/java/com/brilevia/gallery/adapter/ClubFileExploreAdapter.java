/*
 * Lists folders, each row showing the folder name and a thumbnail taken from the first image in
 * that folder's image list. A row whose folder has images gets a click listener built from that
 * first image path and the row position. A row without images shows a placeholder and has no
 * listener. Row views are bound with ButterKnife when the holder is created.
 */
package com.brilevia.gallery.adapter;

import Gallery.FolderClickListener;
import Gallery.TextHelper;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.brilevia.gallery.R;
import com.brilevia.gallery.holder.ClubFileExploreHolder;
import com.brilevia.gallery.methods.ClubRClickFolder;
import com.brilevia.gallery.model.ClubModel_Image;
import com.brilevia.gallery.model.ClubPath;

import java.util.ArrayList;

public class ClubFileExploreAdapter extends RecyclerView.Adapter<ClubFileExploreHolder> {

    public final ArrayList folders;
    public final ClubRClickFolder clickListener;

    public ClubFileExploreAdapter(ArrayList folders,ClubRClickFolder onRecyclerViewItemClickListener) {
        this.folders = folders;
        this.clickListener= onRecyclerViewItemClickListener;
    }

    @Override
    public final ClubFileExploreHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = TextHelper.inflateLayout(viewGroup, R.layout.club_row_explore_list, viewGroup, false);
        ClubFileExploreHolder holder = new ClubFileExploreHolder(inflate);
        // Binds the holder's annotated view fields to the freshly inflated row before the holder
        // is handed to the RecyclerView.
        ButterKnife.bind(holder, inflate);
        return holder;
    }

    @Override
    public final void onBindViewHolder(final ClubFileExploreHolder vh, final int position) {
        if (folders != null && !folders.isEmpty()) {
            // A folder with a null or empty image list gets the placeholder string passed to
            // loadImage, and its click listener is cleared here.
            if (((ClubModel_Image) folders.get(position)).getAll_imgpath() == null || ((ClubModel_Image) folders.get(position)).getAll_imgpath().isEmpty()) {
                vh.loadImage("No image available");
                vh.rl_image.setOnClickListener(null);
                vh.tv_path.setText(((ClubModel_Image) folders.get(position)).getStr_folder());
            } else {
                // The first image's path is used both as the thumbnail source and as the value
                // handed to the click listener.
                final String path = ((ClubModel_Image) folders.get(position)).getAll_imgpath().get(0).path;
                vh.loadImage(path);
                vh.tv_path.setText(((ClubModel_Image) folders.get(position)).getStr_folder());
                // A recycled holder that last showed an empty folder had its listener nulled, so
                // it gets a new one here.
                vh.rl_image.setOnClickListener(new FolderClickListener(this, path, position));
            }
        } else {
            vh.tv_path.setText("No data available");
        }
    }

    @Override
    public final int getItemCount() {
        return folders.size();
    }
}
