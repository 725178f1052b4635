package com.brilevia.gallery.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilevia.gallery.R;

public class ClubPrivateAllPhotosFragment_ViewBinding implements Unbinder {

  @UiThread
  public ClubPrivateAllPhotosFragment_ViewBinding(ClubPrivateAllPhotosFragment target,
      View source) {
    // Fills the target's recyclerView from the rv_photos view in source, so that field cannot be
    // private.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_photos, "field 'recyclerView'", RecyclerView.class);
  }
}
