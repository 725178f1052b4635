/*
 * Binds the ad row's container and row layout for ClubHolderAdsView and releases them on unbind.
 * Both views are required, so a layout lacking either id makes construction throw.
 */
package com.brilevia.gallery.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilevia.gallery.R;

public class ClubHolderAdsView_ViewBinding implements Unbinder {
    private ClubHolderAdsView target;

    @UiThread
    public ClubHolderAdsView_ViewBinding(ClubHolderAdsView target, View source) {
        this.target = target;
        target.layoutAdsContainer = Utils.findRequiredViewAsType(source, R.id.layout_ads_container, "field 'layoutAdsContainer'", LinearLayout.class);
        target.layout_row = Utils.castView(Utils.findRequiredView(source, R.id.layout_row, "field 'layout_row'"), R.id.layout_row, "field 'layout_row'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ClubHolderAdsView target = this.target;
        // A second unbind throws because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutAdsContainer = null;
        target.layout_row = null;
    }
}
