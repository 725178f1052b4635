/*
 * Data-binding base for a rating dialog. It keeps the emotion image, message text and title text,
 * and inflate builds the concrete Impl subclass after looking up each view by its id.
 */
package com.ads.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.ads.control.R;

public abstract class DialogRatingScriptBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  @NonNull
  public final ImageView emotionImage;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  /**
   * Takes every view of the layout but stores only three of them. The buttons and star images are
   * passed through without being stored here.
   */
  public DialogRatingScriptBinding(Object _bindingComponent, View _root,
      AppCompatButton btnCancel, AppCompatButton btnRate, ImageView emotionImage,
      ImageView imgStarFive, ImageView imgStarFour, ImageView imgStarOne,
      ImageView imgStarThree, ImageView imgStarTwo, TextView messageText,
      TextView titleText) {
    // The 0 tells ViewDataBinding that there are no observable local fields to track.
    super(_bindingComponent, _root, 0);
    this.emotionImage = emotionImage;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  @NonNull
  public static DialogRatingScriptBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is inflated without a parent and is not attached to one.
    View root = inflater.inflate(R.layout.dialog_rating_script, null, false);
    // The lookups must follow the constructor's parameter order: btnCancel, btnRate, imgEmotion as
    // emotionImage, stars five down to two, then txtMessage and txtTitle. A missing id yields null
    // for that view.
    return new DialogRatingScriptBindingImpl(null, root, root.findViewById(R.id.btnCancel),
        root.findViewById(R.id.btnRate), root.findViewById(R.id.imgEmotion),
        root.findViewById(R.id.imgStarFive), root.findViewById(R.id.imgStarFour),
        root.findViewById(R.id.imgStarOne), root.findViewById(R.id.imgStarThree),
        root.findViewById(R.id.imgStarTwo), root.findViewById(R.id.txtMessage),
        root.findViewById(R.id.txtTitle));
  }
}
