/*
 * Binds ClubForgotPasswordFragment to its inflated layout. The constructor resolves each view by
 * id, assigns the target's view fields, and gives each of the thirteen keypad and action views a
 * ViewClickDispatcher built with the target and its own integer. It keeps references to those
 * views and fills the target's img array in dot order.
 */
package com.brilevia.gallery.fragment;

import Gallery.ViewClickDispatcher;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilevia.gallery.R;

/**
 * Implements Unbinder, so ButterKnife.bind returns an instance that the caller can use to unbind
 * later.
 */
public class ClubForgotPasswordFragment_ViewBinding implements Unbinder {
  /**
   * References to the clicked views are kept as final fields once the constructor has set each
   * listener.
   */
  public final View oneView;
  public final View twoView;
  public final View threeView;
  public final View fourView;
  public final View fiveView;
  public final View sixView;
  public final View sevenView;
  public final View eightView;
  public final View nineView;
  public final View zeroView;
  public final View okView;
  public final View backView;
  public final View doneView;

  @UiThread
  public ClubForgotPasswordFragment_ViewBinding(ClubForgotPasswordFragment target, View source) {
    // Each lookup is required: if the id is missing from source, ButterKnife fails at bind time,
    // and the quoted text names the field or method in that error.
    target.edtQuestion = Utils.findRequiredViewAsType(source, R.id.edt_question, "field 'edtQuestion'", AppCompatEditText.class);
    target.edtAnswer = Utils.castView(Utils.findRequiredView(source, R.id.edt_answer, "field 'edtAnswer'"), R.id.edt_answer, "field 'edtAnswer'", AppCompatEditText.class);
    target.txtPinMsg = Utils.castView(Utils.findRequiredView(source, R.id.txt_pin_msg, "field 'txtPinMsg'"), R.id.txt_pin_msg, "field 'txtPinMsg'", TextView.class);
    target.loutForgot = Utils.castView(Utils.findRequiredView(source, R.id.layout_forgot, "field 'loutForgot'"), R.id.layout_forgot, "field 'loutForgot'", LinearLayout.class);
    target.loutBtn = Utils.castView(Utils.findRequiredView(source, R.id.layout_btn_forgot, "field 'loutBtn'"), R.id.layout_btn_forgot, "field 'loutBtn'", LinearLayout.class);
    target.loutPassword = Utils.castView(Utils.findRequiredView(source, R.id.layout_password_forgot, "field 'loutPassword'"), R.id.layout_password_forgot, "field 'loutPassword'", LinearLayout.class);
    View view;
    // The integers passed to ViewClickDispatcher are 4 to 12 for the one-to-nine keys, then 0 for
    // zero, 1 for OK, 2 for back and 3 for done. Each view gets its own value.
    view = Utils.findRequiredView(source, R.id.txt_one, "method 'OnClick'");
    oneView = view;
    view.setOnClickListener(new ViewClickDispatcher(target, 4));
    view = Utils.findRequiredView(source, R.id.txt_two, "method 'OnClick'");
    twoView = view;
    view.setOnClickListener(new ViewClickDispatcher(target, 5));
    view = Utils.findRequiredView(source, R.id.txt_three, "method 'OnClick'");
    threeView = view;
    view.setOnClickListener(new ViewClickDispatcher(target, 6));
    view = Utils.findRequiredView(source, R.id.txt_four, "method 'OnClick'");
    fourView = view;
    view.setOnClickListener(new ViewClickDispatcher(target, 7));
    view = Utils.findRequiredView(source, R.id.txt_five, "method 'OnClick'");
    fiveView = view;
    view.setOnClickListener(new ViewClickDispatcher(target, 8));
    view = Utils.findRequiredView(source, R.id.txt_six, "method 'OnClick'");
    sixView = view;
    view.setOnClickListener(new ViewClickDispatcher(target, 9));
    view = Utils.findRequiredView(source, R.id.txt_seven, "method 'OnClick'");
    sevenView = view;
    view.setOnClickListener(new ViewClickDispatcher(target, 10));
    view = Utils.findRequiredView(source, R.id.txt_eight, "method 'OnClick'");
    eightView = view;
    view.setOnClickListener(new ViewClickDispatcher(target, 11));
    view = Utils.findRequiredView(source, R.id.txt_nine, "method 'OnClick'");
    nineView = view;
    view.setOnClickListener(new ViewClickDispatcher(target, 12));
    view = Utils.findRequiredView(source, R.id.txt_zero, "method 'OnClick'");
    zeroView = view;
    view.setOnClickListener(new ViewClickDispatcher(target, 0));
    view = Utils.findRequiredView(source, R.id.txt_ok, "method 'OnClick'");
    okView = view;
    view.setOnClickListener(new ViewClickDispatcher(target, 1));
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'OnClick'");
    backView = view;
    view.setOnClickListener(new ViewClickDispatcher(target, 2));
    view = Utils.findRequiredView(source, R.id.btn_done, "method 'OnClick'");
    doneView = view;
    view.setOnClickListener(new ViewClickDispatcher(target, 3));
    // The views are passed as img_one, img_two, img_three, img_four. Since all four are required,
    // the resulting array holds them at indices 0 to 3, which the fragment's dot loops rely on.
    target.img = Utils.arrayFilteringNull(Utils.castView(Utils.findRequiredView(source, R.id.img_one, "field 'img'"), R.id.img_one, "field 'img'", AppCompatImageView.class), Utils.castView(Utils.findRequiredView(source, R.id.img_two, "field 'img'"), R.id.img_two, "field 'img'", AppCompatImageView.class), Utils.castView(Utils.findRequiredView(source, R.id.img_three, "field 'img'"), R.id.img_three, "field 'img'", AppCompatImageView.class), Utils.castView(Utils.findRequiredView(source, R.id.img_four, "field 'img'"), R.id.img_four, "field 'img'", AppCompatImageView.class));
  }

  /**
   * Releases nothing: the fields set on the target and the click listeners stay in place after
   * this call.
   */
  @Override
  public void unbind() {
  }
}
