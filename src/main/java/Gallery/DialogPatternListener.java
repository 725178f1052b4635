/*
 * Runs the two-draw pattern setup in the change-password dialog, keeping state across calls in the
 * fragment's isFirstEntry flag and firstPassword. Each draw becomes a string of its dot ids.
 * Strings under four characters are rejected, and the first valid draw is stored. A matching
 * second draw is saved with the pattern lock type and becomes ClubUtil's current password and tag.
 * The dialog then closes and the private tab is shown.
 */
package Gallery;

import android.app.Dialog;
import android.graphics.Color;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import com.brilevia.gallery.R;
import com.brilevia.gallery.activity.ClubHomeGallery;
import com.brilevia.gallery.fragment.ClubChangePasswordFragment;
import com.brilevia.gallery.methods.ClubFragmentPosition;
import com.brilevia.gallery.utility.ClubUtil;
import com.itsxtt.patternlock.PatternLockView;

import java.util.ArrayList;

/**
 * Sets a new pattern in the change-password dialog: the first draw is kept, the same draw again
 * replaces the saved password and opens the private tab.
 */
public final class DialogPatternListener implements PatternLockView.OnPatternListener {
    public final ClubChangePasswordFragment fragment;
    public final AppCompatTextView patternText;
    public final Dialog dialog;

    public DialogPatternListener(ClubChangePasswordFragment fragment, AppCompatTextView patternText, Dialog dialog) {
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
        // The check counts characters, not dots: ids 0, 1, 2 and 5 give "0125", length 4, which
        // passes, while three single-digit ids give length 3 and are rejected.
        String drawn = builder.toString();
        if (drawn.length() < 4) {
            showError(R.string.please_connect_at_least_4_dots);
            return false;
        }
        if (fragment.isFirstEntry) {
            fragment.isFirstEntry = false;
            fragment.firstPassword = drawn;
            patternText.setText(fragment.requireActivity().getResources().getString(R.string.draw_the_pattern_again_to_confirm));
            return true;
        }
        // A mismatch leaves isFirstEntry false, so the next draw is compared with the same stored
        // first pattern.
        if (!fragment.firstPassword.equals(drawn)) {
            showError(R.string.patter_not_match);
            return false;
        }
        fragment.databaseHelper.updatePassword(ClubUtil.lastQuery, drawn, ClubUtil.lockTypePattern);
        Toast.makeText(fragment.getContext(), R.string.password_set, Toast.LENGTH_SHORT).show();
        ClubUtil.currentQuery = drawn;
        ClubUtil.selectedTag = ClubUtil.lockTypePattern;
        // The password and ClubUtil's state are updated before the dialog closes and the private
        // tab opens.
        dialog.dismiss();
        ((ClubHomeGallery) fragment.requireActivity()).showFragment(ClubFragmentPosition.PRIVATE_TAB, null);
        return true;
    }

    /**
     * Puts the given string resource in red on the hint text, then passes the fragment and the
     * same view to postHintUpdate.
     */
    public void showError(int message) {
        patternText.setText(fragment.requireActivity().getResources().getString(message));
        patternText.setTextColor(Color.RED);
        ClubChangePasswordFragment.postHintUpdate(fragment, patternText);
    }
}
