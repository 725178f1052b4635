/*
 * Binds the file explore fragment's RecyclerView field to the view with id recycler_file_expo,
 * failing through Utils if that view is absent or of another type; unbind clears the field.
 */
package com.brilevia.gallery.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilevia.gallery.R;

public class ClubFileExploreFragment_ViewBinding implements Unbinder {
  private ClubFileExploreFragment target;

  @UiThread
  public ClubFileExploreFragment_ViewBinding(ClubFileExploreFragment target, View source) {
    this.target = target;
    target.recyclerViewFile = Utils.findRequiredViewAsType(source, R.id.recycler_file_expo, "field 'recyclerViewFile'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ClubFileExploreFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewFile = null;
  }
}
