/*
 * Connects a YearsGroupAdapter.ViewHolder to its inflated item view. It finds four child views by
 * id, casts each to the widget type its field expects and stores it on the holder. ButterKnife's
 * required-view lookups fail if an id is missing from the layout. The constructor runs on the UI
 * thread, and unbind clears nothing, so the holder keeps its references.
 */
package com.brilevia.gallery.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilevia.gallery.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class YearsGroupAdapter$ViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public YearsGroupAdapter$ViewHolder_ViewBinding(YearsGroupAdapter.ViewHolder viewHolder, View view) {
        viewHolder.textViewMonth = Utils.findRequiredViewAsType(view, R.id.textViewMonth, "field 'textViewMonth'", TextView.class);
        viewHolder.imageview = Utils.castView(Utils.findRequiredView(view, R.id.imageview, "field 'imageview'"), R.id.imageview, "field 'imageview'", SimpleDraweeView.class);
        viewHolder.layout_selection = Utils.castView(Utils.findRequiredView(view, R.id.layout_selection, "field 'layout_selection'"), R.id.layout_selection, "field 'layout_selection'", RelativeLayout.class);
        // The rlayout field is filled from the rlout_add id, not from an id that matches its name.
        viewHolder.rlayout = Utils.castView(Utils.findRequiredView(view, R.id.rlout_add, "field 'rlayout'"), R.id.rlout_add, "field 'rlayout'", CardView.class);
    }

    @Override
    public void unbind() {
    }
}
