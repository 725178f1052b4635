package com.ads.control.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Wraps a RelativeLayout root and returns it from getRoot. The class has no child views and no
 * factory method.
 */
public final class ViewDialogExit2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ViewDialogExit2Binding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

}
