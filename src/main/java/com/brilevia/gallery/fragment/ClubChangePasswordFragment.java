/*
 * Runs a change-password screen that checks a typed code against the stored one, then lets the
 * user choose a new lock. onCreateView reads the first tblpassword row into static ClubUtil fields
 * and shows either the pattern view or the four-digit keypad. Keypad presses in onClick build
 * pinBuffer, redraw four indicator dots and call checkOldPassword, which opens the full-screen
 * dialog from showNewSecurityDialog on a match. handlePinEntry, given the dialog's dots, prompt
 * and dialog, asks for the new PIN twice before saving it as a PIN lock. pinBuffer and
 * isFirstEntry are shared by both stages, so the order old check, then first entry, then
 * confirmation matters.
 */
package com.brilevia.gallery.fragment;

import Gallery.ClickActionListener;
import Gallery.TextHelper;
import Gallery.GalleryClickListener;
import Gallery.DialogButtonClickListener;
import Gallery.TabClickListener;
import Gallery.ClickDispatcher;
import Gallery.PasswordHintUpdater;
import Gallery.DialogPatternListener;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilevia.gallery.R;
import com.brilevia.gallery.activity.ClubHomeGallery;
import com.brilevia.gallery.callback.ClubMyKeyEventListener;
import com.brilevia.gallery.methods.ClubFragmentPosition;
import com.brilevia.gallery.utility.ClubDatabaseHelper;
import com.brilevia.gallery.utility.ClubUtil;
import com.itsxtt.patternlock.PatternLockView;

import java.util.Objects;

/**
 * Acts as its own View.OnClickListener, so the ten digit keys, OK and back all route through
 * onClick.
 */
public class ClubChangePasswordFragment extends Fragment implements View.OnClickListener, ClubMyKeyEventListener {
    /**
     * These annotated fields are filled by ClubChangePasswordFragment_ViewBinding when
     * ButterKnife.bind runs in onCreateView; forgotPwd is looked up again there with findViewById
     * on the same id.
     */
    @BindView(R.id.txt_forgot_pwd)
    AppCompatButton forgotPwd;
    @BindView(R.id.layout_change_password)
    LinearLayout layout_change_password;
    @BindView(R.id.txt_pattern)
    AppCompatTextView txt_pattern;
    @BindView(R.id.layout_pattern)
    RelativeLayout layout_pattern;
    @BindView(R.id.patternLockView)
    PatternLockView patternLockView;
    /**
     * Prompt above the fragment keypad; it is switched to the new-password text once the stored
     * code is matched.
     */
    public TextView passwordHintView;
    /**
     * Digits typed so far, never more than four through onClick; it is created in onCreateView,
     * which must run before any key press.
     */
    public StringBuilder pinBuffer;
    /**
     * One dot per digit on the fragment keypad; dot i is filled while pinBuffer holds more than i
     * characters.
     */
    public final ImageView[] indicators = new ImageView[4];
    /**
     * New PIN captured by the first entry in handlePinEntry and compared with the confirmation
     * entry.
     */
    public String firstPassword = "";
    /**
     * True while handlePinEntry waits for the first entry of the new PIN, false while it waits for
     * the confirmation.
     */
    public boolean isFirstEntry = true;
    /**
     * Stays true until the stored code is matched once; after that checkOldPassword does nothing.
     */
    public boolean isOldCheckPending = true;
    public String lastInput = "";
    public boolean isFingerEnabled = true;
    /**
     * Opened in onCreateView to read the stored code and reused by handlePinEntry to write the new
     * one.
     */
    public ClubDatabaseHelper databaseHelper;
    /**
     * Used only as the starting index 0 of the dot and key loops.
     */
    public static final int defaultMode = 0;

    /**
     * Options-menu participation is requested here and again in onCreate, so onCreateOptionsMenu
     * is called for this fragment.
     */
    public ClubChangePasswordFragment() {
        setHasOptionsMenu(true);
    }

