/*
 * Runs a two-step password reset: the user first answers a security question, then enters and
 * confirms a new four-digit PIN on an on-screen keypad. The question and expected answer come from
 * the first row of the tblpassword table, loaded when the view is created. A correct answer
 * reveals the PIN layout. Digit taps fill pinBuffer, and checkPinEntry moves the flow from the
 * first entry to the confirmation stage. When both entries match, the new PIN is written to the
 * pwd column and the host activity switches to its More tab. The fields pinBuffer, firstPin and
 * isFirstPinEntry carry this state between taps.
 */
package com.brilevia.gallery.fragment;

import Gallery.TaskRunnable;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilevia.gallery.R;
import com.brilevia.gallery.activity.ClubHomeGallery;
import com.brilevia.gallery.callback.ClubMyKeyEventListener;
import com.brilevia.gallery.methods.ClubFragmentPosition;
import com.brilevia.gallery.utility.ClubDatabaseHelper;
import com.brilevia.gallery.utility.ClubUtil;

import java.util.Objects;

public class ClubForgotPasswordFragment extends Fragment implements ClubMyKeyEventListener {

    public static final int ZERO = 0;

    @BindView(R.id.edt_question)
    AppCompatEditText edtQuestion;
    @BindView(R.id.edt_answer)
    AppCompatEditText edtAnswer;
    @BindView(R.id.layout_btn_forgot)
    LinearLayout loutBtn;
    @BindView(R.id.layout_forgot)
    LinearLayout loutForgot;
    @BindView(R.id.layout_password_forgot)
    LinearLayout loutPassword;

    public ClubDatabaseHelper dbHelper;
    public SQLiteDatabase database;

    @BindView(R.id.txt_pin_msg)
    TextView txtPinMsg;

    /**
     * Digits typed so far in the current stage, in tap order. Digit taps never let it grow past
     * four characters, and it is cleared whenever a stage finishes or a confirmation fails.
     */
    public StringBuilder pinBuffer;
    /**
     * Holds the four digits captured at the end of the first stage, so the confirmation stage can
     * compare against them.
     */
    public String firstPin = "";
    /**
     * True while the first PIN is being entered. Once it flips to false it stays false, so every
     * later run of four digits is treated as a confirmation attempt.
     */
    public boolean isFirstPinEntry = true;

    /**
     * Four indicator dots whose positions match buffer positions: index i shows the filled
     * drawable exactly when i < pinBuffer.length().
     */
    @BindViews(value = {R.id.img_one, R.id.img_two, R.id.img_three, R.id.img_four})
    AppCompatImageView[] img = new AppCompatImageView[4];

    /**
     * Expected answer read from the sanswer column. It stays null if tblpassword returned no row.
     */
    public String securityAnswer;
    public String pendingPin = "";
    public boolean pinActive = true;

    public ClubForgotPasswordFragment() {
        // The same call is repeated in onCreate, so the options-menu callback is enabled whichever
        // way the fragment is created.
        setHasOptionsMenu(true);
    }

    // Runs the delayed task for the given text view after one second.
    public static void scheduleDelayedUpdate(ClubForgotPasswordFragment fragment, AppCompatTextView view) {
        // The no-argument Handler binds to the calling thread's Looper, so this must be called
        // from a thread that has one, such as the main thread.
        new Handler().postDelayed(new TaskRunnable(28, fragment, view), 1000L);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing the menu before delegating removes any items the host activity added, so this
        // screen shows no overflow actions.
        menu.clear();
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.forgot_club_password_fragment, container, false);
        // Assigns every bound field and click listener. It must run before edtAnswer, img or
        // txtPinMsg are touched below.
        ButterKnife.bind(this, view);

