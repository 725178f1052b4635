/*
 * Assigns the activity's bound views by ID from the inflated root, and ButterKnife's Utils throws
 * when a view is missing or has the wrong type.
 */
package com.brilevia.gallery.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilevia.gallery.R;
import com.google.android.material.appbar.AppBarLayout;

public class AllAlbumActivity_ViewBinding implements Unbinder {
    @UiThread
    public AllAlbumActivity_ViewBinding(AllAlbumActivity target, View source) {
        // findRequiredViewAsType finds and casts in one call, while the other three lines do it in
        // two; the quoted text names the field in any error.
        target.rv_photos = Utils.findRequiredViewAsType(source,R.id.rv_photos, "field 'rv_photos'", RecyclerView.class);
        target.layout_container = Utils.castView(Utils.findRequiredView(source,R.id.layout_container, "field 'layout_container'"), R.id.layout_container, "field 'layout_container'", FrameLayout.class);
        target.appbarLayout = Utils.castView(Utils.findRequiredView(source,R.id.appbarLayout, "field 'appbarLayout'"), R.id.appbarLayout, "field 'appbarLayout'", AppBarLayout.class);
        target.toolbar = Utils.castView(Utils.findRequiredView(source,R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
    }
}
