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
    @UiThread
    public ClubFavouriteFragment_ViewBinding(ClubFavouriteFragment target, View source) {
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_photos, "field 'recyclerView'", RecyclerView.class);
        target.noImgLayout = Utils.castView(Utils.findRequiredView(source, R.id.noimage_layout, "field 'noImgLayout'"), R.id.noimage_layout, "field 'noImgLayout'", RelativeLayout.class);
        target.txtNotFound = Utils.castView(Utils.findRequiredView(source, R.id.txt_fnotfound, "field 'txtNotFound'"), R.id.txt_fnotfound, "field 'txtNotFound'", TextView.class);
        target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }
}
