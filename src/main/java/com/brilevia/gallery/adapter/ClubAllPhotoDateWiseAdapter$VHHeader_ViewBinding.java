/*
 * ButterKnife binding for the date header holder. The constructor looks up the header text and its
 * container layout by ID and assigns them to the holder. unbind clears those fields and the
 * target; a second unbind call throws IllegalStateException.
 */
package com.brilevia.gallery.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilevia.gallery.R;

public class ClubAllPhotoDateWiseAdapter$VHHeader_ViewBinding implements Unbinder {
    private ClubAllPhotoDateWiseAdapter.VHHeader target;

    @UiThread
    public ClubAllPhotoDateWiseAdapter$VHHeader_ViewBinding(ClubAllPhotoDateWiseAdapter.VHHeader holder, View view) {
        this.target = holder;
        // The required-view lookups throw if the ID is absent from the inflated view, so the
        // header layout must contain both IDs.
        holder.txtHeader = Utils.findRequiredViewAsType(view, R.id.txt_header, "field 'txtHeader'", TextView.class);
        holder.layoutHeader = Utils.castView(Utils.findRequiredView(view, R.id.layout_date_header, "field 'layoutHeader'"), R.id.layout_date_header, "field 'layoutHeader'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ClubAllPhotoDateWiseAdapter.VHHeader target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtHeader = null;
        target.layoutHeader = null;
    }
}
