/*
 * Sets the activity's toolbar, result grid and album-name field from the inflated layout, and
 * unbind clears them again. Each lookup is required, so a missing or wrongly typed view throws
 * with the quoted field name in the message.
 */
package com.brilevia.gallery.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilevia.gallery.R;

public class ClubCreateAlbumActivity_ViewBinding implements Unbinder {
    private ClubCreateAlbumActivity target;


    @UiThread
    public ClubCreateAlbumActivity_ViewBinding(ClubCreateAlbumActivity activity, View view) {
        this.target = activity;
        activity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        activity.list_result = Utils.castView(Utils.findRequiredView(view, R.id.list_result, "field 'list_result'"), 
        		R.id.list_result, "field 'list_result'", RecyclerView.class);
        activity.edt_album = Utils.castView(Utils.findRequiredView(view, R.id.edt_album, "field 'edt_album'"), 
        		R.id.edt_album, "field 'edt_album'", AppCompatEditText.class);
    }

    @Override
    public void unbind() {
        ClubCreateAlbumActivity target = this.target;
        // target is nulled right after this check, so a second unbind call throws instead of
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.list_result = null;
        target.edt_album = null;
    }
}
