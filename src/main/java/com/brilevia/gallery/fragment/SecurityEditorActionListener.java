/*
 * Handles the keyboard action on a security answer field for one of two fragments, chosen by mode.
 * Mode 0 treats the fragment as ClubForgotPasswordFragment and any other value treats it as
 * ClubPrivateFragment, so mode and fragment type must agree or the cast throws. In the first case,
 * a correct answer hides the form and opens a full-screen dialog with pattern, PIN and finger
 * tabs, wiring its controls to helper listeners. In the second case, the typed answer is stored on
 * the fragment and its security dialog opens. Only action id 6 is consumed.
 */
package com.brilevia.gallery.fragment;

import Gallery.ClickActionListener;
import Gallery.DialogButtonListener;
import Gallery.GalleryClickListener;
import Gallery.PatternSecurityListener;
import Gallery.TabClickListener;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import com.brilevia.gallery.R;
import com.itsxtt.patternlock.PatternLockView;

import java.util.Objects;

public final class SecurityEditorActionListener implements TextView.OnEditorActionListener {
    /**
     * Selects the branch in onEditorAction: 0 runs the ClubForgotPasswordFragment path and every
     * other value runs the ClubPrivateFragment path.
     */
    public final int mode;
    public final Fragment fragment;

    public SecurityEditorActionListener(Fragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        Fragment fragment;
        boolean b = false;
        switch (mode) {
            case 0 :
                fragment = this.fragment;
                // Only action id 6 is handled; any other id returns false, so the editor's default
                // handling still runs.
                if (actionId == 6) {
                    ((InputMethodManager) ((ClubForgotPasswordFragment) fragment).requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
                    // An empty question field is checked before the answer, so its message wins
                    // when both fields are empty.
                    if (((ClubForgotPasswordFragment) fragment).edtQuestion.getText().toString().isEmpty()) {
                        Toast.makeText(((ClubForgotPasswordFragment) fragment).getContext(), "Security Question and Password not set.", Toast.LENGTH_SHORT).show();
                    }
                    else if (((ClubForgotPasswordFragment) fragment).edtAnswer.getText().toString().isEmpty()) {
                        Toast.makeText(((ClubForgotPasswordFragment) fragment).getContext(), "Can not blank.", Toast.LENGTH_SHORT).show();
                    } else {
                        // The comparison ignores case, so a stored Blue accepts blue. The typed
                        // text is not trimmed, so blue followed by a space does not match.
                        if (((ClubForgotPasswordFragment) fragment).securityAnswer.equalsIgnoreCase(((ClubForgotPasswordFragment) fragment).edtAnswer.getText().toString())) {
                            ((ClubForgotPasswordFragment) fragment).loutBtn.setVisibility(View.GONE);
                            ((ClubForgotPasswordFragment) fragment).loutForgot.setVisibility(View.GONE);
                            // The dialog is built inside a try, so a failure while building it is
                            // printed and the action still counts as handled.
                            try {
                                Dialog dialog = new Dialog(((ClubForgotPasswordFragment) fragment).requireActivity());
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.setContentView(R.layout.dialog_club_new_security);
                                // requireNonNull throws if the dialog has no window, and the catch
                                // below absorbs that exception.
                                Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                dialog.setCanceledOnTouchOutside(false);
                                // With both flags off, neither an outside touch nor the back key
                                // closes the dialog, so it closes only through its own controls.
                                dialog.setCancelable(false);
                                final SwitchCompat chk_finger_enable = dialog.findViewById(R.id.chk_finger_enable);
                                final AppCompatTextView title_txt = dialog.findViewById(R.id.txt_epwd);
                                final AppCompatTextView txt_validation = dialog.findViewById(R.id.txt_validation);
                                final AppCompatTextView action_pattern = dialog.findViewById(R.id.action_pattern);
                                final AppCompatTextView action_pin = dialog.findViewById(R.id.action_pin);
                                final AppCompatTextView action_finger = dialog.findViewById(R.id.action_finger);
                                final AppCompatTextView txt_pattern = dialog.findViewById(R.id.txt_pattern);
                                final RelativeLayout layout_pattern = dialog.findViewById(R.id.layout_pattern);
                                final RelativeLayout layout_finger = dialog.findViewById(R.id.layout_finger);
                                final LinearLayout layout_pin = dialog.findViewById(R.id.layout_pin);
                                final PatternLockView patternLockView = dialog.findViewById(R.id.patternLockView);
                                final AppCompatButton action_open = dialog.findViewById(R.id.action_open);
                                // The buttons run from one to nine and then zero, matching the ten
                                // listeners set in the loop below.
                                final AppCompatTextView[] btnNumbers = new AppCompatTextView[]{
                                        dialog.findViewById(R.id.txt_one),
                                        dialog.findViewById(R.id.txt_two),
                                        dialog.findViewById(R.id.txt_three),
                                        dialog.findViewById(R.id.txt_four),
                                        dialog.findViewById(R.id.txt_five),
                                        dialog.findViewById(R.id.txt_six),
                                        dialog.findViewById(R.id.txt_seven),
                                        dialog.findViewById(R.id.txt_eight),
                                        dialog.findViewById(R.id.txt_nine),
                                        dialog.findViewById(R.id.txt_zero)};
                                // These four dot images are shared by every digit listener and by
                                // the back button listener.
                                final ImageView[] imgDotArrays = new ImageView[]{
                                        dialog.findViewById(R.id.img_one),
                                        dialog.findViewById(R.id.img_two),
                                        dialog.findViewById(R.id.img_three),
                                        dialog.findViewById(R.id.img_four)};
                                // Open and cancel both use DialogButtonListener, with modes 0 and
                                // 1.
                                action_open.setOnClickListener(new DialogButtonListener((ClubForgotPasswordFragment) fragment, dialog, 0));
                                // The bound of 10 must equal btnNumbers.length. Each digit gets
                                // its own listener, but all of them share the dots, the title and
                                // the dialog.
                                for (int i = 0 ; i < 10 ; i++) {
                                    btnNumbers[i].setOnClickListener(new ClickActionListener((ClubForgotPasswordFragment) fragment, imgDotArrays, title_txt, dialog, 4));
                                }
                                dialog.findViewById(R.id.btn_back).setOnClickListener(new GalleryClickListener(11, (ClubForgotPasswordFragment) fragment, imgDotArrays));
                                // Each tab listener receives its own layout and button first,
                                // followed by the other two layouts and buttons.
                                action_pattern.setOnClickListener(new TabClickListener(layout_pattern, layout_pin, layout_finger, action_pattern, action_finger, action_pin, 3));
                                action_pin.setOnClickListener(new TabClickListener(layout_pin, layout_pattern, layout_finger, action_pin, action_finger, action_pattern, 4));
                                action_finger.setOnClickListener(new TabClickListener(layout_finger, layout_pattern, layout_pin, action_finger, action_pattern, action_pin, 5));
                                dialog.findViewById(R.id.action_cancel).setOnClickListener(new DialogButtonListener((ClubForgotPasswordFragment) fragment, dialog, 1));
                                // Pattern input goes to PatternSecurityListener, together with the
                                // pattern hint text and the dialog.
                                patternLockView.setOnPatternListener(new PatternSecurityListener((ClubForgotPasswordFragment) fragment, txt_pattern, dialog));
                                // The window manager and the display may each be null; each is
                                // checked before use, and displayMetrics stays unfilled when
                                // either is missing.
                                WindowManager windowManager = (WindowManager) ((ClubForgotPasswordFragment)fragment).requireActivity().getSystemService(Context.WINDOW_SERVICE);
                                Display defaultDisplay;
                                if (windowManager != null) {
                                    defaultDisplay = windowManager.getDefaultDisplay();
                                } else {
                                    defaultDisplay = null;
                                }
                                DisplayMetrics displayMetrics = new DisplayMetrics();
                                if (defaultDisplay != null) {
                                    defaultDisplay.getMetrics(displayMetrics);
                                }
                                // MATCH_PARENT in both directions makes the dialog window cover
                                // the whole screen.
                                dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                                // Showing a dialog on a detached or finishing activity can fail
                                // with a bad window token, so the dialog is shown only while the
                                // activity is alive.
                                if (((ClubForgotPasswordFragment)fragment).getActivity() != null && !((ClubForgotPasswordFragment)fragment).getActivity().isFinishing()) {
                                    dialog.show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        else {
                            // A wrong answer leaves the form visible so the user can try again.
                            Toast.makeText(((ClubForgotPasswordFragment) fragment).getContext(), "Answer is wrong, please try again.", Toast.LENGTH_SHORT).show();
                        }
                    }

                    // Action 6 is reported as consumed whatever the checks above decided.
                    b = true;
                }
                return b;
            default:
                fragment = this.fragment;
                // Same action filter as the first branch; other action ids fall through and return
                // false.
                if (actionId == 6) {
                    InputMethodManager inputMethodManager = (InputMethodManager) ((ClubPrivateFragment) fragment).requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The keyboard is hidden only when an input manager is available.
                    if (inputMethodManager != null) {
                        inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                    ((ClubPrivateFragment) fragment).answer = ((ClubPrivateFragment) fragment).edtSecurityAnswer.getText().toString();
                    ((ClubPrivateFragment) fragment).edtSecurityAnswer.setText("");
                    // The answer was copied before the field was cleared, so this check sees the
                    // typed text. Any non-empty text, even spaces alone, passes, which hides both
                    // question layouts and opens showSecurityDialog.
                    if (!((ClubPrivateFragment) fragment).answer.equals("")) {
                        ((ClubPrivateFragment) fragment).loutSetSecurity.setVisibility(View.GONE);
                        ((ClubPrivateFragment) fragment).loutSecurityQues.setVisibility(View.GONE);
                        ((ClubPrivateFragment) fragment).showSecurityDialog();
                    } else {
                        // Empty input leaves the layouts in place and only shows a toast; the
                        // field has already been cleared by this point.
                        Toast.makeText(((ClubPrivateFragment) fragment).getContext(), R.string.anser_can_blank, Toast.LENGTH_SHORT).show();
                    }
                    b = true;
                }
                return b;
        }
    }
}
