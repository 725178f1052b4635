/*
 * Shows one image handed to the app by a VIEW intent, and lets the user hide the chrome, go back
 * or share the image. onCreate applies the saved language and theme before inflating the layout
 * and lets the window draw behind the status bar. It then turns the intent's URI into a file path
 * through getFilePathFromUri, stores it in currentFile and has Glide load it into show_image. The
 * share button reads currentFile, so sharing works only after a path was resolved. toggleActionBar
 * and loadImageFromIntent are static, take the activity as an argument and act on its fields.
 */
package com.brilevia.gallery.activity;

import Gallery.ClickDispatcher;
import Gallery.DispatchRunnable2;
import Gallery.ExceptionLogger;
import Gallery.SystemUiVisibilityListener;
import Gallery.TextHelper;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.brilevia.gallery.ClubGalleryApplication;
import com.brilevia.gallery.R;
import com.brilevia.gallery.SharedPref;
import com.brilevia.gallery.widget.ClubTouchImageView;

import java.io.File;
import java.util.Locale;

public class ClubImageDefaultViewerActivity extends AppCompatActivity {
    /**
     * Its visibility is the state that toggleActionBar switches between chrome shown and
     * fullscreen.
     */
    @BindView(R.id.action_bar)
    RelativeLayout action_bar;
    @BindView(R.id.show_image)
    ClubTouchImageView show_image;

    /**
     * Set only when the intent's URI resolves to a path and stays null otherwise; onShare checks
     * this before sharing.
     */
    public File currentFile;

    /**
     * Visible means hide the bar and switch the decor view to the fullscreen flags. Any other
     * visibility, GONE or INVISIBLE, means show the bar and go back to the plain layout-stable
     * flag. A NullPointerException from the window is logged, not thrown, so the bar can change
     * even when the flags did not.
     */
    public static void toggleActionBar(ClubImageDefaultViewerActivity videoDefaultViewerActivity) {
        if (videoDefaultViewerActivity.action_bar.getVisibility() == View.VISIBLE) {
            videoDefaultViewerActivity.action_bar.setVisibility(View.GONE);
            try {
                // immersive sticky fullscreen with hidden navigation
                videoDefaultViewerActivity.getWindow().getDecorView().setSystemUiVisibility(5894);
            } catch (NullPointerException e) {
                TextHelper.logError(e, new StringBuilder("NullPointerException : "), "TAG@@@");
            }
        } else {
            videoDefaultViewerActivity.action_bar.setVisibility(View.VISIBLE);
            try {
                videoDefaultViewerActivity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            } catch (NullPointerException e2) {
                TextHelper.logError(e2, new StringBuilder("NullPointerException : "), "TAG@@@");
            }
        }
    }

    /**
     * Assigned in the static block rather than at declaration, so it is not a compile-time
     * constant.
     */
    public static final int zeroFlag;

