/*
 * Butter Knife-style view binding for DaysGroupAdapter.ViewHolder. The constructor looks up four
 * views in the row by id and assigns them to the holder's fields, failing if any of them is
 * missing or has the wrong type. unbind hands the holder back by setting those fields to null.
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

public class DaysGroupAdapter$ViewHolder_ViewBinding implements Unbinder {
    private DaysGroupAdapter.ViewHolder target;

    @UiThread
    public DaysGroupAdapter$ViewHolder_ViewBinding(DaysGroupAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        // findRequiredViewAsType throws IllegalStateException, naming the field in its message,
        // when the id is absent from the row. castView throws when the view is of a different
        // class.
        viewHolder.textViewMonth = Utils.findRequiredViewAsType(view, R.id.textViewMonth, "field 'textViewMonth'", TextView.class);
        viewHolder.imageview = Utils.castView(Utils.findRequiredView(view, R.id.imageview, "field 'imageview'"), R.id.imageview, "field 'imageview'", SimpleDraweeView.class);
        viewHolder.layout_selection = Utils.castView(Utils.findRequiredView(view, R.id.layout_selection, "field 'layout_selection'"), R.id.layout_selection, "field 'layout_selection'", RelativeLayout.class);
        // The rlout_add id is bound as a CardView here, so the item_days_layout row must declare
        // that view as a CardView.
        viewHolder.rlayout = Utils.castView(Utils.findRequiredView(view, R.id.rlout_add, "field 'rlayout'"), R.id.rlout_add, "field 'rlayout'", CardView.class);
    }

    @Override
    public void unbind() {
        DaysGroupAdapter.ViewHolder target = this.target;
        // unbind may run only once, because the first call clears target and a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewMonth = null;
        target.imageview = null;
        target.layout_selection = null;
        target.rlayout = null;
    }
}
