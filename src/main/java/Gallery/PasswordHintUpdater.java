/*
 * Sets the colour and text of a hint view in the change-password fragment when run. Both modes
 * resolve the theme's club_text_color_normal for the colour. Mode 0 then picks one of two strings
 * by whether ClubUtil.currentQuery is set, and any other mode shows confirm_your_pattern. The
 * fragment must be attached, because requireContext and requireActivity throw
 * IllegalStateException otherwise.
 */
package Gallery;

import android.util.TypedValue;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import com.brilevia.gallery.R;
import com.brilevia.gallery.fragment.ClubChangePasswordFragment;
import com.brilevia.gallery.utility.ClubUtil;

public final class PasswordHintUpdater implements Runnable {
    public final ClubChangePasswordFragment fragment;
    /**
     * 0 selects the currentQuery-dependent text, and any other value always shows
     * confirm_your_pattern.
     */
    public final int mode;
    public final AppCompatTextView textView;

    public PasswordHintUpdater(ClubChangePasswordFragment clubChangePasswordFragment, AppCompatTextView appCompatTextView, int mode) {
        this.mode = mode;
        this.fragment = clubChangePasswordFragment;
        this.textView = appCompatTextView;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        TextView textView = this.textView;
        Fragment fragment = this.fragment;
        switch (mode) {
            case 0:
                ((ClubChangePasswordFragment) fragment).getClass();
                TypedValue typedValue = new TypedValue();
                // Passing true resolves attribute references down to the final value, so
                // typedValue.data holds a usable colour.
                fragment.requireContext().getTheme().resolveAttribute(R.attr.club_text_color_normal, typedValue, true);
                textView.setTextColor(typedValue.data);
                if (ClubUtil.currentQuery != null) {
                    textView.setText(fragment.requireActivity().getResources().getString(R.string.access_private));
                    return;
                } else {
                    textView.setText(fragment.requireActivity().getResources().getString(R.string.pattern_do_not_forget_it));
                    return;
                }
            default:
                ((ClubChangePasswordFragment) fragment).getClass();
                TypedValue typedValue2 = new TypedValue();
                fragment.requireContext().getTheme().resolveAttribute(R.attr.club_text_color_normal, typedValue2, true);
                textView.setTextColor(typedValue2.data);
                textView.setText(fragment.requireActivity().getResources().getString(R.string.confirm_your_pattern));
                return;
        }
    }
}
