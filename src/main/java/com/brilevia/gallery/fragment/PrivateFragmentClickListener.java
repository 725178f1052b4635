/*
 * Handles clicks in the private area's security-question setup, one action per mode fixed at
 * construction. Mode 0 swaps the set-security layout for the question layout. Mode 1 takes the
 * typed answer and moves on to the fragment's security dialog. Any other mode opens the
 * forgot-password tab of ClubHomeGallery.
 */
package com.brilevia.gallery.fragment;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.brilevia.gallery.R;
import com.brilevia.gallery.activity.ClubHomeGallery;
import com.brilevia.gallery.methods.ClubFragmentPosition;

public final class PrivateFragmentClickListener implements View.OnClickListener {
    public final int mode;
    public final ClubPrivateFragment privateFragment;

    public PrivateFragmentClickListener(ClubPrivateFragment fragment, int i) {
        this.mode = i;
        this.privateFragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                 privateFragment.loutSetSecurity.setVisibility(View.GONE);
                 privateFragment.loutSecurityQues.setVisibility(View.VISIBLE);
                return;
            case 1:
                 // The answer is copied before the field is cleared, so an empty entry still
                 // overwrites privateFragment.answer with "".
                 privateFragment.answer = privateFragment.edtSecurityAnswer.getText().toString();
                 privateFragment.edtSecurityAnswer.setText("");
                if (!privateFragment.answer.isEmpty()) {
                     privateFragment.loutSetSecurity.setVisibility(View.GONE);
                     privateFragment.loutSecurityQues.setVisibility(View.GONE);
                     privateFragment.showSecurityDialog();
                } else {
                    // On a blank answer, both layouts keep their current visibility and only the
                    // toast appears.
                    Toast.makeText( privateFragment.getContext(), R.string.anser_can_blank, Toast.LENGTH_SHORT).show();
                }
                // The keyboard is hidden in both outcomes, using the clicked view's window token.
                InputMethodManager imm = (InputMethodManager)  privateFragment.requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                return;
            default:
                ((ClubHomeGallery)  privateFragment.requireActivity()).showFragment(ClubFragmentPosition.FORGOT_PASSWORD, null);

        }
    }
}
