/*
 * Connects ClubWhatsAppStatus's @BindView fields to views in a given root, and unbind clears them
 * again. The constructor looks up each view by id and casts it to the field's type; the quoted
 * field name is used in the error raised when a view is missing or has the wrong type. Only these
 * six fields are bound; the action-bar views are found by the activity itself.
 */
package com.brilevia.gallery.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilevia.gallery.R;

public class ClubWhatsAppStatus_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses the null value to detect a second call.
     */
    private ClubWhatsAppStatus target;

    @UiThread
    public ClubWhatsAppStatus_ViewBinding(ClubWhatsAppStatus clubWhatsAppStatus, View view) {
        this.target = clubWhatsAppStatus;
        clubWhatsAppStatus.list_result = Utils.findRequiredViewAsType(view, R.id.list_result, "field 'list_result'", RecyclerView.class);
        clubWhatsAppStatus.toolbar = Utils.castView(Utils.findRequiredView(view, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
        clubWhatsAppStatus.layout_ads_container = Utils.castView(Utils.findRequiredView(view, R.id.layout_ads_container, "field 'layout_ads_container'"), R.id.layout_ads_container, "field 'layout_ads_container'", LinearLayout.class);
        clubWhatsAppStatus.layout_ads_facebook = Utils.castView(Utils.findRequiredView(view, R.id.layout_ads_facebook, "field 'layout_ads_facebook'"), R.id.layout_ads_facebook, "field 'layout_ads_facebook'", LinearLayout.class);
        clubWhatsAppStatus.layout_container = Utils.castView(Utils.findRequiredView(view, R.id.layout_container, "field 'layout_container'"), R.id.layout_container, "field 'layout_container'", FrameLayout.class);
        clubWhatsAppStatus.layout_no_items = Utils.castView(Utils.findRequiredView(view, R.id.layout_no_items, "field 'layout_no_items'"), R.id.layout_no_items, "field 'layout_no_items'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ClubWhatsAppStatus target = this.target;
        // A binding can be cleared only once; a second unbind throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the views.
        target.list_result = null;
        target.toolbar = null;
        target.layout_ads_container = null;
        target.layout_ads_facebook = null;
        target.layout_container = null;
        target.layout_no_items = null;
    }
}
