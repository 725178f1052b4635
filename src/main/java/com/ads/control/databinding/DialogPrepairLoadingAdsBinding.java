package com.ads.control.databinding;

import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ads.control.R;

/**
 * Inflates a loading layout and keeps its ConstraintLayout root. The static inflate method is the
 * only shown way to build one.
 */
public final class DialogPrepairLoadingAdsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private DialogPrepairLoadingAdsBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrepairLoadingAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return new DialogPrepairLoadingAdsBinding(
        (ConstraintLayout) inflater.inflate(R.layout.dialog_prepair_loading_ads, null, false));
  }

}
