package com.ads.control.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the FrameLayout root of an inline banner layout and returns it from getRoot. It has no
 * other members.
 */
public final class LoadFbInlineBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LoadFbInlineBannerBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

}
