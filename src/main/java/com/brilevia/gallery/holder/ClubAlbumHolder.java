/*
 * Holds one album grid cell and loads its picture from a file path. The constructor binds the
 * views through ButterKnife, which fills the fields via ClubAlbumHolder_ViewBinding; loadImage
 * then checks the path and file, shows or hides layout_main, builds a content URI through
 * FileProvider and hands it to Glide.
 */
package com.brilevia.gallery.holder;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brilevia.gallery.R;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.brilevia.gallery.ClubGalleryApplication;

import java.io.File;

public class ClubAlbumHolder extends RecyclerView.ViewHolder {
    @Nullable
    @BindView(R.id.check_uncheck_img)
    public AppCompatImageView checkUncheckImg;
    @Nullable
    @BindView(R.id.layout_forvideo)
    public LinearLayout layout_forvideo;
    @BindView(R.id.iv_image)
    public AppCompatImageView imageView;
    @BindView(R.id.imageFavIcon)
    public AppCompatImageView imageFavIcon;
    @BindView(R.id.txtvideo_duration)
    public AppCompatTextView txtvideo_duration;
    /**
     * The binding class looks each of these three up by its own id with findViewById, so a field
     * is null when the row layout lacks that id.
     */
    @Nullable
    @BindView(R.id.rlayout)
    public RelativeLayout layout_main, layout_selection, rlayout;

    public ClubAlbumHolder(View itemView) {
        super(itemView);
        // Must run before loadImage, which uses layout_main and imageView.
        ButterKnife.bind((Object) this, itemView);
    }

    public final void loadImage(String path) {
        // A null or empty path returns early and leaves the cell as it was, including
        // layout_main's visibility.
        if (path == null || path.isEmpty()) {
            Log.e("ClubAlbumHolder", "ClubPath is null or empty.");
            return;
        }

        File file = new File(path);
        if (!file.exists() || !file.isFile()) {
            Log.e("ClubAlbumHolder", "File does not exist or is not a file: " + path);
            // Hides the cell when the path names a nonexistent file or a directory.
            layout_main.setVisibility(View.GONE);
            return;
        }

        layout_main.setVisibility(View.VISIBLE);

        Context context = ClubGalleryApplication.appContext;
        if (context == null) {
            Log.e("ClubAlbumHolder", "Application context is null.");
            return;
        }

        Uri uri;
        try {
            // The authority is the package name plus .provider and has to match a FileProvider
            // declared for the app; getUriForFile throws IllegalArgumentException for a file
            // outside that provider's configured paths.
            uri = FileProvider.getUriForFile(
                    context,
                    context.getPackageName() + ".provider",
                    file
            );
        } catch (IllegalArgumentException e) {
            Log.e("ClubAlbumHolder", "FileProvider could not create URI for file: " + path, e);
            return;
        }

        // thumbnail(0.1f) shows a copy at a tenth of the target size while the full image loads.
        Glide.with(context).load(uri)
                .thumbnail(0.1f)
                .into(imageView);
    }
}
