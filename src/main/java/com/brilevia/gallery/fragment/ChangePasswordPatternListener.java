/*
 * Checks a finished pattern against ClubUtil.currentQuery. A match hides the fragment's pattern
 * layout and opens its new-security dialog. Any other result shows a red mismatch hint, which a
 * PasswordHintUpdater posted for one second later then handles. onStarted changes the hint to the
 * release prompt while the user is drawing.
 */
package com.brilevia.gallery.fragment;

import Gallery.PasswordHintUpdater;

import android.os.Handler;

import android.view.View;
import androidx.core.internal.view.SupportMenu;

import com.brilevia.gallery.R;
import com.brilevia.gallery.utility.ClubUtil;
import com.itsxtt.patternlock.PatternLockView;

import java.util.ArrayList;

public final class ChangePasswordPatternListener implements PatternLockView.OnPatternListener {
    public final ClubChangePasswordFragment changePasswordFragment;

    public ChangePasswordPatternListener(ClubChangePasswordFragment changePasswordFragment) {
        this.changePasswordFragment = changePasswordFragment;
    }

    @Override
    public final boolean onComplete(ArrayList<Integer> nodes) {
        // Node ids are joined with no separators, so nodes [0, 1, 2, 5] give "0125". The length
        // check below therefore counts characters, not nodes.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < nodes.size(); i++) {
            sb.append(nodes.get(i));
        }
        String result = sb.toString();
        if (result.length() >= 4) {
            // A null or empty currentQuery never matches, so no pattern passes until that value is
            // set.
            if (ClubUtil.currentQuery == null || ClubUtil.currentQuery.isEmpty() || !ClubUtil.currentQuery.equals(result)) {
                changePasswordFragment.txt_pattern.setText(changePasswordFragment.requireActivity().getResources().getString(R.string.patter_not_match));
                // CATEGORY_MASK is 0xFFFF0000, which is used here as an opaque red ARGB text
                // color.
                changePasswordFragment.txt_pattern.setTextColor(SupportMenu.CATEGORY_MASK);
                // Handler() binds to the calling thread's looper, so the hint update runs on that
                // thread after 1000 ms.
                new Handler().postDelayed(new PasswordHintUpdater(this.changePasswordFragment, changePasswordFragment.txt_pattern, 1), 1000);
                return false;
            }
            changePasswordFragment.layout_pattern.setVisibility(View.GONE);
            changePasswordFragment.showNewSecurityDialog();
            return true;
        }
        // A pattern shorter than four characters gets the same hint and the same delayed update as
        // a wrong pattern.
        changePasswordFragment.txt_pattern.setText(changePasswordFragment.requireActivity().getResources().getString(R.string.patter_not_match));
        changePasswordFragment.txt_pattern.setTextColor(SupportMenu.CATEGORY_MASK);
        new Handler().postDelayed(new PasswordHintUpdater(this.changePasswordFragment, changePasswordFragment.txt_pattern, 1), 1000);
        return false;
    }

    @Override
    public final void onStarted() {
        changePasswordFragment.txt_pattern.setText(changePasswordFragment.requireActivity().getResources().getString(R.string.release_when_done));
    }
}
