/*
 * Binds the tv_style view of a ClubTextStyleAdapter.TextStyleViewHolder in the ButterKnife
 * view-binding form, and clears it on unbind.
 */
package com.brilevia.gallery.adapter;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilevia.gallery.R;

public class ClubTextStyleAdapter$TextStyleViewHolder_ViewBinding implements Unbinder {
    private ClubTextStyleAdapter.TextStyleViewHolder target;

    @UiThread
    public ClubTextStyleAdapter$TextStyleViewHolder_ViewBinding(
            ClubTextStyleAdapter.TextStyleViewHolder textStyleViewHolder, View view) {
        this.target = textStyleViewHolder;
                // Throws if the layout has no R.id.tv_style view or that view is not an
                // AppCompatTextView.
                textStyleViewHolder.tv_style = Utils.findRequiredViewAsType(view, R.id.tv_style, "field 'tv_style'",  AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        ClubTextStyleAdapter.TextStyleViewHolder target = this.target;
        // target is cleared before the field, so a second unbind throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_style = null;
    }
}
