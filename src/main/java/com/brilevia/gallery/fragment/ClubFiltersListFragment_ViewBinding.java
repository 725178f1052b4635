package com.brilevia.gallery.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilevia.gallery.R;

/**
 * Sets recyclerView by id. It must be set before onCreateView configures the list.
 */
public class ClubFiltersListFragment_ViewBinding implements Unbinder {
  @UiThread
  public ClubFiltersListFragment_ViewBinding(ClubFiltersListFragment target, View source) {
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }
}
