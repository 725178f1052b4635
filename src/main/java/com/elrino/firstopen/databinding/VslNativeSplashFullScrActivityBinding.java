/*
 * Implements the ViewBinding contract, whose single getRoot method supplies a layout's root view
 * to callers.
 */
package com.elrino.firstopen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class VslNativeSplashFullScrActivityBinding implements ViewBinding {

  @Override
  @NonNull
  public View getRoot() {
    return null;
  }
}
