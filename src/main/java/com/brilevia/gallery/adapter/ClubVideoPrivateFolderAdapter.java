/*
 * Binds a list of private-video folder entries into a RecyclerView grid. onCreateViewHolder
 * inflates the folder row and stores its views in the holder. onBindViewHolder fills each row with
 * a folder name, the count of paths in that entry and a thumbnail loaded through a content URI.
 * Each row's layout gets a click listener that carries the row position, the code 8 and this
 * adapter. The list is kept by reference, so changes the caller makes to it show only after a
 * notify call.
 */
package com.brilevia.gallery.adapter;

import Gallery.AdapterItemClickListener;
import Gallery.ClubVideoPrivateFolderHolder;
import Gallery.TextHelper;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.brilevia.gallery.ClubGalleryApplication;
import com.brilevia.gallery.R;
import com.brilevia.gallery.model.ClubModelPrivateVideo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ClubVideoPrivateFolderAdapter extends RecyclerView.Adapter<ClubVideoPrivateFolderHolder> {
    public final Context context;
    public final ArrayList items;
    public Map selectionMap;

    public ClubVideoPrivateFolderAdapter(Context context, ArrayList mySongList, HashMap removedPathsMap) {
        this.context = context;
        // The constructor keeps the caller's list itself, not a copy, and the map argument is not
        // stored.
        this.items = mySongList;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(ClubVideoPrivateFolderHolder holder, int position) {
        ClubVideoPrivateFolderHolder viewHolder = holder;
        // The item's title is used as a file path. The row shows the name of that file's parent
        // directory, so a title of /x/Private/clip.mp4 shows "Private".
        File file = new File(((ClubModelPrivateVideo) items.get(position)).title);
        viewHolder.nameText.setText(file.getParentFile().getName());
        // The count shown is the size of the entry's pathList, so an entry with 12 paths shows
        // "12".
        String valueOf = String.valueOf(((ClubModelPrivateVideo) items.get(position)).pathList.size());
        viewHolder.sizeText.setText(valueOf);
        // The file becomes a content URI through the FileProvider whose authority is the package
        // name plus ".provider". getUriForFile throws IllegalArgumentException for a file outside
        // the provider's configured paths.
        Uri imageUri = FileProvider.getUriForFile(ClubGalleryApplication.instance,
                ClubGalleryApplication.instance.getPackageName() + ".provider", file);
        // Glide is tied to the application context, not to the row, and caches both original and
        // transformed data on disk. A 30% size thumbnail request is shown first.
        Glide.with(ClubGalleryApplication.instance).load(imageUri).diskCacheStrategy(DiskCacheStrategy.ALL).thumbnail(0.3f).into(viewHolder.imageView);

        // The listener captures the position at bind time, so a row that moves keeps its old
        // position until it is bound again.
        viewHolder.layout.setOnClickListener(new AdapterItemClickListener(position, 8, this));
    }

    @Override
    public final ClubVideoPrivateFolderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = TextHelper.inflateLayout(parent, R.layout.private_club_folder_photos, parent, false);
        ClubVideoPrivateFolderHolder myHolder = new ClubVideoPrivateFolderHolder(inflate);
        myHolder.imageView = (ImageView) inflate.findViewById(R.id.imgview_folder);
        ImageView imageView2 = (ImageView) inflate.findViewById(R.id.check_folder_private);
        myHolder.nameText = (TextView) inflate.findViewById(R.id.txt_fname);
        myHolder.sizeText = (TextView) inflate.findViewById(R.id.txt_fsize);
        myHolder.layout = (LinearLayout) inflate.findViewById(R.id.lout_all_folder_photos);
        return myHolder;
    }
}