    /**
     * Schedules a PasswordHintUpdater for the given text view to run 1000 ms later; new Handler()
     * binds to the calling thread's Looper, so this must be called on a thread that has one, such
     * as the main thread.
     */
    public static void postHintUpdate(ClubChangePasswordFragment fragment, AppCompatTextView view) {
        // getClass() only forces a NullPointerException when fragment is null, before anything is
        // scheduled.
        fragment.getClass();
        new Handler().postDelayed(new PasswordHintUpdater(fragment, view,  0), 1000);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public final void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
        // Clears the items added to the menu so far, so this screen's toolbar shows no menu
        // entries.
        menu.clear();
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                   @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.change_club_password_fragment, container, false);
        // Must run before layout_pattern, layout_change_password and patternLockView are used
        // further down.
        ButterKnife.bind(this, view);
        // Switches the action bar to a custom title view with a back arrow; each requireNonNull
        // throws if the activity has no support action bar.
        Objects.requireNonNull(((AppCompatActivity) requireActivity()).getSupportActionBar()).setDisplayShowCustomEnabled(true);
        Objects.requireNonNull(((AppCompatActivity) getActivity()).getSupportActionBar()).setDisplayShowTitleEnabled(false);
        Objects.requireNonNull(((AppCompatActivity) getActivity()).getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(((AppCompatActivity) getActivity()).getSupportActionBar()).setHomeAsUpIndicator(R.drawable.ic_back_view);
        final View customView = LayoutInflater.from(getActivity()).inflate(R.layout.custom_club_actionbar, null);
        TextView toolText = customView.findViewById(R.id.txt_title_acc);
        toolText.setText(getActivity().getResources().getString(R.string.change_password));
        Objects.requireNonNull(((AppCompatActivity) getActivity()).getSupportActionBar()).setCustomView(customView);

        // Hides two parts of the shared custom action bar layout that this screen does not fill.
        customView.findViewById(R.id.layout).setVisibility(View.GONE);
        customView.findViewById(R.id.layout_multiselect_img).setVisibility(View.GONE);
        TextView pinMsgText = view.findViewById(R.id.txt_pin_msg);
        passwordHintView = view.findViewById(R.id.txt_epwd);
        forgotPwd = view.findViewById(R.id.txt_forgot_pwd);
        forgotPwd.setOnClickListener(new ClickDispatcher(this, 23));
        // img_one is index 0, so it is the first dot filled when a digit is typed.
        indicators[0] = view.findViewById(R.id.img_one);
        indicators[1] = view.findViewById(R.id.img_two);
        indicators[2] = view.findViewById(R.id.img_three);
        indicators[3] = view.findViewById(R.id.img_four);

        // All ten digits, OK and back share this fragment's onClick.
        view.findViewById(R.id.txt_one).setOnClickListener(this);
        view.findViewById(R.id.txt_two).setOnClickListener(this);
        view.findViewById(R.id.txt_three).setOnClickListener(this);
        view.findViewById(R.id.txt_four).setOnClickListener(this);
        view.findViewById(R.id.txt_five).setOnClickListener(this);
        view.findViewById(R.id.txt_six).setOnClickListener(this);
        view.findViewById(R.id.txt_seven).setOnClickListener(this);
        view.findViewById(R.id.txt_eight).setOnClickListener(this);
        view.findViewById(R.id.txt_nine).setOnClickListener(this);
        view.findViewById(R.id.txt_zero).setOnClickListener(this);
        view.findViewById(R.id.txt_ok).setOnClickListener(this);
        view.findViewById(R.id.btn_back).setOnClickListener(this);

        // A fresh buffer is made on each view creation, but isFirstEntry, isOldCheckPending and
        // firstPassword are not reset here.
        pinBuffer = new StringBuilder();

        databaseHelper = new ClubDatabaseHelper(getContext());
        // Reads every row but keeps only the first; its pwd, id and type columns go into static
        // ClubUtil fields that checkOldPassword and handlePinEntry read later.
        String selectQuery = "SELECT * FROM tblpassword";
        SQLiteDatabase db = databaseHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor != null) {
            // With no rows the ClubUtil fields keep whatever values they already held, which may
            // be null.
            if (cursor.moveToFirst()) {
                ClubUtil.currentQuery = cursor.getString(cursor.getColumnIndex("pwd"));
                ClubUtil.lastQuery = cursor.getString(cursor.getColumnIndex("id"));
                ClubUtil.selectedTag = cursor.getString(cursor.getColumnIndex("type"));
            }
            databaseHelper.close();
            cursor.close();
        }
        // With no stored code neither layout is touched, so the visibility from the layout XML
        // applies.
        if (ClubUtil.currentQuery != null) {
            // A stored pattern lock shows the pattern view and hides the keypad; any other type
            // shows the keypad and the forgot-password button. selectedTag must be non-null here
            // because equals is called on it.
            if (ClubUtil.selectedTag.equals(ClubUtil.lockTypePattern)) {
                layout_pattern.setVisibility(View.VISIBLE);
                layout_change_password.setVisibility(View.GONE);
            } else {
                layout_pattern.setVisibility(View.GONE);
                layout_change_password.setVisibility(View.VISIBLE);
                forgotPwd.setVisibility(View.VISIBLE);
            }
        }

