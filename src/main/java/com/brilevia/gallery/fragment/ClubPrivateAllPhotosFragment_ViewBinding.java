/*
 * Binds the `rv_photos` RecyclerView from a fragment's root view into that fragment's
 * `recyclerView` field. `unbind` sets that field to null and drops the fragment reference, so it
 * can run only once.
 */
package com.brilevia.gallery.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilevia.gallery.R;

public class ClubPrivateAllPhotosFragment_ViewBinding implements Unbinder {
  private ClubPrivateAllPhotosFragment target;


  @UiThread
  public ClubPrivateAllPhotosFragment_ViewBinding(ClubPrivateAllPhotosFragment target,
      View source) {
    this.target = target;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_photos, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ClubPrivateAllPhotosFragment target = this.target;
    // A null target means `unbind` already ran, so a second call fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
