/*
 * Binds a ClubMonthHeader to its inflated row view: the constructor looks up the required
 * txt_header TextView and stores it in txtHeader, throwing if the layout lacks it.
 */
package com.brilevia.gallery.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilevia.gallery.R;

public class MonthGroupAdapter$ClubMonthHeader_ViewBinding implements Unbinder {
  @UiThread
  public MonthGroupAdapter$ClubMonthHeader_ViewBinding(MonthGroupAdapter.ClubMonthHeader target,
      View source) {
    target.txtHeader = Utils.findRequiredViewAsType(source, R.id.txt_header, "field 'txtHeader'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