        // Pattern input on the fragment's own lock view goes to ChangePasswordPatternListener.
        patternLockView.setOnPatternListener(new ChangePasswordPatternListener(this));
        return view;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Builds and shows a full-screen, non-cancellable dialog with pattern, PIN and fingerprint
     * tabs for choosing the new lock. Any exception while building it is logged through TextHelper
     * and swallowed, so no dialog appears and the caller is not told.
     */
    public final void showNewSecurityDialog() {
        try {
            final Dialog dialog = new Dialog(requireActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_club_new_security);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            // Neither outside taps nor the back key close it; closing is left to explicit dismiss
            // calls, such as the one in handlePinEntry.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            SwitchCompat fingerCheck = dialog.findViewById(R.id.chk_finger_enable);
            AppCompatTextView pinMsgText = dialog.findViewById(R.id.txt_epwd);
            AppCompatTextView validationText = dialog.findViewById(R.id.txt_validation);
            AppCompatTextView patternTab = dialog.findViewById(R.id.action_pattern);
            AppCompatTextView pinTab = dialog.findViewById(R.id.action_pin);
            AppCompatTextView fingerTab = dialog.findViewById(R.id.action_finger);
            AppCompatTextView dialogPatternText = dialog.findViewById(R.id.txt_pattern);
            RelativeLayout patternLayout = dialog.findViewById(R.id.layout_pattern);
            RelativeLayout fingerLayout = dialog.findViewById(R.id.layout_finger);
            LinearLayout pinLayout = dialog.findViewById(R.id.layout_pin);
            PatternLockView patternLockView2 = dialog.findViewById(R.id.patternLockView);
            AppCompatButton forgotPwdDialog = dialog.findViewById(R.id.action_open);
            // Keys are ordered 1 to 9, then 0. These key and dot arrays belong to the dialog and
            // are separate from the fragment's own indicators.
            AppCompatTextView[] textViews = new AppCompatTextView[]{dialog.findViewById(R.id.txt_one),
                    dialog.findViewById(R.id.txt_two), dialog.findViewById(R.id.txt_three), dialog.findViewById(R.id.txt_four),
                    dialog.findViewById(R.id.txt_five), dialog.findViewById(R.id.txt_six), dialog.findViewById(R.id.txt_seven),
                    dialog.findViewById(R.id.txt_eight), dialog.findViewById(R.id.txt_nine), dialog.findViewById(R.id.txt_zero)};

            ImageView[] imageViews = new ImageView[]{dialog.findViewById(R.id.img_one), dialog.findViewById(R.id.img_two), dialog.findViewById(R.id.img_three), dialog.findViewById(R.id.img_four)};

            forgotPwdDialog.setOnClickListener(new DialogButtonClickListener(this, dialog, 0));
            for (int i = defaultMode; i < textViews.length; i++) {
                // Every key gets its own ClickActionListener, and all of them share the same dot
                // array, prompt text and dialog.
                textViews[i].setOnClickListener(new ClickActionListener(this, imageViews, pinMsgText, dialog, 3));
            }
            dialog.findViewById(R.id.btn_back).setOnClickListener(new GalleryClickListener(6, this, imageViews));

            // Each tab listener receives its own layout and tab first, then the other two layouts
            // and tabs, plus a distinct mode 0, 1 or 2.
            patternTab.setOnClickListener(new TabClickListener(patternLayout, pinLayout, fingerLayout, patternTab, fingerTab, pinTab, 0));

            pinTab.setOnClickListener(new TabClickListener(pinLayout, patternLayout, fingerLayout, pinTab, fingerTab, patternTab,1));

            fingerTab.setOnClickListener(new TabClickListener(fingerLayout, patternLayout, pinLayout, fingerTab, patternTab, pinTab,2));

            dialog.findViewById(R.id.action_cancel).setOnClickListener(new DialogButtonClickListener(this, dialog, 1));

            patternLockView2.setOnPatternListener(new DialogPatternListener(this, dialogPatternText, dialog));

            WindowManager wm = (WindowManager) requireActivity().getSystemService(Context.WINDOW_SERVICE);
            Display display = null;
            if (wm != null) {
                display = wm.getDefaultDisplay();
            }
            DisplayMetrics displayMetrics = new DisplayMetrics();
            if (display != null) {
                display.getMetrics(displayMetrics);
            }
            // MATCH_PARENT for both width and height makes the dialog fill the window.
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
            // Showing is skipped when the activity is gone or finishing, so no dialog is attached
            // to a window that is going away.
            if (getActivity() != null &&  !getActivity().isFinishing()) {
                dialog.show();
            }
        } catch (Exception e) {
            TextHelper.logError(e, new StringBuilder("Exception : "), "TAG@@@");
        }
    }

