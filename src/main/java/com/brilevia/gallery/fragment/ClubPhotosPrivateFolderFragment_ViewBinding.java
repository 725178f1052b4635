/*
 * Connects ClubPhotosPrivateFolderFragment's recyclerView and noImgLayout to the rv_photos and
 * no_image_layout views, and sets both to null on unbind. Either lookup throws, naming its field,
 * if the view is missing or of another type. A second unbind throws IllegalStateException.
 */
package com.brilevia.gallery.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilevia.gallery.R;

public class ClubPhotosPrivateFolderFragment_ViewBinding implements Unbinder {
  private ClubPhotosPrivateFolderFragment target;

  @UiThread
  public ClubPhotosPrivateFolderFragment_ViewBinding(ClubPhotosPrivateFolderFragment target,
      View source) {
    this.target = target;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_photos, "field 'recyclerView'", RecyclerView.class);
    target.noImgLayout = Utils.castView(Utils.findRequiredView(source, R.id.no_image_layout, "field 'noImgLayout'"), R.id.no_image_layout, "field 'noImgLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ClubPhotosPrivateFolderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.noImgLayout = null;
  }
}
