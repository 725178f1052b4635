/*
 * Lists hidden folders as rows showing a name, an item count and a thumbnail. onCreateViewHolder
 * finds the row views by id and stores them on a PrivateFolderHolder, and onBindViewHolder fills
 * them from the ClubModelHideImg at that position. The constructor registers a ContentReceiver for
 * "LongPressIntent" broadcasts on the activity, so the activity keeps a reference to this adapter
 * while that receiver stays registered.
 */
package com.brilevia.gallery.adapter;

import Gallery.AdapterItemClickListener;
import Gallery.ContentReceiver;
import Gallery.PrivateFolderHolder;
import Gallery.TextHelper;

import android.app.Activity;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.brilevia.gallery.ClubGalleryApplication;
import com.brilevia.gallery.R;
import com.brilevia.gallery.model.ClubModelHideImg;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class ClubPhotosPrivateFolderAdapter extends RecyclerView.Adapter<PrivateFolderHolder> {
    public final Activity activity;
    public final ArrayList folders;
    public Map folderMap;

    /**
     * Created with this adapter and the code 5, then registered in the constructor for the
     * "LongPressIntent" action.
     */
    public final ContentReceiver receiver = new ContentReceiver(ClubPhotosPrivateFolderAdapter.this, 5);

    public ClubPhotosPrivateFolderAdapter(FragmentActivity activity, ArrayList arrayList, HashMap map) {
        this.activity = activity;
        this.folders = arrayList;
        activity.registerReceiver(receiver, new IntentFilter("LongPressIntent"));

    }

    @Override
    public int getItemCount() {
        return this.folders.size();
    }

    @Override
    public void onBindViewHolder(PrivateFolderHolder holder, int i) {
        // The folder field holds a file path: the row title is the name of that file's parent
        // directory, and the file itself becomes the thumbnail.
        File file = new File(((ClubModelHideImg) this.folders.get(i)).folder);
        TextView textView = holder.folderName;
        File parentFile = file.getParentFile();
        // A path with no parent directory, such as a bare "photo.jpg", throws NullPointerException
        // here before any text is set.
        Objects.requireNonNull(parentFile);
        textView.setText(parentFile.getName());
        // The count shown is the size of imageList, written as a bare number such as "8".
        holder.folderSize.setText(String.valueOf(((ClubModelHideImg) this.folders.get(i)).imageList.size()));

        // getUriForFile throws IllegalArgumentException if the file is not under a path the
        // ".provider" authority serves.
        Uri imageUri = FileProvider.getUriForFile(
                ClubGalleryApplication.instance,
                ClubGalleryApplication.instance.getPackageName() + ".provider",
                file
        );

        // Load the image with Glide
        Glide.with(ClubGalleryApplication.instance).load(imageUri)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .thumbnail(0.3f)
                .into(holder.folderImage);

        // The click listener gets the position, the code 5 and this adapter.
        holder.folderLayout.setOnClickListener(new AdapterItemClickListener(i, 5, this));
    }

    @Override
    public PrivateFolderHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflateLayout = TextHelper.inflateLayout(viewGroup, R.layout.private_club_folder_photos, viewGroup, false);
        PrivateFolderHolder holder = new PrivateFolderHolder(inflateLayout);
        holder.folderImage = (ImageView) inflateLayout.findViewById(R.id.imgview_folder);
        ImageView imageView = (ImageView) inflateLayout.findViewById(R.id.check_folder_private);
        holder.folderName = (TextView) inflateLayout.findViewById(R.id.txt_fname);
        holder.folderSize = (TextView) inflateLayout.findViewById(R.id.txt_fsize);
        holder.folderLayout = (LinearLayout) inflateLayout.findViewById(R.id.lout_all_folder_photos);
        return holder;
    }
}