    /**
     * Runs the two-step new-PIN entry on the shared pinBuffer: the first four-digit entry is
     * stored in firstPassword, and the confirmation must equal it. Calls with fewer than four
     * digits do nothing. Example: a first entry of 1234 sets firstPassword to 1234 and clears the
     * buffer. Confirming with 1234 saves it and opens the private tab; 1243 shows a mismatch
     * toast, clears the buffer and waits for 1234 again.
     */
    public final void handlePinEntry(AppCompatTextView pwdText, ImageView[] images, Dialog dialog) {
        if (isFirstEntry) {
            if (pinBuffer.length() == 4) {
                // The stage is switched before the buffer is cleared, so the next four digits are
                // compared rather than stored.
                isFirstEntry = false;
                firstPassword = pinBuffer.toString();
                for (int id = defaultMode; id < 4; id++) {
                    images[id].setImageResource(R.drawable.pwd_circle);
                }
                pinBuffer.setLength(0);
                pwdText.setVisibility(View.VISIBLE);
                pwdText.setText(requireActivity().getResources().getString(R.string.pin_confirmation));
            } else if (pinBuffer.length() > 4) {
                // More than four digits in the first stage only shows a warning and keeps the
                // buffer as it is.
                Toast.makeText(getContext(), R.string.four_digit_pwd, Toast.LENGTH_SHORT).show();
            }
        } else {
            if (pinBuffer.length() == 4) {
                if (firstPassword.equals(pinBuffer.toString())) {
                    // Writes to the row whose id was read in onCreateView and marks it as a PIN
                    // lock; currentQuery is updated so later checks in this process use the new
                    // code.
                    databaseHelper.updatePassword(ClubUtil.lastQuery, firstPassword, ClubUtil.lockTypePin);
                    Toast.makeText(getContext(), R.string.password_set, Toast.LENGTH_SHORT).show();
                    ClubUtil.currentQuery = firstPassword;
                    dialog.dismiss();
                    ((ClubHomeGallery) requireActivity()).showFragment(ClubFragmentPosition.PRIVATE_TAB,null);
                } else {
                    // The confirmation stage stays active and firstPassword is kept, so the user
                    // must retype the same first PIN.
                    Toast.makeText(getContext(), R.string.password_not_match, Toast.LENGTH_SHORT).show();
                    pinBuffer.setLength(0);
                    for (int id = defaultMode; id < 4; id++) {
                        images[id].setImageResource(R.drawable.pwd_circle);
                    }
                }
            }
        }
    }

    /**
     * Leaves this screen for the More tab: makes navView visible, checks its More item, then shows
     * the MORE fragment. The activity must be ClubHomeGallery, or the casts throw.
     */
    public final void showMoreTab() {
        ((ClubHomeGallery) requireActivity()).navView.setVisibility(View.VISIBLE);
        ((ClubHomeGallery) requireActivity()).navView.getMenu().findItem(R.id.navigation_more).setChecked(true);
        ((ClubHomeGallery) requireActivity()).showFragment(ClubFragmentPosition.MORE,null);
    }

