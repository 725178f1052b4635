/*
 * Butter Knife binding for ClubChangePasswordFragment: ButterKnife.bind creates this class, whose
 * constructor looks up five required views by id and assigns them to the fragment's fields, and
 * unbind clears them again.
 */
package com.brilevia.gallery.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilevia.gallery.R;
import com.itsxtt.patternlock.PatternLockView;

public class ClubChangePasswordFragment_ViewBinding implements Unbinder {
    private ClubChangePasswordFragment target;

    @UiThread
    public ClubChangePasswordFragment_ViewBinding(ClubChangePasswordFragment fragment, View source) {
        this.target = fragment;
        fragment.layout_change_password = Utils.findRequiredViewAsType(source, R.id.layout_change_password, "field 'layout_change_password'", LinearLayout.class);
        fragment.layout_pattern = Utils.castView(Utils.findRequiredView(source, R.id.layout_pattern, "field 'layout_pattern'"), R.id.layout_pattern, "field 'layout_pattern'", RelativeLayout.class);
        fragment.patternLockView = Utils.castView(Utils.findRequiredView(source, R.id.patternLockView, "field 'patternLockView'"), R.id.patternLockView, "field 'patternLockView'", PatternLockView.class);
        fragment.txt_pattern = Utils.castView(Utils.findRequiredView(source, R.id.txt_pattern, "field 'txt_pattern'"), R.id.txt_pattern, "field 'txt_pattern'", AppCompatTextView.class);
        fragment.forgotPwd = Utils.castView(Utils.findRequiredView(source, R.id.txt_forgot_pwd, "field 'forgotPwd'"), R.id.txt_forgot_pwd, "field 'forgotPwd'", AppCompatButton.class);
    }

    @Override
    public void unbind() {
        ClubChangePasswordFragment target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to the old view hierarchy.
        target.layout_change_password = null;
        target.layout_pattern = null;
        target.patternLockView = null;
        target.txt_pattern = null;
        target.forgotPwd = null;
    }
}
