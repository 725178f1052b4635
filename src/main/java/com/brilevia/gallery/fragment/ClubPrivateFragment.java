/*
 * Guards the app's private area behind a PIN, pattern or fingerprint lock, and walks a first-time
 * user through creating one. onCreateView reads the first row of tblpassword into the static
 * ClubUtil.currentQuery and ClubUtil.selectedTag. It then shows the fingerprint view, the pattern
 * view, the PIN keypad, or the setup screen. PIN digits build up in the shared pinInput buffer:
 * each digit click redraws four indicator dots and calls handlePinEntry. In setup mode that method
 * takes a first entry, then a confirmation, stores the PIN through dbHelper, and in login mode
 * compares against ClubUtil.currentQuery. showSecurityDialog builds a separate full-screen
 * lock-choice dialog whose keypad reaches handleDialogPin through listener objects, reusing the
 * same pinInput, firstEntry and settingPassword state.
 */
package com.brilevia.gallery.fragment;

import Gallery.ClickActionListener;
import Gallery.DialogDismissListener;
import Gallery.DelayedViewRunnable;
import Gallery.FingerprintToggleListener;
import Gallery.GalleryClickListener;
import Gallery.GalleryClickRouter;
import Gallery.HelpClickListener;
import Gallery.PatternDrawListener;
import Gallery.SecurityQuestionSelectedListener;
import Gallery.TabClickListener;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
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
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilevia.gallery.R;
import com.brilevia.gallery.activity.ClubHomeGallery;
import com.brilevia.gallery.callback.ClubMyKeyEventListener;
import com.brilevia.gallery.methods.ClubFragmentPosition;
import com.brilevia.gallery.model.ClubModelPassword;
import com.brilevia.gallery.utility.ClubDatabaseHelper;
import com.brilevia.gallery.utility.ClubUtil;
import com.itsxtt.patternlock.PatternLockView;

import java.util.Objects;

/**
 * Hosts both the inline keypad bound from private_club_fragment and the lock-setup dialog;
 * onCreateView must run before any handler here, because it creates pinInput and dbHelper.
 */
public class ClubPrivateFragment extends Fragment implements View.OnClickListener, ClubMyKeyEventListener {
    /**
     * First complete PIN captured in setup mode; the confirmation entry must equal it before
     * anything is stored.
     */
    public String savedPassword = "";
    /**
     * Digits typed so far, shared by the fragment keypad and the dialog keypad. The digit handlers
     * refuse to append past four characters, so the length stays in 0..4 when input comes through
     * them.
     */
    public StringBuilder pinInput;
    /**
     * True until a first four-digit entry has been captured during setup; after that the next four
     * digits are treated as the confirmation.
     */
    public boolean firstEntry = true;
    /**
     * True only when onCreateView found no stored password and no fingerprint lock; it switches
     * every PIN handler between the setup branch and the login branch.
     */
    public boolean settingPassword = false;
    public static final int INITIAL_STATE = 0;
    /**
     * Cleared in onCreateView whenever an existing lock (fingerprint or stored password) is found.
     */
    public boolean patternEnabled = true;
    public TextView titleView;
    @BindView(R.id.btn_submit_sec_ans)
    Button btnSubmitAns;
    @BindView(R.id.edt_security_answer)
    EditText edtSecurityAnswer;
    @BindView(R.id.forgotPwd)
    TextView forgotPwd;
    @BindView(R.id.patternLockView)
    PatternLockView patternLockView;
    @BindView(R.id.layout_pin)
    LinearLayout layout_pin;
    @BindView(R.id.layout_pattern)
    RelativeLayout layout_pattern;
    @BindView(R.id.layout_finger)
    RelativeLayout layout_finger;
    /**
     * The four indicator dots of the inline keypad, bound in order; dot i shows the filled
     * drawable exactly when i < pinInput.length().
     */
    @BindViews({R.id.img_pin_one, R.id.img_pin_two, R.id.img_pin_three, R.id.img_pin_four})
    ImageView img[] = new ImageView[4];
    @BindView(R.id.loutSetSecurity)
    LinearLayout loutSetSecurity;
    @BindView(R.id.loutSecurityQues)
    LinearLayout loutSecurityQues;
    @BindView(R.id.loutPassword)
    LinearLayout loutPassword;
    @BindView(R.id.txtSecQues)
    TextView txtSecQues;
    @BindView(R.id.txtSecAns)
    TextView txtSecAns;
    @BindView(R.id.txtPinMsg)
    TextView txtPinMsg;
    @BindView(R.id.spinnerDropDown)
    AppCompatSpinner spinnerDropdown;
    @BindView(R.id.txt_pattern)
    AppCompatTextView txt_pattern;
    @BindView(R.id.btnSetSecurity)
    Button setSecurity;
    /**
     * Security question and answer written into the password row together with the PIN; this class
     * only reads them, so they stay null unless assigned from outside the methods shown here.
     */
    public String question;
    public String answer;
    /**
     * Created in onCreateView; the same helper is used afterwards by every successful PIN
     * confirmation to insert the password row.
     */
    public ClubDatabaseHelper dbHelper;
    /**
     * Copy of the stored secret when the saved lock type is the pattern type; filled in
     * onCreateView.
     */
    public String pattern = "";


