/*
 * Binds the five view fields of the album row holder to views found by id in the inflated row, and
 * clears them again on unbind. The constructor fills every field in one pass. unbind can run only
 * once, because it nulls the stored target and a second call then throws IllegalStateException.
 */
package com.brilevia.gallery.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilevia.gallery.R;

public class ClubAlbumListAdapter$Holder_ViewBinding implements Unbinder {
  private ClubAlbumListAdapter.Holder target;

    @UiThread
  public ClubAlbumListAdapter$Holder_ViewBinding(ClubAlbumListAdapter.Holder target, View source) {
        this.target = target;
    // findRequiredView throws IllegalStateException naming the field when an id is missing from
    // the row layout, and castView throws if the view has another class. A layout change therefore
    // fails at bind time rather than as a later null.
    target.txtFolderName = Utils.findRequiredViewAsType(source, R.id.tv_path, "field 'txtFolderName'", TextView.class);
    target.txt_items_count = Utils.castView(Utils.findRequiredView(source, R.id.txt_items_count, "field 'txt_items_count'"), R.id.txt_items_count, "field 'txt_items_count'", AppCompatTextView.class);
    target.txt_ptah = Utils.castView(Utils.findRequiredView(source, R.id.txt_ptah, "field 'txt_ptah'"), R.id.txt_ptah, "field 'txt_ptah'", AppCompatTextView.class);
    target.rl_image = Utils.castView(Utils.findRequiredView(source, R.id.rl_image, "field 'rl_image'"), R.id.rl_image, "field 'rl_image'", RelativeLayout.class);
    target.imageView = Utils.castView(Utils.findRequiredView(source, R.id.iv_image, "field 'imageView'"), R.id.iv_image, "field 'imageView'", ImageView.class);
  }

    @Override
    public void unbind() {
        ClubAlbumListAdapter.Holder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference first is what lets the guard above catch a repeated unbind.
        this.target = null;

        target.txtFolderName = null;
        target.txt_items_count = null;
        target.txt_ptah = null;
        target.rl_image = null;
        target.imageView = null;
    }
}
