/*
 * Connects the fragment's four ButterKnife fields to views in the inflated layout: the constructor
 * looks up each view by id and casts it, and fails when a required view is missing or has the
 * wrong type. unbind sets the same fields back to null.
 */
package com.brilevia.gallery.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilevia.gallery.R;

public class ClubFavouriteFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, so a second call finds it null and throws.
     */
    private ClubFavouriteFragment target;

    @UiThread
    public ClubFavouriteFragment_ViewBinding(ClubFavouriteFragment target, View source) {
        this.target = target;
        // The quoted field description is used only in the error message when a lookup or cast
        // fails.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_photos, "field 'recyclerView'", RecyclerView.class);
        target.noImgLayout = Utils.castView(Utils.findRequiredView(source, R.id.noimage_layout, "field 'noImgLayout'"), R.id.noimage_layout, "field 'noImgLayout'", RelativeLayout.class);
        target.txtNotFound = Utils.castView(Utils.findRequiredView(source, R.id.txt_fnotfound, "field 'txtNotFound'"), R.id.txt_fnotfound, "field 'txtNotFound'", TextView.class);
        target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        ClubFavouriteFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.noImgLayout = null;
        target.txtNotFound = null;
        target.toolbar = null;
    }
}
