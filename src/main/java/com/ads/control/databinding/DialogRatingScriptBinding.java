package com.ads.control.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class DialogRatingScriptBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  @NonNull
  public final ImageView emotionImage;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  /**
   * Stores only the emotion image, title and message views. The buttons and the five star images
   * are accepted but not kept here.
   */
  public DialogRatingScriptBinding(Object _bindingComponent, View _root,
      AppCompatButton btnCancel, AppCompatButton btnRate, ImageView emotionImage,
      ImageView imgStarFive, ImageView imgStarFour, ImageView imgStarOne,
      ImageView imgStarThree, ImageView imgStarTwo, TextView messageText,
      TextView titleText) {
    super(_root, _bindingComponent);
    this.emotionImage = emotionImage;
    this.messageText = messageText;
    this.titleText = titleText;
  }
}
