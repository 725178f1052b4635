/*
 * Assigns a ClubVHHeader's header text, date-header layout and check image from the row view,
 * looking each up by resource id and casting it to its declared widget type.
 */
package com.brilevia.gallery.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilevia.gallery.R;

public class ClubVHHeader_ViewBinding implements Unbinder {
  @UiThread
  public ClubVHHeader_ViewBinding(ClubVHHeader clubVHHeader, View view) {
    clubVHHeader.txtHeader = Utils.findRequiredViewAsType(view, R.id.txt_header, "field 'txtHeader'", TextView.class);
    // Every lookup here is required, so a layout missing any of these ids fails at bind time with
    // the field named.
    clubVHHeader.layoutHeader = Utils.castView(Utils.findRequiredView(view, R.id.layout_date_header,
        "field 'layoutHeader'"), R.id.layout_date_header, "field 'layoutHeader'", LinearLayout.class);
    clubVHHeader.viewSelection = Utils.castView(Utils.findRequiredView(view, R.id.img_check,
        "field 'viewSelection'"), R.id.img_check, "field 'viewSelection'", AppCompatImageView.class);
  }

  /**
   * Leaves the fields set after unbinding.
   */
  @Override
  public void unbind() {
  }
}