    public ClubPrivateFragment() {
        // Requests options-menu callbacks, so onCreateOptionsMenu below can clear the host's menu
        // items for this screen.
        setHasOptionsMenu(true);
    }

    // Runs the view update one second later.
    public static void scheduleViewUpdate(ClubPrivateFragment fragment, AppCompatTextView view) {
        // A Handler built with no arguments binds to the calling thread's Looper, so this must be
        // called from a thread that has one, such as the main thread. The runnable receives code 0
        // together with the fragment and view.
        new Handler().postDelayed(new DelayedViewRunnable(0, fragment, view), 1000L);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // Removing all items first means this screen shows no menu entries from the activity or
        // earlier fragments.
        menu.clear();
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.private_club_fragment, container, false);
        // Binding must happen before any @BindView field below is touched; otherwise they are all
        // null.
        ButterKnife.bind(this, v);
        // Each requireNonNull throws if the host activity has no support action bar, so this
        // fragment needs an AppCompat activity with one.
        Objects.requireNonNull(((AppCompatActivity) requireActivity()).getSupportActionBar()).setDisplayShowCustomEnabled(true);
        Objects.requireNonNull(((AppCompatActivity) requireActivity()).getSupportActionBar()).setDisplayShowTitleEnabled(false);
        Objects.requireNonNull(((AppCompatActivity) requireActivity()).getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(((AppCompatActivity) requireActivity()).getSupportActionBar()).setHomeAsUpIndicator(R.drawable.ic_back_view);
        // Inflated with no parent because it becomes the action bar's custom view at setCustomView
        // below.
        @SuppressLint("InflateParams") View vw = LayoutInflater.from(requireActivity()).inflate(R.layout.custom_club_actionbar, null);
        titleView = vw.findViewById(R.id.txt_title_acc);
        vw.findViewById(R.id.action_help).setVisibility(View.VISIBLE);
        titleView.setText("Private");
        Objects.requireNonNull(((AppCompatActivity) requireActivity()).getSupportActionBar()).setCustomView(vw);
        vw.findViewById(R.id.layout).setVisibility(View.VISIBLE);
        vw.findViewById(R.id.layout_multiselect_img).setVisibility(View.GONE);
        vw.findViewById(R.id.action_help).setOnClickListener(new HelpClickListener());

        // Fresh buffer for every view creation, so no digits carry over from a previous visit.
        pinInput = new StringBuilder();

        dbHelper = new ClubDatabaseHelper(getContext());

        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // Only the first row is read. If the table is empty, currentQuery and selectedTag keep
        // whatever values ClubUtil already held.
        Cursor cursor = db.rawQuery("SELECT * FROM tblpassword", null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {

                ClubUtil.currentQuery = cursor.getString(cursor.getColumnIndex("pwd"));
                ClubUtil.selectedTag = cursor.getString(cursor.getColumnIndex("type"));

            }
            // The helper and cursor are closed only when a cursor came back; the helper is used
            // again later for inserting a password.
            dbHelper.close();
            cursor.close();
        }

        // Chooses the screen. A fingerprint lock wins first, then any stored secret (pattern or
        // PIN), and otherwise the setup screen. ClubUtil.selectedTag must be non-null at this
        // point. Example: a row with type equal to lockTypePattern and pwd set goes to the second
        // branch and shows layout_pattern.
        if (ClubUtil.selectedTag.equals(ClubUtil.lockTypeFinger)) {
            settingPassword = false;
            patternEnabled = false;
            loutSetSecurity.setVisibility(View.GONE);
            loutSecurityQues.setVisibility(View.GONE);
            loutPassword.setVisibility(View.VISIBLE);
            layout_finger.setVisibility(View.VISIBLE);
            ((ClubHomeGallery) requireActivity()).startFingerprintAuth(new GalleryClickRouter(this));
        } else if (ClubUtil.currentQuery != null) {
            settingPassword = false;
            patternEnabled = false;
            loutSetSecurity.setVisibility(View.GONE);
            loutSecurityQues.setVisibility(View.GONE);
            loutPassword.setVisibility(View.VISIBLE);
            // Any stored type other than the pattern type falls through to the PIN keypad, which
            // also offers the forgot-password link.
            if (ClubUtil.selectedTag.equals(ClubUtil.lockTypePattern)) {
                pattern = ClubUtil.currentQuery;
                txt_pattern.setText(requireActivity().getResources().getString(R.string.access_private));
                layout_pattern.setVisibility(View.VISIBLE);
                layout_pin.setVisibility(View.GONE);
            } else {
                layout_pattern.setVisibility(View.GONE);
                layout_pin.setVisibility(View.VISIBLE);
                forgotPwd.setVisibility(View.VISIBLE);
            }
        } else {
            // No stored secret: the PIN handlers now run their two-step create-and-confirm flow
            // instead of checking a password.
            settingPassword = true;
            loutSetSecurity.setVisibility(View.VISIBLE);
            loutSecurityQues.setVisibility(View.GONE);
            loutPassword.setVisibility(View.GONE);
        }

        // The five fixed security questions offered in the spinner; the selection is handled by
        // SecurityQuestionSelectedListener.
        String[] questions = {"What's your father's name?", "What's your mother's name?", "what's your favorite movie?",
                "What's your nickname?", "what's your dream job?"};

        ArrayAdapter<String> questionAdapter = new ArrayAdapter<>(requireContext(),
                R.layout.simple_club_spinner_dropdown_item, questions);
        spinnerDropdown.setAdapter(questionAdapter);


        spinnerDropdown.setOnItemSelectedListener(new SecurityQuestionSelectedListener(this));

        // One listener class serves three buttons, told apart by the integer argument: 0 for
        // set-security, 1 for submitting the answer, 2 for forgot-password.
        setSecurity.setOnClickListener(new PrivateFragmentClickListener(this, 0));
        edtSecurityAnswer.setOnEditorActionListener(new SecurityEditorActionListener(this, 1));
        btnSubmitAns.setOnClickListener(new PrivateFragmentClickListener(this, 1));
        forgotPwd.setOnClickListener(new PrivateFragmentClickListener(this, 2));
        patternLockView.setOnPatternListener(new PatternLockListener(this));
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public void showSecurityDialog() {

        try {
            // Builds a full-screen dialog for choosing a new lock type (pattern, PIN or
            // fingerprint). Its controls are wired to listener objects that call back into this
            // fragment.
            Dialog dialog = new Dialog(requireActivity());

            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_club_new_security);

            // Transparent window background so only the dialog layout's own drawing shows.
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // The dialog cannot be dismissed by touch or back; it closes only through
            // action_cancel or a successful flow.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            SwitchCompat switchFinger = dialog.findViewById(R.id.chk_finger_enable);
            AppCompatTextView txtTitle = dialog.findViewById(R.id.txt_epwd);
            AppCompatTextView txtValid = dialog.findViewById(R.id.txt_validation);
            AppCompatTextView pattern = dialog.findViewById(R.id.action_pattern);
            AppCompatTextView pin = dialog.findViewById(R.id.action_pin);
            AppCompatTextView finger = dialog.findViewById(R.id.action_finger);
            AppCompatTextView txt_pattern = dialog.findViewById(R.id.txt_pattern);
            RelativeLayout layoutP = dialog.findViewById(R.id.layout_pattern);
            RelativeLayout layoutFinger = dialog.findViewById(R.id.layout_finger);
            LinearLayout layoutPin = dialog.findViewById(R.id.layout_pin);
            PatternLockView patternLockView = dialog.findViewById(R.id.patternLockView);
            AppCompatButton action_open = dialog.findViewById(R.id.action_open);
            AppCompatTextView txtOne = dialog.findViewById(R.id.txt_one);
            AppCompatTextView txtTwo = dialog.findViewById(R.id.txt_two);
            AppCompatTextView txtThree = dialog.findViewById(R.id.txt_three);
            AppCompatTextView txtFour = dialog.findViewById(R.id.txt_four);
            AppCompatTextView txtFive = dialog.findViewById(R.id.txt_five);
            AppCompatTextView txtSix = dialog.findViewById(R.id.txt_six);
            AppCompatTextView txtSeven = dialog.findViewById(R.id.txt_seven);
            AppCompatTextView txtEight = dialog.findViewById(R.id.txt_eight);
            AppCompatTextView txtNine = dialog.findViewById(R.id.txt_nine);
            AppCompatTextView txtZero = dialog.findViewById(R.id.txt_zero);


            // A local array that shadows the img field: the dialog's own four dots, handed to
            // every keypad listener and, through them, to handleDialogPin.
            ImageView[] img = new ImageView[4];
            img[0] = dialog.findViewById(R.id.img_one);
            img[1] = dialog.findViewById(R.id.img_two);
            img[2] = dialog.findViewById(R.id.img_three);
            img[3] = dialog.findViewById(R.id.img_four);


            // The fingerprint switch listener receives the validation text and the dialog, so it
            // can report problems or close the dialog.
            switchFinger.setOnCheckedChangeListener(new FingerprintToggleListener(this, txtValid, dialog));
            // The fingerprint tab appears only when the activity reports hardware support. With a
            // secure keyguard but no enrolled finger, the action button is relabelled to add a
            // fingerprint. With enrolled fingers, the enable switch is shown. A missing manager or
            // insecure keyguard shows the button and the validation text with the layout's default
            // wording.
            if (((ClubHomeGallery) requireActivity()).isFingerprintAvailable()) {
                finger.setVisibility(View.VISIBLE);

                if (((ClubHomeGallery) requireActivity()).fingerprintManager != null && ((ClubHomeGallery) requireActivity()).keyguardManager != null && ((ClubHomeGallery) requireActivity()).keyguardManager.isKeyguardSecure()) {
                    if (!((ClubHomeGallery) requireActivity()).fingerprintManager.hasEnrolledFingerprints()) {
                        txtValid.setVisibility(View.VISIBLE);
                        txtValid.setText(requireActivity().getResources().getString(R.string.add_at_least_1_fingerprint));
                        action_open.setText(requireActivity().getResources().getString(R.string.add_fingerprint));
                        action_open.setVisibility(View.VISIBLE);
                    } else {
                        switchFinger.setVisibility(View.VISIBLE);
                    }
                } else {
                    action_open.setVisibility(View.VISIBLE);
                    txtValid.setVisibility(View.VISIBLE);
                }

            }
            // Code 15 selects the action_open behaviour in the shared GalleryClickListener.
            action_open.setOnClickListener(new GalleryClickListener(15, this, dialog));

            // All ten digit keys use the same listener setup with action code 7; they share the
            // dialog's dots, title and dialog instance.
            txtOne.setOnClickListener(new ClickActionListener(this, img, txtTitle, dialog, 7));
            txtTwo.setOnClickListener(new ClickActionListener(this, img, txtTitle, dialog, 7));
            txtThree.setOnClickListener(new ClickActionListener(this, img, txtTitle, dialog, 7));
            txtFour.setOnClickListener(new ClickActionListener(this, img, txtTitle, dialog, 7));
            txtFive.setOnClickListener(new ClickActionListener(this, img, txtTitle, dialog, 7));
            txtSix.setOnClickListener(new ClickActionListener(this, img, txtTitle, dialog, 7));
            txtSeven.setOnClickListener(new ClickActionListener(this, img, txtTitle, dialog, 7));
            txtEight.setOnClickListener(new ClickActionListener(this, img, txtTitle, dialog, 7));
            txtNine.setOnClickListener(new ClickActionListener(this, img, txtTitle, dialog, 7));
            txtZero.setOnClickListener(new ClickActionListener(this, img, txtTitle, dialog, 7));

            // Code 16 selects the backspace behaviour and passes the dialog's dots so they can be
            // redrawn.
            dialog.findViewById(R.id.btn_back).setOnClickListener(new GalleryClickListener(16, this, img));


            // Each tab listener receives the layout to show first, then the two to hide, and
            // likewise the selected tab view before the other two tabs; codes 6, 7 and 8
            // distinguish the pattern, PIN and fingerprint tabs.
            pattern.setOnClickListener(new TabClickListener(layoutP, layoutPin, layoutFinger, pattern, finger, pin, 6));
            pin.setOnClickListener(new TabClickListener(layoutPin, layoutP, layoutFinger, pin, finger, pattern, 7));

            finger.setOnClickListener(new TabClickListener(layoutFinger, layoutP, layoutPin, finger, pattern, pin, 8));
            dialog.findViewById(R.id.action_cancel).setOnClickListener(new DialogDismissListener(dialog, 18));

            patternLockView.setOnPatternListener(new PatternDrawListener(this, txt_pattern, dialog));

            WindowManager manager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
            Display d = null;
            if (manager != null) {
                d = manager.getDefaultDisplay();
            }
            DisplayMetrics metrics = new DisplayMetrics();
            if (d != null) {
                d.getMetrics(metrics);
            }

            //set the dialog to display properly
            Objects.requireNonNull(dialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Showing a dialog on a finishing activity raises a window token error, so the dialog
            // is only shown while the activity is alive.
            if (getActivity() != null && !getActivity().isFinishing()) {
                dialog.show();
            }

        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Runs after every digit appended by onClickKeybords and acts only once four digits are
     * present. In setup mode the first four digits become savedPassword, and the next four must
     * match before the row is inserted. In login mode the four digits are compared with
     * ClubUtil.currentQuery.
     */
    public void handlePinEntry() {
        if (settingPassword) {
            if (firstEntry) {

                // Example: typing 1, 2, 3, 4 stores "1234" in savedPassword, clears the buffer and
                // dots, and prompts for confirmation.
                if (pinInput.length() == 4) {
                    firstEntry = false;
                    savedPassword = pinInput.toString();
                    for (int i = 0; i < 4; i++) {
                        img[i].setImageResource(R.drawable.pwd_circle);
                    }
                    pinInput.setLength(0);
                    txtPinMsg.setVisibility(View.VISIBLE);
                    txtPinMsg.setText("Enter the pincode again to confirm");

                } else if (pinInput.length() > 4) {
                    Toast.makeText(getContext(), "4 digit password", Toast.LENGTH_SHORT).show();
                }

            } else {

                if (pinInput.length() == 4) {
                    if (savedPassword.equals(pinInput.toString())) {

                        // The row carries the PIN, the chosen question and answer, and the lock
                        // type currently in ClubUtil.selectedTag.
                        dbHelper.insertPassword(new ClubModelPassword(savedPassword, question, answer, ClubUtil.selectedTag));

                        Toast.makeText(getContext(), "password set", Toast.LENGTH_SHORT).show();
                        // Updating the static copy lets later checks in this process compare
                        // against the new PIN without rereading the table.
                        ClubUtil.currentQuery = savedPassword;
                        ((ClubHomeGallery) requireActivity()).showFragment(ClubFragmentPosition.PRIVATE_TAB, null);
                    } else {
                        Toast.makeText(getContext(), "Password Not match.", Toast.LENGTH_SHORT).show();
                        // On a mismatch only the buffer is cleared. savedPassword and firstEntry
                        // stay as they are, so the next four digits are another confirmation
                        // attempt. Example: "1234" then "1243" fails; "1234" after that succeeds.
                        pinInput.setLength(0);
                        for (int i = 0; i < 4; i++) {
                            img[i].setImageResource(R.drawable.pwd_circle);
                        }
                    }
                }
            }

        } else {
            // Login mode acts at exactly four digits; ClubUtil.currentQuery must be non-null here.
            if (pinInput.toString().length() == 4) {
                if (ClubUtil.currentQuery.equals(pinInput.toString())) {
                    // Correct password
                    ((ClubHomeGallery) requireActivity()).showFragment(ClubFragmentPosition.PRIVATE_TAB, null);
                } else {
                    Toast.makeText(getContext(), "Wrong Password.", Toast.LENGTH_SHORT).show();
                    // A wrong PIN empties the buffer and dots so the user starts again from the
                    // first digit.
                    pinInput.setLength(0);
                    for (int i = 0; i < 4; i++) {
                        img[i].setImageResource(R.drawable.pwd_circle);
                    }
                }
            }
        }
    }


    /**
     * Same create, confirm and login state machine as handlePinEntry, driven by the dialog keypad.
     * It uses the dialog's dots and title and string resources for messages, and dismisses the
     * dialog before navigating. It shares pinInput, firstEntry and savedPassword with the inline
     * keypad, so digits typed in one are seen by the other.
     */
    public void handleDialogPin(AppCompatTextView txtTitle, ImageView[] img, Dialog dialog) {
        if (settingPassword) {

            // First entry
            if (firstEntry) {

                if (pinInput.length() == 4) {
                    firstEntry = false;
                    savedPassword = pinInput.toString();
                    for (int i = 0; i < 4; i++) {
                        img[i].setImageResource(R.drawable.pwd_circle);
                    }
                    pinInput.setLength(0);
                    txtTitle.setVisibility(View.VISIBLE);
                    // The prompt goes to the dialog's title view instead of txtPinMsg, because the
                    // fragment's views are not part of the dialog.
                    txtTitle.setText(requireActivity().getResources().getString(R.string.pin_confirmation));

                } else if (pinInput.length() > 4) {
                    Toast.makeText(getContext(), R.string.four_digit_pwd, Toast.LENGTH_SHORT).show();
                }

            }
            // Confirmation step
            else {
                if (pinInput.length() == 4) {
                    if (savedPassword.equals(pinInput.toString())) {



                        dbHelper.insertPassword(new ClubModelPassword(savedPassword, question, answer, ClubUtil.selectedTag));
                        Toast.makeText(getContext(), R.string.password_set, Toast.LENGTH_SHORT).show();
                        ClubUtil.currentQuery = savedPassword;

                        // Dismissed before switching fragments, so the non-cancelable dialog does
                        // not stay over the private tab.
                        dialog.dismiss();
                        ((ClubHomeGallery) requireActivity()).showFragment(ClubFragmentPosition.PRIVATE_TAB, null);
                    } else {
                        // Same retry rule as the inline keypad: only the buffer and dots are
                        // reset, and the saved first entry is kept.
                        Toast.makeText(getContext(), R.string.password_not_match, Toast.LENGTH_SHORT).show();
                        pinInput.setLength(0);
                        for (int i = 0; i < 4; i++) {
                            img[i].setImageResource(R.drawable.pwd_circle);
                        }
                    }
                }
            }
        }
        // Normal login mode
        else {
            if (pinInput.toString().length() == 4) {
                if (ClubUtil.currentQuery.equals(pinInput.toString())) {
                    // Correct password

                    dialog.dismiss();
                    ((ClubHomeGallery) requireActivity()).showFragment(ClubFragmentPosition.PRIVATE_TAB, null);
                } else {
                    // A wrong PIN clears the buffer and the dialog's dots; the dialog stays open
                    // for another try.
                    Toast.makeText(getContext(), R.string.password_wrong, Toast.LENGTH_SHORT).show();
                    pinInput.setLength(0);
                    for (int i = 0; i < 4; i++) {
                        img[i].setImageResource(R.drawable.pwd_circle);
                    }
                }
            }
        }
    }

    /**
     * ButterKnife routes the inline keypad's ten digit keys, OK and backspace here. Each digit
     * branch refuses a fifth digit, appends, redraws the dots, and calls handlePinEntry.
     */
    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.txt_one, R.id.txt_two, R.id.txt_three, R.id.txt_four, R.id.txt_five, R.id.txt_six, R.id.txt_seven, R.id.txt_eight, R.id.txt_nine, R.id.txt_zero, R.id.txt_ok, R.id.btn_back})
    public void onClickKeybords(View v) {
        int id = v.getId();
        if (id == R.id.txt_one) {
            // Capping at four keeps the buffer within the four indicator dots and the four-digit
            // PIN rule.
            if (pinInput.length() >= 4) {
                Toast.makeText(getContext(), "4 digit password", Toast.LENGTH_SHORT).show();
                return;
            }
            pinInput.append("1");
            // Redraw rule shared by every key: dot i is filled while i < length. Example: after
            // "12", dots 0 and 1 are filled and 2 and 3 are empty.
            for (int i = 0; i < 4; i++) {
                if (i < pinInput.length()) {
                    img[i].setImageResource(R.drawable.ic_pin_sucess);
                } else img[i].setImageResource(R.drawable.pwd_circle);
            }
            // The fourth digit triggers the check immediately, so OK is not needed to submit.
            handlePinEntry();
        } else if (id == R.id.txt_two) {
            if (pinInput.length() >= 4) {
                Toast.makeText(getContext(), "4 digit password", Toast.LENGTH_SHORT).show();
                return;
            }
            pinInput.append("2");
            for (int i = 0; i < 4; i++) {
                if (i < pinInput.length()) {
                    img[i].setImageResource(R.drawable.ic_pin_sucess);
                } else img[i].setImageResource(R.drawable.pwd_circle);
            }
            handlePinEntry();
        } else if (id == R.id.txt_three) {
            if (pinInput.length() >= 4) {
                Toast.makeText(getContext(), "4 digit password", Toast.LENGTH_SHORT).show();
                return;
            }
            pinInput.append("3");
            for (int i = 0; i < 4; i++) {
                if (i < pinInput.length()) {
                    img[i].setImageResource(R.drawable.ic_pin_sucess);
                } else img[i].setImageResource(R.drawable.pwd_circle);
            }
            handlePinEntry();
        } else if (id == R.id.txt_four) {
            if (pinInput.length() >= 4) {
                Toast.makeText(getContext(), "4 digit password", Toast.LENGTH_SHORT).show();
                return;
            }
            pinInput.append("4");
            for (int i = 0; i < 4; i++) {
                if (i < pinInput.length()) {
                    img[i].setImageResource(R.drawable.ic_pin_sucess);
                } else img[i].setImageResource(R.drawable.pwd_circle);
            }
            handlePinEntry();
        } else if (id == R.id.txt_five) {
            if (pinInput.length() >= 4) {
                Toast.makeText(getContext(), "4 digit password", Toast.LENGTH_SHORT).show();
                return;
            }
            pinInput.append("5");
            for (int i = 0; i < 4; i++) {
                if (i < pinInput.length()) {
                    img[i].setImageResource(R.drawable.ic_pin_sucess);
                } else img[i].setImageResource(R.drawable.pwd_circle);
            }
            handlePinEntry();
        } else if (id == R.id.txt_six) {
            if (pinInput.length() >= 4) {
                Toast.makeText(getContext(), "4 digit password", Toast.LENGTH_SHORT).show();
                return;
            }
            pinInput.append("6");
            for (int i = 0; i < 4; i++) {
                if (i < pinInput.length()) {
                    img[i].setImageResource(R.drawable.ic_pin_sucess);
                } else img[i].setImageResource(R.drawable.pwd_circle);
            }

            // Same append, redraw and check steps as the other digit keys.
            handlePinEntry();
        } else if (id == R.id.txt_seven) {
            if (pinInput.length() >= 4) {
                Toast.makeText(getContext(), "4 digit password", Toast.LENGTH_SHORT).show();
                return;
            }
            pinInput.append("7");
            for (int i = 0; i < 4; i++) {
                if (i < pinInput.length()) {
                    img[i].setImageResource(R.drawable.ic_pin_sucess);
                } else img[i].setImageResource(R.drawable.pwd_circle);
            }
            handlePinEntry();
        } else if (id == R.id.txt_eight) {
            if (pinInput.length() >= 4) {
                Toast.makeText(getContext(), "4 digit password", Toast.LENGTH_SHORT).show();
                return;
            }
            pinInput.append("8");
            for (int i = 0; i < 4; i++) {
                if (i < pinInput.length()) {
                    img[i].setImageResource(R.drawable.ic_pin_sucess);
                } else img[i].setImageResource(R.drawable.pwd_circle);
            }
            handlePinEntry();
        } else if (id == R.id.txt_nine) {
            if (pinInput.length() >= 4) {
                Toast.makeText(getContext(), "4 digit password", Toast.LENGTH_SHORT).show();
                return;
            }
            pinInput.append("9");
            for (int i = 0; i < 4; i++) {
                if (i < pinInput.length()) {
                    img[i].setImageResource(R.drawable.ic_pin_sucess);
                } else img[i].setImageResource(R.drawable.pwd_circle);
            }
            handlePinEntry();
        } else if (id == R.id.txt_zero) {
            if (pinInput.length() >= 4) {
                Toast.makeText(getContext(), "4 digit password", Toast.LENGTH_SHORT).show();
                return;
            }
            pinInput.append("0");
            for (int i = 0; i < 4; i++) {
                if (i < pinInput.length()) {
                    img[i].setImageResource(R.drawable.ic_pin_sucess);
                } else img[i].setImageResource(R.drawable.pwd_circle);
            }
            handlePinEntry();
        } else if (id == R.id.txt_ok) {
            if (settingPassword) {


                // First entry
                if (firstEntry) {

                    if (pinInput.length() == 4) {
                        firstEntry = false;
                        savedPassword = pinInput.toString();
                        for (int i = 0; i < 4; i++) {
                            img[i].setImageResource(R.drawable.pwd_circle);
                        }
                        pinInput.setLength(0);
                        txtPinMsg.setVisibility(View.VISIBLE);
                        txtPinMsg.setText("Enter the pincode again to confirm");

                    } else {
                        Toast.makeText(getContext(), "4 digit password", Toast.LENGTH_SHORT).show();
                    }

                }
                // Confirmation step
                else {
                    if (pinInput.length() == 4) {
                        if (savedPassword.equals(pinInput.toString())) {
                            // SAVE savedPassword to DB



                            dbHelper.insertPassword(new ClubModelPassword(savedPassword, question, answer, ClubUtil.selectedTag));

                            Toast.makeText(getContext(), "password set", Toast.LENGTH_SHORT).show();
                            // Keeps the static copy in step with the stored row, just as in
                            // handlePinEntry.
                            ClubUtil.currentQuery = savedPassword;

                            ((ClubHomeGallery) requireActivity()).showFragment(ClubFragmentPosition.PRIVATE_TAB, null);
                        } else {
                            Toast.makeText(getContext(), "Password Not match.", Toast.LENGTH_SHORT).show();
                            pinInput.setLength(0);
                            for (int i = 0; i < 4; i++) {
                                img[i].setImageResource(R.drawable.pwd_circle);
                            }
                        }
                    }
                }
            }

            // Normal login mode
            else {
                // In login mode OK does nothing until four digits are present.
                if (pinInput.toString().length() == 4) {
                    if (ClubUtil.currentQuery.equals(pinInput.toString())) {
                        // Correct password
                        ((ClubHomeGallery) requireActivity()).showFragment(ClubFragmentPosition.PRIVATE_TAB, null);
                    } else {
                        Toast.makeText(getContext(), "Wrong Password.", Toast.LENGTH_SHORT).show();
                        // Clears the attempt so the next key press starts a new four-digit entry.
                        pinInput.setLength(0);
                        for (int i = 0; i < 4; i++) {
                            img[i].setImageResource(R.drawable.pwd_circle);
                        }
                    }
                }
            }
        } else if (id == R.id.btn_back) {
            // Backspace removes the last digit and redraws the dots; with an empty buffer it does
            // nothing. Example: "123" becomes "12", and dot 2 returns to the empty drawable.
            int len = pinInput.length();
            if (len > 0) {
                pinInput.delete(len - 1, len);
                for (int i = 0; i < 4; i++) {
                    if (i < pinInput.length()) {
                        img[i].setImageResource(R.drawable.ic_pin_sucess);
                    } else img[i].setImageResource(R.drawable.pwd_circle);
                }
            }
        }
    }
}
