/*
 * Holds one row of the album list, showing a picture and its file path. The constructor does no
 * binding, so the fields stay null until ClubAlbumListHolder_ViewBinding, or ButterKnife.bind, is
 * run for this holder.
 */
package com.brilevia.gallery.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brilevia.gallery.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.brilevia.gallery.ClubGalleryApplication;

public class ClubAlbumListHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_image)
    public AppCompatImageView imageView;
    @BindView(R.id.imageFavIcon)
    public AppCompatImageView imageFavIcon;
    @BindView(R.id.txtvideo_duration)
    public AppCompatTextView txtvideo_duration;
    @Nullable
    @BindView(R.id.layout_forvideo)
    public LinearLayout layout_forvideo;
    /**
     * The binding class sets rl_image from R.id.rl_image and layout_selection from
     * R.id.layout_selection, not both from the id written here.
     */
    @BindView(R.id.layout_selection)
    public RelativeLayout rl_image, layout_selection;
    /**
     * Package-private, which is enough for the binding class in the same package to assign it.
     */
    @BindView(R.id.tv_path)
    AppCompatTextView tv_path;

    public ClubAlbumListHolder(View itemView) {
        super(itemView);
    }

    public final void loadImage(String path) {
        ((RequestBuilder) Glide.with(ClubGalleryApplication.appContext).load("file://" + path)
                .diskCacheStrategy(DiskCacheStrategy.ALL))
                .thumbnail(0.3f)
                .into(imageView);
        tv_path.setText(path);
    }
}
