/*
 * Binds the views of the private-lock layout onto a ClubPrivateFragment and wires its twelve
 * keypad views to click listeners. The constructor looks up each view in the inflated source by
 * id, checks its type and writes it into the target's fields. The keypad views are kept in this
 * object's own final fields so that unbind can later detach their listeners. unbind must run once,
 * after the constructor: it nulls the target's view fields and the stored target, and a second
 * call throws.
 */
package com.brilevia.gallery.fragment;

import Gallery.KeyboardClickListener;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilevia.gallery.R;
import com.itsxtt.patternlock.PatternLockView;

public class ClubPrivateFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind runs. Once it is null the bindings count as cleared, which is what unbind
     * checks to reject a second call.
     */
    private ClubPrivateFragment target;

    @UiThread
    public ClubPrivateFragment_ViewBinding(ClubPrivateFragment target, View source) {
        this.target = target;
        // findRequiredView throws when the id is not in source, so every view listed here must
        // exist in the layout. The quoted field name only appears in that error message.
        target.setSecurity = Utils.findRequiredViewAsType(source, R.id.btn_setsecurity, "field 'setSecurity'",
          Button.class);
        // castView checks the found view's type and fails with the same description if it is not a
        // LinearLayout. The other fields below follow the same lookup-then-cast pattern.
        target.loutSecurityQues = Utils.castView(
            Utils.findRequiredView(source, R.id.layout_security_ques, "field 'loutSecurityQues'"), R.id.layout_security_ques, "field 'loutSecurityQues'", LinearLayout.class);
        target.loutSetSecurity = Utils.castView(
            Utils.findRequiredView(source, R.id.layout_set_security, "field 'loutSetSecurity'"), R.id.layout_set_security, "field 'loutSetSecurity'", LinearLayout.class);
        target.loutPassword = Utils.castView(Utils.findRequiredView(source, R.id.layout_password, "field 'loutPassword'"), R.id.layout_password, "field 'loutPassword'", LinearLayout.class);
        target.spinnerDropdown = Utils.castView(Utils.findRequiredView(source, R.id.spinner, "field 'spinnerDropdown'"), R.id.spinner, "field 'spinnerDropdown'", AppCompatSpinner.class);
        target.edtSecurityAnswer = Utils.castView(Utils.findRequiredView(source, R.id.edt_security_ans, "field 'edtSecurityAnswer'"), R.id.edt_security_ans, "field 'edtSecurityAnswer'", EditText.class);
        target.btnSubmitAns = Utils.castView(Utils.findRequiredView(source, R.id.btn_submitans, "field 'btnSubmitAns'"), R.id.btn_submitans, "field 'btnSubmitAns'", Button.class);
        target.txtSecQues = Utils.castView(Utils.findRequiredView(source, R.id.txt_sec_ques, "field 'txtSecQues'"), R.id.txt_sec_ques, "field 'txtSecQues'", TextView.class);
        target.txtSecAns = Utils.castView(Utils.findRequiredView(source, R.id.txt_sec_ans, "field 'txtSecAns'"), R.id.txt_sec_ans, "field 'txtSecAns'", TextView.class);
        target.txtPinMsg = Utils.castView(Utils.findRequiredView(source, R.id.txt_pin_msg, "field 'txtPinMsg'"), R.id.txt_pin_msg, "field 'txtPinMsg'", TextView.class);
        target.forgotPwd = Utils.castView(Utils.findRequiredView(source, R.id.txt_forgot_pwd, "field 'forgotPwd'"), R.id.txt_forgot_pwd, "field 'forgotPwd'", TextView.class);
        // The pattern-drawing widget comes from the com.itsxtt.patternlock library and must be
        // declared under this id in the layout.
        target.patternLockView = Utils.castView(Utils.findRequiredView(source, R.id.patternLockView, "field 'patternLockView'"), R.id.patternLockView, "field 'patternLockView'", PatternLockView.class);
        target.txt_pattern = Utils.castView(Utils.findRequiredView(source, R.id.txt_pattern, "field 'txt_pattern'"), R.id.txt_pattern, "field 'txt_pattern'", AppCompatTextView.class);
        target.layout_pattern = Utils.castView(Utils.findRequiredView(source, R.id.layout_pattern, "field 'layout_pattern'"), R.id.layout_pattern, "field 'layout_pattern'", RelativeLayout.class);
        target.layout_finger = Utils.castView(Utils.findRequiredView(source, R.id.layout_finger, "field 'layout_finger'"), R.id.layout_finger, "field 'layout_finger'", RelativeLayout.class);
        target.layout_pin = Utils.castView(Utils.findRequiredView(source, R.id.layout_pin, "field 'layout_pin'"), R.id.layout_pin, "field 'layout_pin'", LinearLayout.class);
        // Keypad keys are not stored on the target. Each one gets its own KeyboardClickListener
        // built with the target and an integer code: digits one to nine get codes 3 to 11 (for
        // example txt_five gets 7).
        txtOne = Utils.findRequiredView(source, R.id.txt_one, "method 'onClickKeybords'");
        txtOne.setOnClickListener(new KeyboardClickListener(target, 3));
        txtTwo = Utils.findRequiredView(source, R.id.txt_two, "method 'onClickKeybords'");
        txtTwo.setOnClickListener(new KeyboardClickListener(target, 4));
        txtThree = Utils.findRequiredView(source, R.id.txt_three, "method 'onClickKeybords'");
        txtThree.setOnClickListener(new KeyboardClickListener(target, 5));
        txtFour = Utils.findRequiredView(source, R.id.txt_four, "method 'onClickKeybords'");
        txtFour.setOnClickListener(new KeyboardClickListener(target, 6));
        txtFive = Utils.findRequiredView(source, R.id.txt_five, "method 'onClickKeybords'");
        txtFive.setOnClickListener(new KeyboardClickListener(target, 7));
        txtSix = Utils.findRequiredView(source, R.id.txt_six, "method 'onClickKeybords'");
        txtSix.setOnClickListener(new KeyboardClickListener(target, 8));
        txtSeven = Utils.findRequiredView(source, R.id.txt_seven, "method 'onClickKeybords'");
        txtSeven.setOnClickListener(new KeyboardClickListener(target, 9));
        txtEight = Utils.findRequiredView(source, R.id.txt_eight, "method 'onClickKeybords'");
        txtEight.setOnClickListener(new KeyboardClickListener(target, 10));
        txtNine = Utils.findRequiredView(source, R.id.txt_nine, "method 'onClickKeybords'");
        txtNine.setOnClickListener(new KeyboardClickListener(target, 11));
        txtZero = Utils.findRequiredView(source, R.id.txt_zero, "method 'onClickKeybords'");
        // Zero does not continue the digit sequence with 12; it takes code 0, and ok and back take
        // 1 and 2.
        txtZero.setOnClickListener(new KeyboardClickListener(target, 0));
        txtOk = Utils.findRequiredView(source, R.id.txt_ok, "method 'onClickKeybords'");
        txtOk.setOnClickListener(new KeyboardClickListener(target, 1));
        btnBack = Utils.findRequiredView(source, R.id.btn_back, "method 'onClickKeybords'");
        btnBack.setOnClickListener(new KeyboardClickListener(target, 2));
        // The four image views are collected in order one to four. arrayFilteringNull drops null
        // entries, but each lookup is required and throws instead of returning null, so the array
        // always holds four views.
        target.img = Utils.arrayFilteringNull(Utils.castView(Utils.findRequiredView(source, R.id.img_one, "field 'img'"), R.id.img_one, "field 'img'", ImageView.class), Utils.castView(Utils.findRequiredView(source, R.id.img_two, "field 'img'"), R.id.img_two, "field 'img'", ImageView.class), Utils.castView(Utils.findRequiredView(source, R.id.img_three, "field 'img'"), R.id.img_three, "field 'img'", ImageView.class), Utils.castView(Utils.findRequiredView(source, R.id.img_four, "field 'img'"), R.id.img_four, "field 'img'", ImageView.class));
    }

    /**
     * Kept so that unbind can remove the listener set in the constructor. The field is final, so
     * the constructor assigns it exactly once.
     */
    public final View txtOne;

    public final View txtTwo;

    public final View txtThree;

    public final View txtFour;

    public final View txtFive;

    public final View txtSix;

    public final View txtSeven;

    public final View txtEight;

    public final View txtNine;

    public final View txtZero;

    public final View txtOk;

    public final View btnBack;

    /**
     * Releases every reference taken by the constructor. It must be called at most once per
     * binding.
     */
    @Override
    public void unbind() {
        ClubPrivateFragment target = this.target;
        // A repeated call finds target already null from the first call and throws instead of
        // clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's view fields drops its references to the old view hierarchy, so
        // those views can be collected while the fragment object lives on.
        target.setSecurity = null;
        target.loutSecurityQues = null;
        target.loutSetSecurity = null;
        target.loutPassword = null;
        target.spinnerDropdown = null;
        target.edtSecurityAnswer = null;
        target.btnSubmitAns = null;
        target.txtSecQues = null;
        target.txtSecAns = null;
        target.txtPinMsg = null;
        target.forgotPwd = null;
        target.patternLockView = null;
        target.txt_pattern = null;
        target.layout_pattern = null;
        target.layout_finger = null;
        target.layout_pin = null;
        target.img = null;

        // Detaching the listeners drops each key view's reference to the KeyboardClickListener
        // that was built with the target fragment.
        txtOne.setOnClickListener(null);
        txtTwo.setOnClickListener(null);
        txtThree.setOnClickListener(null);
        txtFour.setOnClickListener(null);
        txtFive.setOnClickListener(null);
        txtSix.setOnClickListener(null);
        txtSeven.setOnClickListener(null);
        txtEight.setOnClickListener(null);
        txtNine.setOnClickListener(null);
        txtZero.setOnClickListener(null);
        txtOk.setOnClickListener(null);
        btnBack.setOnClickListener(null);
    }
}
