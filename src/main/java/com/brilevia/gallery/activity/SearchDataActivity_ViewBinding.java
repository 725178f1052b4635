/*
 * Connects SearchDataActivity's recycler view, toolbar and app bar fields to views in a given
 * root, and unbind clears them again. Each lookup raises an error naming the field when its view
 * is missing or has the wrong type.
 */
package com.brilevia.gallery.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilevia.gallery.R;
import com.google.android.material.appbar.AppBarLayout;

public class SearchDataActivity_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind, which uses the null value to refuse a second call.
     */
    private SearchDataActivity target;

    @UiThread
    public SearchDataActivity_ViewBinding(SearchDataActivity searchDataActivity, View view) {
        this.target = searchDataActivity;
        searchDataActivity.rvSearchedData = Utils.findRequiredViewAsType(view, R.id.rvSearchedData, "field 'rvSearchedData'", RecyclerView.class);
        searchDataActivity.toolbar = Utils.castView(Utils.findRequiredView(view, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
        searchDataActivity.appbarLayout = Utils.castView(Utils.findRequiredView(view, R.id.appbarLayout, "field 'appbarLayout'"), R.id.appbarLayout, "field 'appbarLayout'", AppBarLayout.class);
    }

    @Override
    public void unbind() {
        SearchDataActivity target = this.target;
        // A binding can be cleared only once; a second unbind throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvSearchedData = null;
        target.toolbar = null;
        target.appbarLayout = null;
    }
}
