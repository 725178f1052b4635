/*
 * Binds the thumbnail image and filter-name text of a ClubThumbnailsAdapter.MyViewHolder in the
 * ButterKnife view-binding form, and clears both on unbind.
 */
package com.brilevia.gallery.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilevia.gallery.R;

public class ClubThumbnailsAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private ClubThumbnailsAdapter.MyViewHolder target;

    @UiThread
    public ClubThumbnailsAdapter$MyViewHolder_ViewBinding(
            ClubThumbnailsAdapter.MyViewHolder myViewHolder, View view) {
        this.target = myViewHolder;
        myViewHolder.thumbnail = Utils.findRequiredViewAsType(view, R.id.thumbnail, "field 'thumbnail'", ImageView.class);
        // Finding the view and then casting it works like findRequiredViewAsType. Either step
        // throws if R.id.filter_name is missing or is not a TextView.
        myViewHolder.filterName = Utils.castView(
                Utils.findRequiredView(view, R.id.filter_name, "field 'filterName'"), R.id.filter_name, "field 'filterName'", TextView.class);
    }

    @Override
    public void unbind() {
        ClubThumbnailsAdapter.MyViewHolder target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.thumbnail = null;
        target.filterName = null;
    }
}
