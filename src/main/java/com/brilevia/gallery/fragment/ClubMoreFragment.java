/*
 * Builds the "more" settings screen of ClubHomeGallery. onCreateView applies the saved language,
 * inflates and binds the layout, puts a custom view into the action bar, restores the dark-mode
 * switch from the activity's database and shows the account row. Row taps are wired by the
 * companion binding class, and each one asks ClubHomeGallery to show another fragment, starts an
 * outside activity, or toggles the cloud account. Account state lives in ClubPrefFavourite's
 * stored username, and showAccount mirrors it into the row label and the shared ClubUtil.isPaused
 * flag. Most handlers cast the host to ClubHomeGallery, so this fragment expects that activity as
 * its host.
 */
package com.brilevia.gallery.fragment;

import Gallery.CheckedChangeHandler;
import Gallery.TextHelper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilevia.gallery.R;
import com.brilevia.gallery.SharedPref;
import com.brilevia.gallery.activity.ClubHomeGallery;
import com.brilevia.gallery.activity.ClubLanguageActivity;
import com.brilevia.gallery.callback.ClubMyKeyEventListener;
import com.brilevia.gallery.methods.ClubFragmentPosition;
import com.brilevia.gallery.utility.ClubPrefFavourite;
import com.brilevia.gallery.utility.ClubUtil;

import java.util.Locale;
import java.util.Objects;

public class ClubMoreFragment extends Fragment implements ClubMyKeyEventListener {

    public static final int defaultValue = 0;
    /**
     * Set to true in onCreateView when the settings store holds any dark-mode value, whether
     * "true" or not; it stays false when none was saved.
     */
    public boolean darkModeSaved = false;

