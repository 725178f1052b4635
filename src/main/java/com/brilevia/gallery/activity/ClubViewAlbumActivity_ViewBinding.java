/*
 * Connects the views of the album screen layout to the fields of ClubViewAlbumActivity: two
 * RecyclerViews, a fast scroller, a scroll-to-top image, the toolbar, and several ad and container
 * layouts. Every lookup is required, so Butterknife throws if an id is missing or has the wrong
 * type, and the error names the field. No click listeners are attached, so unbind only needs to
 * null the nine fields, and it must be called at most once.
 */
package com.brilevia.gallery.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilevia.gallery.R;
import com.qtalk.recyclerviewfastscroller.RecyclerViewFastScroller;

public class ClubViewAlbumActivity_ViewBinding implements Unbinder {

    /**
     * Non-null while bound; unbind sets it to null, and that makes any repeat call fail.
     */
    private ClubViewAlbumActivity target;

    @UiThread
    public ClubViewAlbumActivity_ViewBinding(ClubViewAlbumActivity viewAlbumActivity, View view) {
        this.target = viewAlbumActivity;
        // list_result uses the combined find-and-cast call; the other fields are found first and
        // then cast by castView, with the same checks.
        viewAlbumActivity.list_result = Utils.findRequiredViewAsType(view, R.id.list_result, "field 'list_result'", RecyclerView.class);
        viewAlbumActivity.rvAlbumList = Utils.castView(Utils.findRequiredView(view, R.id.rvAlbumList, "field 'rvAlbumList'"), R.id.rvAlbumList, "field 'rvAlbumList'", RecyclerView.class);

        viewAlbumActivity.fastscroll = Utils.castView(Utils.findRequiredView(view, R.id.fastscroll, "field 'fastscroll'"), R.id.fastscroll, "field 'fastscroll'", RecyclerViewFastScroller.class);
        viewAlbumActivity.ivScrollTop = Utils.castView(Utils.findRequiredView(view, R.id.ivScrollTop, "field 'ivScrollTop'"), R.id.ivScrollTop, "field 'ivScrollTop'", ImageView.class);
        viewAlbumActivity.toolbar = Utils.castView(Utils.findRequiredView(view, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
        viewAlbumActivity.layout_container = Utils.castView(Utils.findRequiredView(view, R.id.layout_container, "field 'layout_container'"), R.id.layout_container, "field 'layout_container'", FrameLayout.class);
        viewAlbumActivity.layout_ads_container = Utils.castView(Utils.findRequiredView(view, R.id.layout_ads_container, "field 'layout_ads_container'"), R.id.layout_ads_container, "field 'layout_ads_container'", LinearLayout.class);
        viewAlbumActivity.layout_ads_facebook = Utils.castView(Utils.findRequiredView(view, R.id.layout_ads_facebook, "field 'layout_ads_facebook'"), R.id.layout_ads_facebook, "field 'layout_ads_facebook'", LinearLayout.class);
        // adView uses the same R.id.adView name as the preview screen's binding; the lookup is
        // confined to the view passed in, so the two screens do not interfere.
        viewAlbumActivity.adView = Utils.castView(Utils.findRequiredView(view, R.id.adView, "field 'adView'"), R.id.adView, "field 'adView'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        ClubViewAlbumActivity target = this.target;
        // Throws IllegalStateException when unbind is called again after the fields were already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field lets the layout be collected even if the activity object is
        // still referenced.
        target.list_result = null;
        target.rvAlbumList = null;
        target.fastscroll = null;
        target.ivScrollTop = null;
        target.toolbar = null;
        target.layout_container = null;
        target.layout_ads_container = null;
        target.layout_ads_facebook = null;
        target.adView = null;
    }
}
