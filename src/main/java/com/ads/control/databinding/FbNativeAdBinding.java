package com.ads.control.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Wraps a RelativeLayout-rooted native ad layout and returns its root. It has no child fields and
 * no factory method.
 */
public final class FbNativeAdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private FbNativeAdBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

}
