/*
 * Holds one file-explorer cell: an image, its container and a path label. The constructor does not
 * bind views, so the fields are set only when ClubFileExploreHolder_ViewBinding runs for this
 * holder.
 */
package com.brilevia.gallery.holder;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brilevia.gallery.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.brilevia.gallery.ClubGalleryApplication;

public class ClubFileExploreHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.rl_image)
    public RelativeLayout rl_image;
    @BindView(R.id.iv_image)
    public AppCompatImageView iv_image;
    @BindView(R.id.tv_path)
    public AppCompatTextView tv_path;

    public ClubFileExploreHolder(View itemView) {
        super(itemView);
    }

    public final void loadImage(String path) {
        ((RequestBuilder) Glide.with(ClubGalleryApplication.appContext).load("file://" + path)
                .diskCacheStrategy(DiskCacheStrategy.ALL))
                .thumbnail(0.3f)
                .into(iv_image);
    }
}