    /**
     * These four views are filled in by ClubMoreFragment_ViewBinding during ButterKnife.bind and
     * set back to null by its unbind, so they are usable only while the view exists.
     */
    @BindView(R.id.switch_view)
    SwitchCompat switchCompat;
    @BindView(R.id.google_drive)
    AppCompatTextView setTitle;
    @BindView(R.id.layout_password_change_forgot)
    LinearLayout layout_password_change_forgot;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    public ClubMoreFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        try {
            // The language is applied before inflating so that strings resolved from the layout
            // use the saved locale.
            applySavedLocale();


            View view = inflater.inflate(R.layout.fragment_club_more, container, false);
            ButterKnife.bind(this, view);
            AppCompatActivity appCompatActivity = (AppCompatActivity) getActivity();
            if (appCompatActivity != null)
                appCompatActivity.setSupportActionBar(toolbar);
            // If the activity has no support action bar, requireNonNull throws, and the catch
            // below returns null instead of a view.
            Objects.requireNonNull(((AppCompatActivity) requireActivity()).getSupportActionBar()).setDisplayShowCustomEnabled(true);
            Objects.requireNonNull(((AppCompatActivity) requireActivity()).getSupportActionBar()).setDisplayShowTitleEnabled(false);

            Objects.requireNonNull(((AppCompatActivity) requireActivity()).getSupportActionBar()).setDisplayHomeAsUpEnabled(false);

            LayoutInflater inflater1 = LayoutInflater.from(getActivity());

            // The view is inflated without a parent because setCustomView below makes the action
            // bar its parent, which is why the lint warning about a null root is suppressed.
            @SuppressLint("InflateParams")
            View cView = inflater1.inflate(R.layout.custom_club_actionbar, null);

            TextView textView = cView.findViewById(R.id.txt_title_acc);
            textView.setText(getResources().getString(R.string.app_name));

            Objects.requireNonNull(((AppCompatActivity) requireActivity()).getSupportActionBar()).setCustomView(cView);


            requireActivity().getSharedPreferences("darkmode", Context.MODE_PRIVATE);

            // The dark-mode value is read under setting key "1" from the host activity's database
            // helper, and null means it was never saved.
            String darkMode = ((ClubHomeGallery) requireActivity()).databaseHelper.getSetting("1");

            if (darkMode != null) {
                darkModeSaved = true;
                // Only the exact string "true" checks the switch, and any other stored value
                // leaves it at its layout default.
                boolean state = darkMode.equals("true");

                if (state == true) {
                    switchCompat.setChecked(true);
                }
            }

            // The listener is attached after the saved state is restored, so the setChecked call
            // above does not reach it.
            switchCompat.setOnCheckedChangeListener(new CheckedChangeHandler(this, 0));

            showAccount();

            // The password change and forgot rows are made visible only while
            // ClubUtil.currentQuery is set; otherwise they keep the visibility the layout gives
            // them.
            if (ClubUtil.currentQuery != null)
                layout_password_change_forgot.setVisibility(View.VISIBLE);

            return view;
        }catch (Exception e) {
            TextHelper.logError(e, new StringBuilder("Exception : "), "TAG@@@");

        }
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The locale is reapplied on every resume so that a language picked elsewhere takes effect
        // when the user comes back; this changes only resources, not text already showing.
        applySavedLocale();
    }

    /**
     * This handler is wired to its row by ClubMoreFragment_ViewBinding, not by an id here; a
     * failed cast or a detached fragment is logged rather than thrown.
     */
    @OnClick
    @SuppressLint("NonConstantResourceId")
    public void onClickPrivate(View view) {
        try {
            ((ClubHomeGallery) requireActivity()).showFragment(ClubFragmentPosition.PRIVATE, null);
        } catch (Exception e) {
            TextHelper.logError(e, new StringBuilder("Exception : "), "TAG@@@");
        }
    }

    @OnClick
    public void onClickCloud(View view) {

        try {
            ((ClubHomeGallery) requireActivity()).showFragment(ClubFragmentPosition.CLOUD, null);
        } catch (Exception e) {
            TextHelper.logError(e, new StringBuilder("Exception : "), "TAG@@@");
        }
    }

    @OnClick
    public void onClickFav(View view) {
        try {
            Bundle bundle = new Bundle();

            // The favourites screen gets this flag in its arguments bundle, while most other rows
            // here pass no bundle.
            bundle.putBoolean("isFavoriteMore", true);
            ((ClubHomeGallery) requireActivity()).showFragment(ClubFragmentPosition.FAVOURITE, bundle);
        } catch (Exception e) {
            TextHelper.logError(e, new StringBuilder("Exception : "), "TAG@@@");
        }
    }

    @OnClick
    public void onClickChangeTheme(View view) {
        try {
            ((ClubHomeGallery) requireActivity()).showFragment(ClubFragmentPosition.CHANGE_THEMES, null);
        } catch (Exception e) {
            TextHelper.logError(e, new StringBuilder("Exception : "), "TAG@@@");
        }
    }


    @OnClick
    public void onClickDup(View view) {
        try {

            ((ClubHomeGallery) requireActivity()).showFragment(ClubFragmentPosition.DUPLICATE, null);
        } catch (Exception e) {
            TextHelper.logError(e, new StringBuilder("Exception : "), "TAG@@@");
        }
    }

    @OnClick
    public void onClickTrash(View view) {
        try {
            Bundle bundle = new Bundle();

            // This follows the favourites pattern: the recycle bin screen gets a true
            // "isTrashBinMore" flag.
            bundle.putBoolean("isTrashBinMore", true);


            ((ClubHomeGallery) requireActivity()).showFragment(ClubFragmentPosition.RECYCLE_BIN, bundle);
        } catch (Exception e) {
            TextHelper.logError(e, new StringBuilder("Exception : "), "TAG@@@");
        }
    }

    @OnClick
    public void onClickChangePwd(View view) {
        try {

            ((ClubHomeGallery) requireActivity()).showFragment(ClubFragmentPosition.CHANGE_PASSWORD, null);
        } catch (Exception e) {
            TextHelper.logError(e, new StringBuilder("Exception : "), "TAG@@@");
        }
    }

    @OnClick
    public void onClickForgotPwd(View view) {
        try {
            ((ClubHomeGallery) requireActivity()).showFragment(ClubFragmentPosition.FORGOT_PASSWORD, null);
        } catch (Exception e) {
            TextHelper.logError(e, new StringBuilder("Exception : "), "TAG@@@");
        }
    }


    @OnClick
    public void onClickLanguage(View view) {

        // Unlike the fragment switches above, this starts a separate activity, and there is no
        // catch around it.
        startActivity(new Intent(requireActivity(), ClubLanguageActivity.class
        ));
    }

    @OnClick
    public void onClickPrivacyPolicy(View view) {

        try {
            ((ClubHomeGallery) requireActivity()).showFragment(ClubFragmentPosition.PRIVACY_POLICY, null);
        } catch (Exception e) {
            TextHelper.logError(e, new StringBuilder("Exception : "), "TAG@@@");
        }
    }


    /**
     * With no saved account the row signs in as the Cloud screen does (the account chooser, whose
     * result comes back under 121); with one it signs out.
     */
    @OnClick
    public void onClickDrive(View view) {
        if (ClubPrefFavourite.getUsername(requireActivity()).equals("")) {
            ClubCloudFragment.chooseAccount(this);
        } else {
            // Clearing the stored username signs the user out, after which showAccount finds no
            // account and switches the label back to sign-in.
            ClubPrefFavourite.setUsername(requireActivity(), "");
            showAccount();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is tested; resultCode is ignored, and data goes to saveAccount as
        // delivered, which can be null when the chooser returns no data.
        if (requestCode == 121) {
            ClubCloudFragment.saveAccount(requireActivity(), data);
            showAccount();
        }
    }

    /**
     * Reads the saved username and sets both the row label and ClubUtil.isPaused, which is true
     * when signed in and false when not. It writes to setTitle, so it needs the view bound, as it
     * is in onCreateView and in the click and result callbacks.
     */
    public final void showAccount() {
        if (ClubPrefFavourite.getUsername(requireActivity()).equals("")) {
            setTitle.setText("Sign In With Google Drive");
            ClubUtil.isPaused = false;

        } else {
            setTitle.setText("Sign Out");
            ClubUtil.isPaused = true;
        }
    }


    @OnClick
    public void onClickRate(View view) {
        try {
            // When no installed app handles ACTION_VIEW, startActivity throws
            // ActivityNotFoundException, and the catch logs it.
            Intent i = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.brilevia.gallery"));
            startActivity(i);
        } catch (Exception e) {
            TextHelper.logError(e, new StringBuilder("Exception : "), "TAG@@@");
        }
    }

    @OnClick
    public void onClickShare(View view) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, "Hey check out my app at: \n https://play.google.com/store/apps/details?id=com.brilevia.gallery");
        sendIntent.setType("text/plain");
        // This uses a plain ACTION_SEND with no chooser and no catch, so the system decides which
        // app receives the text.
        startActivity(sendIntent);
    }

    @OnClick
    public void onClickFeedback(View view) {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        // Each part is passed through Uri.encode so that spaces and symbols survive inside the
        // mailto URI; ACTION_SENDTO with a mailto scheme limits the handlers to email apps, and
        // createChooser lets the user pick one each time.
        String uriText = "mailto:" + Uri.encode("feedback@mail.example") +
                "?subject=" + Uri.encode("the subject") +
                "&body=" + Uri.encode("the body of the message");
        Uri uri = Uri.parse(uriText);
        intent.setData(uri);
        startActivity(Intent.createChooser(intent, "Send Email..."));
    }




    /**
     * Reads the language code from the SharedPref singleton, builds a Locale from it, makes that
     * the process default and pushes it into the resource configuration. For example, a code of
     * "fr" makes later string lookups return French resources where the app has them.
     */
    public final void applySavedLocale() {
        requireActivity().getSharedPreferences("app_prefs", Context.MODE_PRIVATE);

        // Retrieve the selected language from shared preferences
        String language = SharedPref.Companion.getInstance().getSelectedLanguage();

        Locale locale = new Locale(language);
        Locale.setDefault(locale);

        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }


}