        // requireNonNull throws if the host activity has no support action bar, so the host must
        // supply one.
        Objects.requireNonNull(((AppCompatActivity) requireActivity()).getSupportActionBar()).setDisplayShowCustomEnabled(true);
        Objects.requireNonNull(((AppCompatActivity) requireActivity()).getSupportActionBar()).setDisplayShowTitleEnabled(false);
        Objects.requireNonNull(((AppCompatActivity) requireActivity()).getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(((AppCompatActivity) requireActivity()).getSupportActionBar()).setHomeAsUpIndicator(R.drawable.ic_back_view);

        // The view is inflated with a null root because the action bar attaches it through
        // setCustomView.
        View customView = LayoutInflater.from(getActivity()).inflate(R.layout.custom_club_actionbar, null);
        ((TextView) customView.findViewById(R.id.txt_title_acc)).setText(requireActivity().getResources().getString(R.string.forgotten_password));
        Objects.requireNonNull(((AppCompatActivity) requireActivity()).getSupportActionBar()).setCustomView(customView);
        // Both sub-layouts of the shared action-bar view are hidden, leaving only the title text
        // on this screen.
        customView.findViewById(R.id.layout).setVisibility(View.GONE);
        customView.findViewById(R.id.layout_multiselect_img).setVisibility(View.GONE);

        pinBuffer = new StringBuilder();
        dbHelper = new ClubDatabaseHelper(getContext());
        // A readable handle is enough for the query below. The database field is later reused by
        // checkPinEntry and the OK key for their update.
        database = dbHelper.getReadableDatabase();

        // Reacts only to real Enter key events. For IME actions with a null event, the lambda
        // falls through and returns false.
        edtAnswer.setOnEditorActionListener((v, actionId, event) -> {
            if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    // Replaces the database field with a writable handle, so later updates in
                    // checkPinEntry and on OK go through this handle instead of the readable one.
                    database = dbHelper.getWritableDatabase();
                    InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                } else if (event.getAction() == KeyEvent.ACTION_UP) {
                    // Consuming the key-up keeps the Enter release from being handled again after
                    // the key-down path ran.
                    return true;
                }
            }
            return false;
        });

        // Only the first row is read. Both the question and the answer come from that same row.
        Cursor cSecurity = database.rawQuery("SELECT * FROM tblpassword", null);

        if (cSecurity != null && cSecurity.moveToFirst()) {
            String question = cSecurity.getString(cSecurity.getColumnIndex("squestion"));
            securityAnswer = cSecurity.getString(cSecurity.getColumnIndex("sanswer"));
            edtQuestion.setText(question);
        }
        if (cSecurity != null) {
            cSecurity.close();
        }

        // An empty question means no row (or an empty value) was found. Making the answer field
        // unfocusable blocks typing, and the Done key repeats this check.
        if (Objects.requireNonNull(edtQuestion.getText()).toString().isEmpty()) {
            edtAnswer.setFocusable(false);
            Toast.makeText(getContext(), "Security Question and Password not set.", Toast.LENGTH_SHORT).show();
        }

        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (dbHelper != null) {
            // Closing the helper releases the database handle opened in onCreateView. A new one is
            // opened the next time the view is created.
            dbHelper.close();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @OnClick
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.txt_zero:
                // A fifth digit is refused. For example, after 1,2,3,4 the confirmation matched
                // and the buffer kept "1234", so any further digit only shows this toast.
                if (pinBuffer.length() >= 4) {
                    Toast.makeText(getContext(), "4 digit password", Toast.LENGTH_SHORT).show();
                } else {
                    pinBuffer.append("0");
                    // Repaints all four dots from the new buffer length. For example, a length of
                    // 2 fills img[0] and img[1] and empties img[2] and img[3].
                    for (int i = 0; i < 4; i++) {
                        if (i < pinBuffer.length()) {
                            img[i].setImageResource(R.drawable.ic_pin_sucess);
                        } else {
                            img[i].setImageResource(R.drawable.pwd_circle);
                        }
                    }
                    // Runs after every accepted digit, so the fourth digit advances the stage
                    // without pressing OK.
                    checkPinEntry();
                }
                break;

            case R.id.txt_one:
                if (pinBuffer.length() >= 4) {
                    Toast.makeText(getContext(), "4 digit password", Toast.LENGTH_SHORT).show();
                } else {
                    pinBuffer.append("1");
                    for (int i = 0; i < 4; i++) {
                        if (i < pinBuffer.length()) {
                            img[i].setImageResource(R.drawable.ic_pin_sucess);
                        } else {
                            img[i].setImageResource(R.drawable.pwd_circle);
                        }
                    }
                    checkPinEntry();
                }
                break;

            case R.id.txt_two:
                if (pinBuffer.length() >= 4) {
                    Toast.makeText(getContext(), "4 digit password", Toast.LENGTH_SHORT).show();
                } else {
                    pinBuffer.append("2");
                    for (int i = 0; i < 4; i++) {
                        if (i < pinBuffer.length()) {
                            img[i].setImageResource(R.drawable.ic_pin_sucess);
                        } else {
                            img[i].setImageResource(R.drawable.pwd_circle);
                        }
                    }
                    checkPinEntry();
                }
                break;

            case R.id.txt_three:
                if (pinBuffer.length() >= 4) {
                    Toast.makeText(getContext(), "4 digit password", Toast.LENGTH_SHORT).show();
                } else {
                    pinBuffer.append("3");
                    for (int i = 0; i < 4; i++) {
                        if (i < pinBuffer.length()) {
                            img[i].setImageResource(R.drawable.ic_pin_sucess);
                        } else {
                            img[i].setImageResource(R.drawable.pwd_circle);
                        }
                    }
                    checkPinEntry();
                }
                break;

            case R.id.txt_four:
                if (pinBuffer.length() >= 4) {
                    Toast.makeText(getContext(), "4 digit password", Toast.LENGTH_SHORT).show();
                } else {
                    pinBuffer.append("4");
                    for (int i = 0; i < 4; i++) {
                        if (i < pinBuffer.length()) {
                            img[i].setImageResource(R.drawable.ic_pin_sucess);
                        } else {
                            img[i].setImageResource(R.drawable.pwd_circle);
                        }
                    }
                    checkPinEntry();
                }
                break;

            case R.id.txt_five:
                if (pinBuffer.length() >= 4) {
                    Toast.makeText(getContext(), "4 digit password", Toast.LENGTH_SHORT).show();
                } else {
                    pinBuffer.append("5");
                    for (int i = 0; i < 4; i++) {
                        if (i < pinBuffer.length()) {
                            img[i].setImageResource(R.drawable.ic_pin_sucess);
                        } else {
                            img[i].setImageResource(R.drawable.pwd_circle);
                        }
                    }
                    checkPinEntry();
                }
                break;

            case R.id.txt_six:
                if (pinBuffer.length() >= 4) {
                    Toast.makeText(getContext(), "4 digit password", Toast.LENGTH_SHORT).show();
                } else {
                    pinBuffer.append("6");
                    for (int i = 0; i < 4; i++) {
                        if (i < pinBuffer.length()) {
                            img[i].setImageResource(R.drawable.ic_pin_sucess);
                        } else {
                            img[i].setImageResource(R.drawable.pwd_circle);
                        }
                    }
                    checkPinEntry();
                }
                break;

            case R.id.txt_seven:
                if (pinBuffer.length() >= 4) {
                    Toast.makeText(getContext(), "4 digit password", Toast.LENGTH_SHORT).show();
                } else {
                    pinBuffer.append("7");
                    for (int i = 0; i < 4; i++) {
                        if (i < pinBuffer.length()) {
                            img[i].setImageResource(R.drawable.ic_pin_sucess);
                        } else {
                            img[i].setImageResource(R.drawable.pwd_circle);
                        }
                    }
                    checkPinEntry();
                }
                break;

            case R.id.txt_eight:
                if (pinBuffer.length() >= 4) {
                    Toast.makeText(getContext(), "4 digit password", Toast.LENGTH_SHORT).show();
                } else {
                    pinBuffer.append("8");
                    for (int i = 0; i < 4; i++) {
                        if (i < pinBuffer.length()) {
                            img[i].setImageResource(R.drawable.ic_pin_sucess);
                        } else {
                            img[i].setImageResource(R.drawable.pwd_circle);
                        }
                    }
                    checkPinEntry();
                }
                break;

            case R.id.txt_nine:
                if (pinBuffer.length() >= 4) {
                    Toast.makeText(getContext(), "4 digit password", Toast.LENGTH_SHORT).show();
                } else {
                    pinBuffer.append("9");
                    for (int i = 0; i < 4; i++) {
                        if (i < pinBuffer.length()) {
                            img[i].setImageResource(R.drawable.ic_pin_sucess);
                        } else {
                            img[i].setImageResource(R.drawable.pwd_circle);
                        }
                    }
                    checkPinEntry();
                }
                break;

            case R.id.txt_ok:
                // OK applies the same stage transitions as checkPinEntry. In the first stage a
                // short entry shows a toast; in the confirmation stage a short entry is ignored
                // silently.
                if (isFirstPinEntry) {
                    if (pinBuffer.length() == 4) {
                        isFirstPinEntry = false;
                        firstPin = pinBuffer.toString();
                        for (int i = 0; i < 4; i++) {
                            img[i].setImageResource(R.drawable.pwd_circle);
                        }
                        // The buffer is emptied so the confirmation digits start from index 0.
                        pinBuffer.setLength(0);
                        txtPinMsg.setVisibility(View.VISIBLE);
                        txtPinMsg.setText(requireActivity().getResources().getString(R.string.pwd_confm));
                    }else {
                        Toast.makeText(getContext(),requireActivity().getResources().getString(R.string.pwd_digit),Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (pinBuffer.length() == 4) {
                        // Compares against the first-stage PIN. For example, "1234" then "1234"
                        // saves, while "1234" then "1243" rejects.
                        if (firstPin.equals(pinBuffer.toString())) {
                            ContentValues values = new ContentValues();
                            values.put("pwd", firstPin);

                            // A null where clause updates every row in tblpassword, and the value
                            // goes through whichever handle database currently holds.
                            database.update("tblpassword", values, null, null);

                            Toast.makeText(getContext(), requireActivity().getResources().getString(R.string.pwd_set), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getContext(), requireActivity().getResources().getString(R.string.pwd_n_match), Toast.LENGTH_SHORT).show();
                            // Only the buffer is reset. firstPin and the stage flag are kept, so
                            // the user re-enters the confirmation and not the first PIN.
                            pinBuffer.setLength(0);
                            for (int i = 0; i < 4; i++) {
                                img[i].setImageResource(R.drawable.pwd_circle);
                            }
                        }
                    }
                }
                break;

            // Backspace removes the last digit and repaints the dots. On an empty buffer it does
            // nothing.
            case R.id.btn_back:
                int cn = pinBuffer.length();
                if (cn > 0) {
                    pinBuffer.delete(cn-1,cn);
                    for (int i = 0; i < 4; i++) {
                        if (i < pinBuffer.length()) {
                            img[i].setImageResource(R.drawable.ic_pin_sucess);
                        } else {
                            img[i].setImageResource(R.drawable.pwd_circle);
                        }
                    }
                }
                break;

            // Hides the keyboard first, then checks three things in order: a question exists, the
            // answer is not blank, and the answer matches the stored one.
            case R.id.btn_done:
                InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

                if (!Objects.requireNonNull(edtQuestion.getText()).toString().equals("")) {
                    if (!Objects.requireNonNull(edtAnswer.getText()).toString().equals("")) {
                        // The comparison ignores case, so "Paris" and "paris" both match a stored
                        // "PARIS".
                        if (securityAnswer.equalsIgnoreCase(edtAnswer.getText().toString())) {
                            // Hiding the question area and its button while showing the keypad
                            // layout moves the screen into PIN entry.
                            loutBtn.setVisibility(View.GONE);
                            loutForgot.setVisibility(View.GONE);
                            loutPassword.setVisibility(View.VISIBLE);
                        } else {
                            Toast.makeText(getContext(), "Answer is wrong, please try again.", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getContext(), "Can not blank.", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getContext(), "Security Question and Password not set.", Toast.LENGTH_SHORT).show();
                }

                break;
        }
    }

    /**
     * Called after every digit append and acts only when exactly four digits are buffered. For
     * example, with "1234": in stage one it stores firstPin, clears the buffer and shows the
     * confirmation prompt; in stage two it either saves and navigates, or clears the buffer to
     * retry.
     */
    public final void checkPinEntry() {
            if (isFirstPinEntry) {
                if (pinBuffer.length() == 4) {
                    // Flipping the flag before clearing the buffer makes the next four digits
                    // count as the confirmation.
                    isFirstPinEntry = false;
                    firstPin = pinBuffer.toString();
                    for (int i = 0; i < 4; i++) {
                        img[i].setImageResource(R.drawable.pwd_circle);
                    }
                    pinBuffer.setLength(0);
                    txtPinMsg.setVisibility(View.VISIBLE);
                    txtPinMsg.setText(requireActivity().getResources().getString(R.string.pwd_confm));
                }
            } else {
                if (pinBuffer.length() == 4) {
                    // On success the buffer is not cleared, so it keeps the confirmed four digits.
                    if (firstPin.equals(pinBuffer.toString())) {
                        ContentValues values = new ContentValues();
                        values.put("pwd", firstPin);

                        database.update("tblpassword", values, null, null);

                        Toast.makeText(getContext(), requireActivity().getResources().getString(R.string.pwd_set), Toast.LENGTH_SHORT).show();
                        // Leaves this screen once the new PIN has been stored.
                        openMoreTab();
                    } else {
                        Toast.makeText(getContext(), requireActivity().getResources().getString(R.string.pwd_n_match), Toast.LENGTH_SHORT).show();
                        // The dots are emptied together with the buffer, so the display matches a
                        // length of zero.
                        pinBuffer.setLength(0);
                        for (int i = 0; i < 4; i++) {
                            img[i].setImageResource(R.drawable.pwd_circle);
                        }
                    }
                }
            }
    }


    /**
     * Same two-stage confirmation, but it drives a dialog's own title view and dot images (the img
     * parameter shadows the field) instead of this fragment's views. On success it stores through
     * dbHelper.updatePassword, dismisses the dialog and opens the private tab.
     */
    public final void confirmPinDialog(AppCompatTextView titlePin, ImageView[] img, Dialog dialog) {
        if (isFirstPinEntry) {
            if (pinBuffer.length() == 4) {
                isFirstPinEntry = false;
                firstPin = pinBuffer.toString();
                for (int i = 0; i < 4; i++) {
                    img[i].setImageResource(R.drawable.pwd_circle);
                }
                pinBuffer.setLength(0);
                titlePin.setVisibility(View.VISIBLE);
                titlePin.setText(requireActivity().getResources().getString(R.string.pin_confirmation));
            } else if (pinBuffer.length() > 4) {
                Toast.makeText(getContext(), R.string.four_digit_pwd, Toast.LENGTH_SHORT).show();
            }
        } else {
            if (pinBuffer.length() == 4) {
                if (firstPin.equals(pinBuffer.toString())) {
                    // Passes ClubUtil.lastQuery and ClubUtil.lockTypePin along with the confirmed
                    // PIN.
                    dbHelper.updatePassword(ClubUtil.lastQuery, firstPin, ClubUtil.lockTypePin);
                    Toast.makeText(getContext(), R.string.password_set, Toast.LENGTH_SHORT).show();
                    // Keeps ClubUtil.currentQuery equal to the PIN just stored. The dialog is
                    // dismissed before the fragment switch.
                    ClubUtil.currentQuery = firstPin;
                    dialog.dismiss();
                    ((ClubHomeGallery) requireActivity()).showFragment(ClubFragmentPosition.PRIVATE_TAB, null);
                } else {
                    Toast.makeText(getContext(), R.string.password_not_match, Toast.LENGTH_SHORT).show();
                    pinBuffer.setLength(0);
                    for (int i = 0; i < 4; i++) {
                        img[i].setImageResource(R.drawable.pwd_circle);
                    }
                }
            }
        }
    }

    /**
     * Casts the host to ClubHomeGallery, so hosting this fragment in any other activity throws
     * ClassCastException. It shows the bottom navigation, checks its More item, then shows the
     * More fragment.
     */
    public final void openMoreTab() {
        ((ClubHomeGallery) requireActivity()).navView.setVisibility(View.VISIBLE);
        ((ClubHomeGallery) requireActivity()).navView.getMenu().findItem(R.id.navigation_more).setChecked(true);
        ((ClubHomeGallery) requireActivity()).showFragment(ClubFragmentPosition.MORE, null);
    }
}
