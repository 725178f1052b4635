package com.ads.control.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Wraps a LinearLayout root and returns it from getRoot. The class holds no child view references.
 */
public final class DialogInappBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DialogInappBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

}
