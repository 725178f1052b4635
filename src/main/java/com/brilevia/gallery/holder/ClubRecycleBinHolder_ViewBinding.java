/*
 * Binds the views of a recycle-bin row layout into the public fields of a ClubRecycleBinHolder.
 * Each view is looked up by resource id and cast to the field's widget type. The work runs once,
 * in the constructor, on the UI thread, and the holder's fields are set only after it finishes.
 */
package com.brilevia.gallery.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilevia.gallery.R;

public class ClubRecycleBinHolder_ViewBinding implements Unbinder {
  @UiThread
  public ClubRecycleBinHolder_ViewBinding(ClubRecycleBinHolder holder, View view) {
    holder.imageView = Utils.findRequiredViewAsType(view, R.id.iv_image, "field 'imageView'", AppCompatImageView.class);
    // These four lookups use plain findViewById, so a missing id is not reported by field name the
    // way the required lookups below are.
    holder.checkUncheckImg = Utils.castView(
        view.findViewById(R.id.check_uncheck_img), R.id.check_uncheck_img, "field 'checkUncheckImg'",
        AppCompatImageView.class);
    holder.layout_main = Utils.castView(view.findViewById(R.id.layout_main), R.id.layout_main, "field 'layout_main'",
        RelativeLayout.class);
    holder.layout_selection = Utils.castView(view.findViewById(R.id.layout_selection), R.id.layout_selection,
        "field 'layout_selection'", RelativeLayout.class);
    holder.layout_forvideo = Utils.castView(view.findViewById(R.id.layout_forvideo), R.id.layout_forvideo,
        "field 'layout_forvideo'", LinearLayout.class);
    // findRequiredView fails with the quoted field description when the id is absent from the
    // layout.
    holder.layout_days = Utils.castView(Utils.findRequiredView(view, R.id.layout_days,
        "field 'layout_days'"), R.id.layout_days, "field 'layout_days'", LinearLayout.class);
    holder.txtvideo_duration = Utils.castView(Utils.findRequiredView(view, R.id.txtvideo_duration,
        "field 'txtvideo_duration'"), R.id.txtvideo_duration, "field 'txtvideo_duration'",
        AppCompatTextView.class);
    holder.txt_days = Utils.castView(Utils.findRequiredView(view, R.id.txt_days,
        "field 'txt_days'"), R.id.txt_days, "field 'txt_days'", AppCompatTextView.class);
  }

  /**
   * Clears nothing, so the holder keeps its view references after unbinding.
   */
  @Override
  public void unbind() {
  }
}
