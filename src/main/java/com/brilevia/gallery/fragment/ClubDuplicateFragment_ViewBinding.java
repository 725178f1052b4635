/*
 * Binds ClubDuplicateFragment's toolbar, rvDuplicate and ivScrollTop fields to views looked up by
 * id in a given root view, and sets them back to null on unbind. A required view that is missing
 * makes the constructor throw.
 */
package com.brilevia.gallery.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilevia.gallery.R;

public class ClubDuplicateFragment_ViewBinding implements Unbinder {
  private ClubDuplicateFragment target;

  @UiThread
  public ClubDuplicateFragment_ViewBinding(ClubDuplicateFragment target, View source) {
    this.target = target;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvDuplicate = Utils.castView(Utils.findRequiredView(source,R.id.rvDuplicate, "field 'rvDuplicate'"), R.id.rvDuplicate, "field 'rvDuplicate'", RecyclerView.class);
    target.ivScrollTop = Utils.castView(Utils.findRequiredView(source,R.id.ivScrollTop, "field 'ivScrollTop'"), R.id.ivScrollTop, "field 'ivScrollTop'", ImageView.class);
  }

  @Override
  public void unbind() {
    ClubDuplicateFragment target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvDuplicate = null;
    target.ivScrollTop = null;
  }
}
