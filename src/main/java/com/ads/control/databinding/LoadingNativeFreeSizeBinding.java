package com.ads.control.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding for a free-size loading layout with a ConstraintLayout root. Only the root is
 * stored.
 */
public final class LoadingNativeFreeSizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LoadingNativeFreeSizeBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

}
