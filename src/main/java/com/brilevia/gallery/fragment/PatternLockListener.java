/*
 * Checks each finished lock pattern against the private fragment's state and drives the screen
 * from the result. While privateFragment.patternEnabled is true, the first pattern of enough
 * length is stored and the user is asked to draw it again. After that, a matching pattern opens
 * the private tab, and a mismatch or short pattern shows a red message in txt_pattern. The
 * listener reads and writes the fragment's pattern, patternEnabled and txt_pattern fields
 * directly, so they must be set up before drawing starts.
 */
package com.brilevia.gallery.fragment;

import android.graphics.Color;

import com.brilevia.gallery.R;
import com.brilevia.gallery.activity.ClubHomeGallery;
import com.brilevia.gallery.methods.ClubFragmentPosition;
import com.brilevia.gallery.utility.ClubUtil;
import com.itsxtt.patternlock.PatternLockView;

import java.util.ArrayList;

public final class PatternLockListener implements PatternLockView.OnPatternListener {
    public final ClubPrivateFragment privateFragment;

    public PatternLockListener(ClubPrivateFragment fragment) {
        this.privateFragment = fragment;
    }

    @Override
    public final boolean onComplete(ArrayList<Integer> patternIds) {
        // The ids are joined with no separator, so dots 0, 1, 2, 5 become "0125". The length test
        // below therefore counts digits, which equals the dot count only while every id is a
        // single digit.
        StringBuilder patternBuilder = new StringBuilder();
        for (int i = 0; i < patternIds.size(); i++) {
            patternBuilder.append(patternIds.get(i));
        }
        String patterns = patternBuilder.toString();
        if (patterns.length() >= 4) {
            if (privateFragment.patternEnabled) {
                 // Clearing the flag sends the next completed pattern to the compare branch
                 // instead of overwriting the stored one.
                 privateFragment.patternEnabled = false;
                 privateFragment.pattern = patterns;
                 privateFragment.txt_pattern.setText( privateFragment.requireActivity().getResources().getString(R.string.draw_the_pattern_again_to_confirm));
                return true;
            } else if ( privateFragment.pattern.equals(patterns)) {
                // The confirmed pattern is copied into the shared ClubUtil.currentQuery before the
                // private tab is shown.
                ClubUtil.currentQuery =  privateFragment.pattern;
                ((ClubHomeGallery)  privateFragment.requireActivity()).showFragment(ClubFragmentPosition.PRIVATE_TAB, null);
                return true;
            } else {
                 privateFragment.txt_pattern.setText( privateFragment.requireActivity().getResources().getString(R.string.patter_not_match));
                 privateFragment.txt_pattern.setTextColor(Color.RED);
                 ClubPrivateFragment.scheduleViewUpdate( privateFragment,  privateFragment.txt_pattern);
                return false;
            }
        } else if (!privateFragment.pattern.isEmpty()) {
            privateFragment.txt_pattern.setText( privateFragment.requireActivity().getResources().getString(R.string.patter_not_match));
            privateFragment.txt_pattern.setTextColor(-65536);
            ClubPrivateFragment.scheduleViewUpdate( privateFragment,  privateFragment.txt_pattern);
            return false;
        } else {
            privateFragment.txt_pattern.setText( privateFragment.requireActivity().getResources().getString(R.string.please_connect_at_least_4_dots));
            privateFragment.txt_pattern.setTextColor(-65536);
            ClubPrivateFragment.scheduleViewUpdate( privateFragment,  privateFragment.txt_pattern);
            return false;
        }
    }

    @Override
    public final void onStarted() {
         // Only the text changes here, so any red colour left by an earlier error stays as it was.
         privateFragment.txt_pattern.setText( privateFragment.requireActivity().getResources().getString(R.string.release_when_done));
    }
}
