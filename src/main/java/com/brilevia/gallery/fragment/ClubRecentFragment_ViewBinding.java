/*
 * Binds ClubRecentFragment's toolbar, grid, container and app bar by view id when ButterKnife.bind
 * runs in onCreateView, and clears them again on unbind. Each lookup is required and cast to the
 * field's type, so a layout missing one of these ids, or holding a view of another type, makes
 * binding fail with an exception naming the field.
 */
package com.brilevia.gallery.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilevia.gallery.R;
import com.google.android.material.appbar.AppBarLayout;

public class ClubRecentFragment_ViewBinding implements Unbinder {
    private ClubRecentFragment target;

    @UiThread
    public ClubRecentFragment_ViewBinding(ClubRecentFragment clubRecentFragment, View view) {
        this.target = clubRecentFragment;
        clubRecentFragment.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        clubRecentFragment.rvRecentList = Utils.castView(Utils.findRequiredView(view, R.id.rvRecentList, "field 'rvRecentList'"), R.id.rvRecentList, "field 'rvRecentList'", RecyclerView.class);
        clubRecentFragment.layout_container = Utils.castView(Utils.findRequiredView(view, R.id.layout_container, "field 'layout_container'"), R.id.layout_container, "field 'layout_container'", FrameLayout.class);
        clubRecentFragment.appbarLayout = Utils.castView(Utils.findRequiredView(view, R.id.appbarLayout, "field 'appbarLayout'"), R.id.appbarLayout, "field 'appbarLayout'", AppBarLayout.class);
    }

    /**
     * Clears the target before the fields, so a second call finds it null and throws
     * IllegalStateException instead of nulling twice.
     */
    @Override
    public void unbind() {
        ClubRecentFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.rvRecentList = null;
        target.layout_container = null;
        target.appbarLayout = null;
    }
}
