package Gallery;

import android.app.Dialog;
import android.util.TypedValue;
import android.widget.TextView;

import com.brilevia.gallery.R;
import com.brilevia.gallery.fragment.ClubPrivateFragment;
import com.brilevia.gallery.utility.ClubUtil;

/**
 * Runs a second after a step. Kind 0 puts the private screen's pattern hint back in the theme's
 * text colour, kind 2 closes the dialog.
 */
public final class DelayedViewRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DelayedViewRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                ClubPrivateFragment fragment = (ClubPrivateFragment) target;
                TextView textView = (TextView) argument;
                TypedValue value = new TypedValue();
                fragment.requireContext().getTheme().resolveAttribute(R.attr.club_text_color_normal, value, true);
                textView.setTextColor(value.data);
                // The message depends only on whether a password has been saved.
                if (ClubUtil.currentQuery != null) {
                    textView.setText(fragment.requireActivity().getResources().getString(R.string.access_private));
                } else {
                    textView.setText(fragment.requireActivity().getResources().getString(R.string.pattern_do_not_forget_it));
                }
                return;
            }
            default:
                ((Dialog) argument).dismiss();
        }
    }
}
