package com.ads.control.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding holding just a FrameLayout root. Its constructor is private, and no factory
 * method is defined here.
 */
public final class CustomNativeAdmodMediumBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private CustomNativeAdmodMediumBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

}
