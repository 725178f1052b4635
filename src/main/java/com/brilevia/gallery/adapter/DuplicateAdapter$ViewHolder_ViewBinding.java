/*
 * Butter Knife-style view binding for DuplicateAdapter.ViewHolder. The constructor finds six views
 * in the row by id, checks their types and assigns them to the holder's fields. unbind sets the
 * same fields to null and may run only once.
 */
package com.brilevia.gallery.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilevia.gallery.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class DuplicateAdapter$ViewHolder_ViewBinding implements Unbinder {
    private DuplicateAdapter.ViewHolder target;

    @UiThread
    public DuplicateAdapter$ViewHolder_ViewBinding(DuplicateAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        // This lookup checks presence and type in one call. The other fields fetch the view first
        // and then cast it, which throws on a mismatch.
        viewHolder.imageView = Utils.findRequiredViewAsType(view, R.id.imageview, "field 'imageView'", SimpleDraweeView.class);
        viewHolder.layout_selection = Utils.castView(Utils.findRequiredView(view, R.id.layout_selection, "field 'layout_selection'"), R.id.layout_selection, "field 'layout_selection'", RelativeLayout.class);
        // The rlout_add id is bound as a RelativeLayout here, while the days binding expects a
        // CardView, so each row layout has to declare that view to match its own holder.
        viewHolder.rlayout = Utils.castView(Utils.findRequiredView(view, R.id.rlout_add, "field 'rlayout'"), R.id.rlout_add, "field 'rlayout'", RelativeLayout.class);
        // Field names differ from the ids, with imgplay going to img_is_video. Renaming an id
        // means changing both this line and the matching @BindView annotation.
        viewHolder.img_is_video = Utils.castView(Utils.findRequiredView(view, R.id.imgplay, "field 'img_is_video'"), R.id.imgplay, "field 'img_is_video'", AppCompatImageView.class);
        viewHolder.layout_forvideo = Utils.castView(Utils.findRequiredView(view, R.id.layout_forvideo, "field 'layout_forvideo'"), R.id.layout_forvideo, "field 'layout_forvideo'", LinearLayout.class);
        viewHolder.txtvideo_duration = Utils.castView(Utils.findRequiredView(view, R.id.txtvideo_duration, "field 'txtvideo_duration'"), R.id.txtvideo_duration, "field 'txtvideo_duration'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        DuplicateAdapter.ViewHolder target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
        target.layout_selection = null;
        target.rlayout = null;
        target.img_is_video = null;
        target.layout_forvideo = null;
        target.txtvideo_duration = null;
    }
}
