/*
 * Binds the filters fragment's RecyclerView field to the view with id recycler_view, failing
 * through Utils if that view is missing or of another type; unbind clears the field.
 */
package com.brilevia.gallery.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilevia.gallery.R;

public class ClubFiltersListFragment_ViewBinding implements Unbinder {
  private ClubFiltersListFragment target;

  @UiThread
  public ClubFiltersListFragment_ViewBinding(ClubFiltersListFragment target, View source) {
    this.target = target;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ClubFiltersListFragment target = this.target;
    // A second unbind throws, since the first has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
