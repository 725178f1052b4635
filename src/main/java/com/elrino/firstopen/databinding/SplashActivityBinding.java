/*
 * Exposes a layout's root view through the ViewBinding interface; getRoot is its only member.
 */
package com.elrino.firstopen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SplashActivityBinding implements ViewBinding {

  @Override
  @NonNull
  public View getRoot() {
    return null;
  }
}