    static {
        zeroFlag = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {


        // The locale is applied before setTheme and setContentView, so the layout inflates with
        // strings for the saved language.
        SharedPref.Companion companion = SharedPref.Companion;
        SharedPref sharedPreference = companion.getInstance();
        String language = sharedPreference.getSelectedLanguage();
        Locale ourLocale = new Locale(language);
        Locale.setDefault(ourLocale);
        Resources res = this.getResources();
        android.content.res.Configuration conf = res.getConfiguration();
        conf.setLocale(ourLocale);
        res.updateConfiguration(conf, res.getDisplayMetrics());

        // isDarkMode defaults to true, so when the key is absent the dark theme wins. The "mode"
        // string is only read when false was stored.
        SharedPreferences sp = getSharedPreferences("darkmode",MODE_PRIVATE);
        Boolean isDark = sp.getBoolean("isDarkMode",true);
        String theme = sp.getString("mode","light_mode");
        if (isDark){
            setTheme(com.brilevia.gallery.R.style.AppThemeDark);
        }else {
            // A mode string that matches no case leaves the theme declared for the activity in
            // place.
            if (theme != null){
                switch (theme) {

                    case "light_mode":
                        setTheme(com.brilevia.gallery.R.style.AppThemeLight);
                        break;

                    case "system_default_mode":

                        // Only the night bits of uiMode are compared, and an undefined night mode
                        // gets the dark theme, like night mode on.
                        switch (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK){
                            case Configuration.UI_MODE_NIGHT_NO:
                                setTheme(com.brilevia.gallery.R.style.AppThemeLight);
                                break;
                            case Configuration.UI_MODE_NIGHT_YES:
                                setTheme(com.brilevia.gallery.R.style.AppThemeDark);
                                break;
                            case Configuration.UI_MODE_NIGHT_UNDEFINED:
                                setTheme(com.brilevia.gallery.R.style.AppThemeDark);
                                break;
                        }
                        break;
                    case "red_dark":

                        setTheme(com.brilevia.gallery.R.style.AppThemeDarkRed);
                        break;
                    case "AppTheme4":

                        setTheme(com.brilevia.gallery.R.style.AppTheme4);
                        break;

                    case "AppTheme5":

                        setTheme(com.brilevia.gallery.R.style.AppTheme5);
                        break;
                    case "AppTheme6":

                        setTheme(com.brilevia.gallery.R.style.AppTheme6);
                        break;
                    case "AppTheme7":

                        setTheme(com.brilevia.gallery.R.style.AppTheme7);
                        break;
                    case "AppTheme8":

                        setTheme(com.brilevia.gallery.R.style.AppTheme8);
                        break;
                    case "AppTheme9":

                        setTheme(com.brilevia.gallery.R.style.AppTheme9);
                        break;
                    case "AppTheme10":

                        setTheme(com.brilevia.gallery.R.style.AppTheme10);
                        break;
                    case "AppTheme11":

                        setTheme(com.brilevia.gallery.R.style.AppTheme11);
                        break;
                    case "AppTheme12":

                        setTheme(com.brilevia.gallery.R.style.AppTheme12);
                        break;
                    case "AppTheme13":

                        setTheme(com.brilevia.gallery.R.style.AppTheme13);
                        break;
                    case "AppTheme14":

                        setTheme(com.brilevia.gallery.R.style.AppTheme14);
                        break;
                    case "AppTheme15":

                        setTheme(com.brilevia.gallery.R.style.AppTheme15);
                        break;
                    case "AppTheme16":

                        setTheme(com.brilevia.gallery.R.style.AppTheme16);
                        break;
                }
            }

        }
        // The theme must be set before this call and before inflation, or views would not use it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_club_image_default_viewer);
        // Zero for both animations turns off the open transition.
        overridePendingTransition(0, 0);
        // This must follow setContentView, because the binding searches the inflated layout.
        // action_bar and show_image are null until it runs.
        ButterKnife.bind(this);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        final View decorView = getWindow().getDecorView();
        decorView.setOnSystemUiVisibilityChangeListener(
                new SystemUiVisibilityListener(decorView, 0));


        RelativeLayout relativeLayout = action_bar;
        Resources resources = getResources();
        // If the platform's status bar dimen is not found, the identifier is 0 and so is the
        // padding. FLAG_LAYOUT_NO_LIMITS lets the window draw under the status bar, and this
        // padding keeps the bar's contents below it.
        int identifier = resources.getIdentifier("status_bar_height", "dimen", "android");
        int dimensionPixelSize = identifier > 0 ? getResources().getDimensionPixelSize(identifier) : 0;
        relativeLayout.setPadding(0, dimensionPixelSize, 0, 0);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        // Each call sets the whole mode, so SOFT_INPUT_ADJUST_RESIZE is the one left in effect.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        Intent intent = getIntent();
        String action = intent.getAction();
        // Only VIEW intents are loaded. Any other action is only logged, which leaves show_image
        // empty and currentFile null.
        if (Intent.ACTION_VIEW.equals(action)) {
            try {
                String actualFilePath = getFilePathFromUri(intent.getData());
                if (actualFilePath != null) {
                    currentFile = new File(actualFilePath);
                    Log.e("safe_gallery1111111111", "====>>>>" + currentFile.getAbsolutePath());

                    Glide.with(ClubGalleryApplication.instance).load("file://" + currentFile.getAbsolutePath())
                            .apply(
                                    new RequestOptions().placeholder(R.color.placeholder)
                                            .diskCacheStrategy(DiskCacheStrategy.ALL)).thumbnail(0.30F).into(show_image);

                }

            } catch (Exception e) {
                TextHelper.logError(e, new StringBuilder("Exception : "), "TAG@@@");
            }
        } else {
            Log.e("default video viewer", "intent was something else: " + action);
        }

        // Clicks on the image go to a ClickDispatcher built from this activity and 18.
        show_image.setOnClickListener(new ClickDispatcher(this,18));
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 101 is handled here.
        switch (requestCode) {
            case 101: {
                try {
                    // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so {-1,0} passes and
                    // {-1,-1} does not. The second entry is read only when the first is denied, so
                    // a result of just {-1} throws an index error, which the catch logs.
                    if (grantResults[0] >= 0 || grantResults[1] >= 0) {

                        runOnUiThread(new DispatchRunnable2(this, 24));
                    }
                } catch (Exception e) {
                    TextHelper.logError(e, new StringBuilder("Exception : "), "TAG@@@");
                }
            }
        }
    }

    /**
     * Repeats the intent handling in onCreate with the same Glide options, replacing currentFile
     * and reloading show_image. A null path leaves currentFile as it was, and failures are printed
     * rather than logged.
     */
    public static void loadImageFromIntent(ClubImageDefaultViewerActivity videoDefaultViewerActivity) {
        Intent intent = videoDefaultViewerActivity.getIntent();
        String action = intent.getAction();
        if (Intent.ACTION_VIEW.equals(action)) {
            try {
                String actualFilePath = videoDefaultViewerActivity.getFilePathFromUri(intent.getData());
                if (actualFilePath != null) {
                    videoDefaultViewerActivity.currentFile = new File(actualFilePath);
                    Glide.with(ClubGalleryApplication.instance).load("file://" + videoDefaultViewerActivity.currentFile.getAbsolutePath())
                            .apply(new RequestOptions().placeholder(R.color.placeholder)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)).thumbnail(0.3f).into(videoDefaultViewerActivity.show_image);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Log.e("default video viewer", "intent was something else: " + action);
        }
    }

    @OnClick(R.id.action_back_img)
    public void onBack() {
        // Going through the dispatcher lets any registered back callbacks run before the default
        // handling.
        getOnBackPressedDispatcher().onBackPressed();
    }


    @OnClick(R.id.action_share)
    public void onShare() {

        if (currentFile != null) {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("image/*");
            // The authority must match the FileProvider declared for the app, and the read grant
            // lets the app the user picks open the URI.
            share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, "com.brilevia.gallery.provider", this.currentFile));
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(share, "Share via"));

        } else {
            Toast.makeText(this, "NullPointerException", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Queries the "_data" column of the URI and returns the value in the first row. It returns
     * null when there is no cursor or when anything throws. A missing column makes
     * getColumnIndexOrThrow throw, and on an empty cursor moveToFirst returns false, so getString
     * throws; both end in null.
     */
    public final String getFilePathFromUri(Uri data) {
        try {
            String[] filePathColumn = {"_data"};
            Cursor cursor = getContentResolver().query(data, filePathColumn, null, null, null);

            if (cursor == null) {
                return null;
            }

            try {
                int columnIndex = cursor.getColumnIndexOrThrow(filePathColumn[0]);
                cursor.moveToFirst();
                String path = cursor.getString(columnIndex);

                return path;
            } finally {
                // The cursor is closed on both the return path and the throwing path.
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

}
