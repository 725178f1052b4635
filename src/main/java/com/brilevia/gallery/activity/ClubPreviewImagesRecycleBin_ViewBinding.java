/*
 * Binds ClubPreviewImagesRecycleBin's views for ButterKnife. The constructor looks up the pager,
 * action bar and footer as required views and casts each to its declared type. It then gives each
 * button its own RecycleBinClickListener with code 0 for trash, 1 for back and 2 for restore. The
 * three button views are kept in fields so unbind can later clear their listeners.
 */
package com.brilevia.gallery.activity;

import Gallery.RecycleBinClickListener;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilevia.gallery.R;

public class ClubPreviewImagesRecycleBin_ViewBinding implements Unbinder {
    public final View trashView;
    public final View backView;
    public final View restoreView;

    @UiThread
    public ClubPreviewImagesRecycleBin_ViewBinding(ClubPreviewImagesRecycleBin clubPreviewImagesRecycleBin, View view) {
        clubPreviewImagesRecycleBin.viewPager = Utils.findRequiredViewAsType(view, R.id.vp_photos, "field 'viewPager'", ViewPager.class);
        View actionBarView = Utils.findRequiredView(view, R.id.action_bar, "field 'action_bar'");
        clubPreviewImagesRecycleBin.action_bar = Utils.castView(actionBarView, R.id.action_bar, "field 'action_bar'", RelativeLayout.class);
        View footerView = Utils.findRequiredView(view, R.id.layout_footer, "field 'layout_footer'");
        clubPreviewImagesRecycleBin.layout_footer = Utils.castView(footerView, R.id.layout_footer, "field 'layout_footer'", LinearLayout.class);
        View trash = Utils.findRequiredView(view, R.id.action_trash, "method 'onDelete'");
        trashView = trash;
        trash.setOnClickListener(new RecycleBinClickListener(clubPreviewImagesRecycleBin, 0));
        View back = Utils.findRequiredView(view, R.id.action_back_img, "method 'onBack'");
        backView = back;
        back.setOnClickListener(new RecycleBinClickListener(clubPreviewImagesRecycleBin, 1));
        View restore = Utils.findRequiredView(view, R.id.restore, "method 'onRestore'");
        restoreView = restore;
        restore.setOnClickListener(new RecycleBinClickListener(clubPreviewImagesRecycleBin, 2));
    }

    @Override
    @UiThread
    public void unbind() {
        trashView.setOnClickListener(null);
        backView.setOnClickListener(null);
        restoreView.setOnClickListener(null);
    }
}
