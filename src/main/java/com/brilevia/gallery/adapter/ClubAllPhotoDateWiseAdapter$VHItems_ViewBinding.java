/*
 * ButterKnife binding for the photo item holder. The constructor looks up the image, check mark,
 * favourite icon and container layout by their IDs and assigns them to the holder. unbind sets all
 * four fields and the target to null, and throws IllegalStateException if it is called a second
 * time.
 */
package com.brilevia.gallery.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilevia.gallery.R;

public class ClubAllPhotoDateWiseAdapter$VHItems_ViewBinding implements Unbinder {
    private ClubAllPhotoDateWiseAdapter.VHItems target;

    @UiThread
    public ClubAllPhotoDateWiseAdapter$VHItems_ViewBinding(ClubAllPhotoDateWiseAdapter.VHItems holder, View view) {
        this.target = holder;
        // Each lookup is required: a layout missing any of these IDs fails here instead of leaving
        // a null field.
        holder.imageView = Utils.findRequiredViewAsType(view, R.id.imageview, "field 'imageView'", ImageView.class);
        holder.checkUncheckImg = Utils.castView(Utils.findRequiredView(view, R.id.img_checked_memory, "field 'checkUncheckImg'"), R.id.img_checked_memory, "field 'checkUncheckImg'", ImageView.class);
        holder.imageFavIcon = Utils.castView(Utils.findRequiredView(view, R.id.imageFavIcon, "field 'imageFavIcon'"), R.id.imageFavIcon, "field 'imageFavIcon'", ImageView.class);
        holder.rlayout = Utils.castView(Utils.findRequiredView(view, R.id.rlout_add, "field 'rlayout'"), R.id.rlout_add, "field 'rlayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ClubAllPhotoDateWiseAdapter.VHItems target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
        target.checkUncheckImg = null;
        target.imageFavIcon = null;
        target.rlayout = null;
    }
}