    /**
     * Compares the typed digits with the stored code as plain strings. It acts only when a code
     * was loaded, no match has happened yet and exactly four digits are typed. Example: with 1234
     * stored, typing 1234 clears the buffer and dots, hides the keypad and opens the new-security
     * dialog; typing 1235 clears the buffer and dots and shows the not-match toast so the user can
     * retry.
     */
    public final void checkOldPassword() {
        if (ClubUtil.currentQuery != null && isOldCheckPending && pinBuffer.length() == 4) {
            if (ClubUtil.currentQuery.equals(pinBuffer.toString())) {
                passwordHintView.setText(requireActivity().getResources().getString(R.string.pwd_neww));
                pinBuffer.setLength(0);
                // Resets the new-PIN stage so handlePinEntry starts by storing the first entry.
                isFirstEntry = true;
                Toast.makeText(getContext(), requireActivity().getResources().getString(R.string.old_pwd_match), Toast.LENGTH_SHORT).show();
                int id = defaultMode;
                // The loop indexes with id rather than the loop variable; both visit the four dots
                // in order.
                for (ImageView image : indicators) {
                    indicators[id++].setImageResource(R.drawable.pwd_circle);
                }
                layout_change_password.setVisibility(View.GONE);
                // From now on, key presses in onClick still fill the buffer but never trigger
                // another check.
                isOldCheckPending = false;
                showNewSecurityDialog();
            } else {
                pinBuffer.setLength(0);
                int id = defaultMode;
                for (ImageView image : indicators) {
                    indicators[id++].setImageResource(R.drawable.pwd_circle);
                }
                Toast.makeText(getContext(), requireActivity().getResources().getString(R.string.old_pwd_n_match), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Handles the fragment keypad. Back removes the last digit; a digit key appends itself when
     * fewer than four are typed, otherwise it shows a toast and leaves the buffer unchanged. After
     * each change the four dots are redrawn: dots before pinBuffer.length() are filled and the
     * rest are emptied.
     */
    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_back) {
            int length = pinBuffer.length();
            if (length > 0) {
                // Removes exactly the last character; the length check above leaves an empty
                // buffer untouched.
                pinBuffer.delete(length - 1, length);
                int id2 = defaultMode;
                // Example: deleting from 1234 leaves 123, which fills dots 0 to 2 and empties dot
                // 3.
                for (ImageView image : indicators) {
                    if (id2 < pinBuffer.length()) {
                        indicators[id2++].setImageResource(R.drawable.ic_pin_sucess);
                    } else {
                        indicators[id2++].setImageResource(R.drawable.pwd_circle);
                    }
                }
            }
        } else {
            // The ten digit cases differ only in the character they append, so a change to one
            // must be copied to all of them.
            switch (id) {
                case R.id.txt_eight:
                    // This limit keeps onClick from ever growing pinBuffer beyond four characters.
                    if (pinBuffer.length() >= 4) {
                        Toast.makeText(getContext(), "4 digit password", Toast.LENGTH_SHORT).show();
                    } else {
                        pinBuffer.append("8");
                        int id16 = defaultMode;
                        for (ImageView image : indicators) {
                            if (id16 < pinBuffer.length()) {
                                indicators[id16++].setImageResource(R.drawable.ic_pin_sucess);
                            } else {
                                indicators[id16++].setImageResource(R.drawable.pwd_circle);
                            }
                        }
                        // Called after the redraw, so when four digits trigger a check, the
                        // check's reset of the dots is what stays on screen; with fewer digits it
                        // returns without acting.
                        checkOldPassword();
                    }
                    return;
                case R.id.txt_five:
                    if (pinBuffer.length() >= 4) {
                        Toast.makeText(getContext(), "4 digit password", Toast.LENGTH_SHORT).show();
                    } else {
                        pinBuffer.append("5");
                        int id17 = defaultMode;
                        for (ImageView image : indicators) {
                            if (id17 < pinBuffer.length()) {
                                indicators[id17++].setImageResource(R.drawable.ic_pin_sucess);
                            } else {
                                indicators[id17++].setImageResource(R.drawable.pwd_circle);
                            }
                        }
                        checkOldPassword();
                    }
                    return;
                case R.id.txt_four:
                    if (pinBuffer.length() >= 4) {
                        Toast.makeText(getContext(), "4 digit password", Toast.LENGTH_SHORT).show();
                    } else {
                        pinBuffer.append("4");
                        int id18 = defaultMode;
                        for (ImageView image : indicators) {
                            if (id18 < pinBuffer.length()) {
                                indicators[id18++].setImageResource(R.drawable.ic_pin_sucess);
                            } else {
                                indicators[id18++].setImageResource(R.drawable.pwd_circle);
                            }
                        }
                        checkOldPassword();
                    }
                    return;
                case R.id.txt_nine:
                    if (pinBuffer.length() >= 4) {
                        Toast.makeText(getContext(), "4 digit password", Toast.LENGTH_SHORT).show();
                    } else {
                        pinBuffer.append("9");
                        int id19 = defaultMode;
                        for (ImageView image : indicators) {
                            if (id19 < pinBuffer.length()) {
                                indicators[id19++].setImageResource(R.drawable.ic_pin_sucess);
                            } else {
                                indicators[id19++].setImageResource(R.drawable.pwd_circle);
                            }
                        }
                        checkOldPassword();
                    }
                    return;
                case R.id.txt_one:
                    if (pinBuffer.length() >= 4) {
                        Toast.makeText(getContext(), "4 digit password", Toast.LENGTH_SHORT).show();
                    } else {
                        pinBuffer.append("1");
                        int id20 = defaultMode;
                        for (ImageView image : indicators) {
                            if (id20 < pinBuffer.length()) {
                                indicators[id20++].setImageResource(R.drawable.ic_pin_sucess);
                            } else {
                                indicators[id20++].setImageResource(R.drawable.pwd_circle);
                            }
                        }
                        checkOldPassword();
                    }
                    return;
                case R.id.txt_seven:
                    if (pinBuffer.length() >= 4) {
                        Toast.makeText(getContext(), "4 digit password", Toast.LENGTH_SHORT).show();
                    } else {
                        pinBuffer.append("7");
                        int id21 = defaultMode;
                        for (ImageView image : indicators) {
                            if (id21 < pinBuffer.length()) {
                                indicators[id21++].setImageResource(R.drawable.ic_pin_sucess);
                            } else {
                                indicators[id21++].setImageResource(R.drawable.pwd_circle);
                            }
                        }
                        checkOldPassword();
                    }
                    return;
                case R.id.txt_six:
                    if (pinBuffer.length() >= 4) {
                        Toast.makeText(getContext(), "4 digit password", Toast.LENGTH_SHORT).show();
                    } else {
                        pinBuffer.append("6");
                        int id22 = defaultMode;
                        for (ImageView image : indicators) {
                            if (id22 < pinBuffer.length()) {
                                indicators[id22++].setImageResource(R.drawable.ic_pin_sucess);
                            } else {
                                indicators[id22++].setImageResource(R.drawable.pwd_circle);
                            }
                        }
                        checkOldPassword();
                    }
                    return;
                case R.id.txt_three:
                    if (pinBuffer.length() >= 4) {
                        Toast.makeText(getContext(), "4 digit password", Toast.LENGTH_SHORT).show();
                    } else {
                        pinBuffer.append("3");
                        int id23 = defaultMode;
                        for (ImageView image : indicators) {
                            if (id23 < pinBuffer.length()) {
                                indicators[id23++].setImageResource(R.drawable.ic_pin_sucess);
                            } else {
                                indicators[id23++].setImageResource(R.drawable.pwd_circle);
                            }
                        }
                        checkOldPassword();
                    }
                    return;
                case R.id.txt_two:
                    if (pinBuffer.length() >= 4) {
                        Toast.makeText(getContext(), "4 digit password", Toast.LENGTH_SHORT).show();
                    } else {
                        pinBuffer.append("2");
                        int id24 = defaultMode;
                        for (ImageView image : indicators) {
                            if (id24 < pinBuffer.length()) {
                                indicators[id24++].setImageResource(R.drawable.ic_pin_sucess);
                            } else {
                                indicators[id24++].setImageResource(R.drawable.pwd_circle);
                            }
                        }
                        checkOldPassword();
                    }
                    return;
                case R.id.txt_zero:
                    if (pinBuffer.length() >= 4) {
                        Toast.makeText(getContext(), "4 digit password", Toast.LENGTH_SHORT).show();
                    } else {
                        pinBuffer.append("0");
                        int id25 = defaultMode;
                        for (ImageView image : indicators) {
                            if (id25 < pinBuffer.length()) {
                                indicators[id25++].setImageResource(R.drawable.ic_pin_sucess);
                            } else {
                                indicators[id25++].setImageResource(R.drawable.pwd_circle);
                            }
                        }
                        checkOldPassword();
                    }
                    return;
                // txt_ok is registered in onCreateView but has no case, so its taps land here and
                // do nothing.
                default:
                    return;
            }
        }
    }
}
