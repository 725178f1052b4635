package com.ads.control.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Wraps a layout whose root is a LinearLayout and returns that root from getRoot. It holds no
 * other views.
 */
public final class CustomNativeAdmodMedium2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private CustomNativeAdmodMedium2Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

}
