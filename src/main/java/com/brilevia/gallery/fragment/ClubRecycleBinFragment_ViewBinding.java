/*
 * Binds ClubRecycleBinFragment's no-items layout, grid and toolbar by view id when
 * ButterKnife.bind runs in onCreateView, and releases them on unbind. Each view is required and
 * cast to its field type, so a missing id or a view of another type makes binding fail with an
 * exception naming the field.
 */
package com.brilevia.gallery.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilevia.gallery.R;

public class ClubRecycleBinFragment_ViewBinding implements Unbinder {
    private ClubRecycleBinFragment target;

    @UiThread
    public ClubRecycleBinFragment_ViewBinding(ClubRecycleBinFragment clubRecycleBinFragment, View view) {
        this.target = clubRecycleBinFragment;
        clubRecycleBinFragment.layout_no_items = Utils.findRequiredViewAsType(view, R.id.layout_no_items, "field 'layout_no_items'", RelativeLayout.class);
        clubRecycleBinFragment.list_item = Utils.castView(Utils.findRequiredView(view, R.id.list_item, "field 'list_item'"), R.id.list_item, "field 'list_item'", RecyclerView.class);
        clubRecycleBinFragment.toolbar = Utils.castView(Utils.findRequiredView(view, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    /**
     * Clearing the target first makes a second call throw IllegalStateException; the three fields
     * are then nulled so the fragment drops its view references.
     */
    @Override
    public void unbind() {
        ClubRecycleBinFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layout_no_items = null;
        target.list_item = null;
        target.toolbar = null;
    }
}
