/*
 * Handles draws on the pattern lock while the private screen's first security is set up. Each draw
 * becomes a string of its dot ids and needs at least four characters. The first valid draw is
 * stored on the fragment, and the next draw must equal it. A matching second draw saves the
 * pattern with the fragment's question and answer, closes the dialog and opens the private tab.
 */
package Gallery;

import android.app.Dialog;
import android.graphics.Color;

import androidx.appcompat.widget.AppCompatTextView;

import com.brilevia.gallery.R;
import com.brilevia.gallery.activity.ClubHomeGallery;
import com.brilevia.gallery.fragment.ClubPrivateFragment;
import com.brilevia.gallery.methods.ClubFragmentPosition;
import com.brilevia.gallery.model.ClubModelPassword;
import com.brilevia.gallery.utility.ClubUtil;
import com.itsxtt.patternlock.PatternLockView;

import java.util.ArrayList;

/**
 * Sets the pattern lock in the new-security dialog of the private screen: the first draw is kept,
 * the same draw again saves it with the security question and opens the private tab.
 */
public final class PatternDrawListener implements PatternLockView.OnPatternListener {
    /**
     * Owns the two-draw state (patternEnabled, pattern) and the question and answer that are saved
     * with the pattern.
     */
    public final ClubPrivateFragment fragment;
    public final AppCompatTextView patternText;
    public final Dialog dialog;

    public PatternDrawListener(ClubPrivateFragment fragment, AppCompatTextView patternText, Dialog dialog) {
        this.fragment = fragment;
        this.patternText = patternText;
        this.dialog = dialog;
    }

    @Override
    public void onStarted() {
        patternText.setText(fragment.requireActivity().getResources().getString(R.string.release_when_done));
    }

    @Override
    public boolean onComplete(ArrayList<Integer> ids) {
        StringBuilder builder = new StringBuilder();
        for (Integer id : ids) {
            builder.append(id);
        }
        String drawn = builder.toString();
        // Dots 0, 1, 2 give "012", length 3, so the draw is refused; false reports it to the lock
        // view as wrong, and any stored first draw is kept.
        if (drawn.length() < 4) {
            showError(R.string.please_connect_at_least_4_dots);
            return false;
        }
        if (fragment.patternEnabled) {
            // The first draw is kept; the next one must match it.
            fragment.patternEnabled = false;
            fragment.pattern = drawn;
            patternText.setText(fragment.requireActivity().getResources().getString(R.string.draw_the_pattern_again_to_confirm));
            return true;
        }
        if (!fragment.pattern.equals(drawn)) {
            showError(R.string.patter_not_match);
            return false;
        }
        // Reached only when the second draw equals the stored one; the record is inserted before
        // the dialog closes and the private tab opens.
        ClubUtil.selectedTag = ClubUtil.lockTypePattern;
        fragment.dbHelper.insertPassword(new ClubModelPassword(drawn, fragment.question, fragment.answer, ClubUtil.lockTypePattern));
        ClubUtil.currentQuery = drawn;
        dialog.dismiss();
        ((ClubHomeGallery) fragment.requireActivity()).showFragment(ClubFragmentPosition.PRIVATE_TAB, null);
        return true;
    }

    /**
     * Shows the message in red on the prompt and hands the text view to the fragment's scheduled
     * update.
     */
    public void showError(int message) {
        patternText.setText(fragment.requireActivity().getResources().getString(message));
        patternText.setTextColor(Color.RED);
        ClubPrivateFragment.scheduleViewUpdate(fragment, patternText);
    }
}
