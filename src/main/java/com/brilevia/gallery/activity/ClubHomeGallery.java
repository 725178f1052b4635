/*
 * Hosts the gallery's main screen. It applies the saved language and theme before inflating,
 * checks media-storage permission, swaps one fragment at a time into fragment_container under a
 * tag, and runs fingerprint authentication backed by an Android Keystore AES key. onCreate binds
 * the views through ButterKnife, picks the permissions to check by API level, and starts numbered
 * ClubHomeTask jobs on the main looper, on the UI thread or on a single background thread.
 * showFragment keeps the shared fields currentPage, currentFragment and currentFragmentTag in
 * step, and onKeyDown reads currentPage and showAlbums to decide whether Back returns to albums or
 * all photos. startFingerprintAuth generates the key and then calls initCipher to load it, in that
 * order, before a scan starts.
 */
package com.brilevia.gallery.activity;

import Gallery.CancelClickListener;
import Gallery.ClickDispatcher;
import Gallery.DeleteConfirmListener;
import Gallery.FingerprintAuthCallback;
import Gallery.IndexedRunnable;
import Gallery.NavItemListener;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilevia.gallery.ClubGalleryApplication;
import com.brilevia.gallery.R;
import com.brilevia.gallery.SharedPref;
import com.brilevia.gallery.ads.AdsConstant;
import com.brilevia.gallery.ads.adsModel.Ads;
import com.brilevia.gallery.fragment.ClubChangePasswordFragment;
import com.brilevia.gallery.fragment.ClubCloudFragment;
import com.brilevia.gallery.fragment.ClubDuplicateFragment;
import com.brilevia.gallery.fragment.ClubFavouriteFragment;
import com.brilevia.gallery.fragment.ClubFileExploreFragment;
import com.brilevia.gallery.fragment.ClubForgotPasswordFragment;
import com.brilevia.gallery.fragment.ClubMoreFragment;
import com.brilevia.gallery.fragment.ClubPhotoFragment;
import com.brilevia.gallery.fragment.ClubPrivacyPolicyFragment;
import com.brilevia.gallery.fragment.ClubPrivateAllPhotosFragment;
import com.brilevia.gallery.fragment.ClubPrivateAllVideosFragment;
import com.brilevia.gallery.fragment.ClubPrivateFragment;
import com.brilevia.gallery.fragment.ClubPrivatePhotoFragment;
import com.brilevia.gallery.fragment.ClubPrivatePhotoPagerFragment;
import com.brilevia.gallery.fragment.ClubPrivateVideosPagerFragment;
import com.brilevia.gallery.fragment.ClubRecentFragment;
import com.brilevia.gallery.fragment.ClubRecycleBinFragment;
import com.brilevia.gallery.fragment.ClubThemesFragment;
import com.brilevia.gallery.fragment.ClubViewAllPhotosFragment;
import com.brilevia.gallery.methods.ClubFragmentPosition;
import com.brilevia.gallery.utility.ClubDatabaseHelper;
import com.brilevia.gallery.utility.ClubOnFingerScan;
import com.brilevia.gallery.utility.ClubUtil;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

public class ClubHomeGallery extends AppCompatActivity {
    /**
     * Alias under which startFingerprintAuth generates the AES key and initCipher reads it back,
     * so both steps must use this same value to find the key.
     */
    public final String keyAlias = "AndroidKey";
    /**
     * Created with the field initialisers, before onCreate, and attached to navView as its
     * item-selected listener near the end of onCreate.
     */
    public final NavItemListener navItemListener = new NavItemListener(this);
    @BindView(R.id.adView)
    FrameLayout adView;
    @BindView(R.id.nav_view)
    @Nullable
    public BottomNavigationView navView;
    @BindView(R.id.tabs_private)
    @Nullable
    public TabLayout tabs_private;
    @BindView(R.id.layout_ads_container)
    @Nullable
    LinearLayout layout_ads_container;
    @BindView(R.id.layout_ads_facebook)
    @Nullable
    LinearLayout layout_ads_facebook;
    @BindView(R.id.layout_main_show)
    @Nullable
    RelativeLayout layout_main_show;
    @BindView(R.id.layout_main)
    @Nullable
    RelativeLayout layout_main;
    @BindView(R.id.layout_thank_you)
    @Nullable
    RelativeLayout layout_thank_you;
    @BindView(R.id.toolbar)
    @Nullable
    Toolbar toolbar;
    public SimpleExoPlayer exoPlayer;
    public SharedPreferences prefs;
    public ClubDatabaseHelper databaseHelper;
    public Ads ads;
    /**
     * Read by onKeyDown. When true, Back from pages 3 or 4 returns to albums, and Back on the
     * albums page itself is not intercepted. When false, Back returns to all photos.
     */
    public boolean showAlbums = false;
    /**
     * Page number set by showFragment for each destination, for example 1 for all photos, 2 for
     * albums, 3 for more and 6 for the private area. It starts at 0, which onKeyDown does not
     * intercept.
     */
    public int currentPage = 0;
    /**
     * Last fragment chosen by showFragment, together with the tag it was committed under. A call
     * that hits the default branch leaves both unchanged.
     */
    public Fragment currentFragment;
    public String currentFragmentTag = "";
    public Button allowAccessButton;
    /**
     * Filled in onCreate according to API level, checked there through hasPermissions, and checked
     * again in onRequestPermissionsResult.
     */
    public String[] permissions;
    /**
     * Both managers are fetched again from the system each time isFingerprintAvailable or
     * startFingerprintAuth runs.
     */
    public KeyguardManager keyguardManager;
    public FingerprintManager fingerprintManager;
    /**
     * Initialised by initCipher for encryption with the keystore key and wrapped in the
     * CryptoObject handed to the fingerprint scan.
     */
    public Cipher cipher;
    /**
     * Created fresh for each scan started by startFingerprintAuth; calling cancel() on it stops
     * that scan.
     */
    public CancellationSignal cancellationSignal;
    /**
     * Null until startFingerprintAuth first loads it; initCipher dereferences it and so needs that
     * call to have run first.
     */
    public KeyStore keyStore;
    /**
     * Static, so it is shared by all instances and reassigned by each onCreate.
     * hidePermissionPrompt and onRequestPermissionsResult dereference it and need onCreate to have
     * set it.
     */
    public static LinearLayout permissionLayout;

    // Run from the task posted in onResume, which cannot call super.onResume() itself
    public static void resumeWithDatabase(ClubHomeGallery gallery) {
        // A static method cannot call super.onResume(), so it goes through the private
        // callSuperOnResume before the helper check below.
        gallery.callSuperOnResume();
        // Recreates the helper only when it is null; onCreate normally sets it before any resume.
        if (gallery.databaseHelper == null) {
            gallery.databaseHelper = new ClubDatabaseHelper(gallery);
        }
    }

    @Override
    public final void attachBaseContext(Context base) {
        // Runs before onCreate, so the selected language is in place before any resources or
        // layouts load. Locale.setDefault changes the process-wide default locale, not just this
        // activity's.
        String language = SharedPref.Companion.getInstance().getSelectedLanguage();
        Locale locale = new Locale(language);
        Locale.setDefault(locale);

        Resources resources = base.getResources();
        // Copies the base configuration instead of editing it in place. It then builds a new
        // context with the locale, so this activity resolves strings for the chosen language.
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);

        Context context = base.createConfigurationContext(configuration);
        super.attachBaseContext(context);
    }

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With request code 1 and RESULT_OK, this calls notifyChange and shows a loading dialog;
        // any exception from either is logged and otherwise ignored.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    getContentResolver().notifyChange(null, null);
                    Dialog dialog = new Dialog(this);
                    ClubUtil.showLoadingDialog(dialog, this);
                } catch (Exception e) {
                    Log.e("TAG@@@", "Exception : " + e.toString());
                }
            }
        } else if (requestCode == 111) {
            if (resultCode != Activity.RESULT_OK) {
                Log.e("00", "Update flow failed! ClubResult code: " + resultCode);
            }
        } else if (requestCode == 101) {
            Log.e("TAG", "preloadDataAndStart: " + resultCode);
            if (resultCode == Activity.RESULT_OK) {
                new Handler(Looper.getMainLooper()).postDelayed(new ClubHomeTask(this, 1), 150);

            }

        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate and setContentView so the inflated views
        // take its attributes. isDarkMode defaults to true, so with no stored preference the dark
        // theme and lang_background are used and mode is never read.
        prefs = getSharedPreferences("darkmode", MODE_PRIVATE);
        boolean isDarkMode = prefs.getBoolean("isDarkMode", true);
        // Fallback nav background. It stays in effect in system-default mode when the system is in
        // night or undefined mode, and for any mode string not listed below, in which case no
        // setTheme call is made here.
        int background = ContextCompat.getColor(ClubHomeGallery.this, R.color.colorPrimaryDarkAppThemeDark);

        if (isDarkMode) {
            setTheme(R.style.AppThemeDark);
            background = ContextCompat.getColor(ClubHomeGallery.this, R.color.lang_background);
        } else {
            // mode is read only when dark mode is off, and defaults to light_mode.
            String mode = prefs.getString("mode", "light_mode");
            switch (mode) {
                case "system_default_mode":
                    // Masks uiMode down to its night bits. For example, a device in night mode
                    // gives UI_MODE_NIGHT_YES, which selects AppThemeDark while background keeps
                    // its fallback colour.
                    int nightMode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
                    if (nightMode == Configuration.UI_MODE_NIGHT_NO) {
                        // Set light theme
                        setTheme(R.style.AppThemeLight);
                        background = ContextCompat.getColor(ClubHomeGallery.this, R.color.light_bg_nav);

                    } else if (nightMode == Configuration.UI_MODE_NIGHT_YES) {
                        // Set dark theme
                        setTheme(R.style.AppThemeDark);

                    } else if (nightMode == Configuration.UI_MODE_NIGHT_UNDEFINED) {
                        // Set dark theme
                        setTheme(R.style.AppThemeDark);

                    }
                    break;
                // Each remaining case pairs a style with its own primary colour, which is later
                // painted onto navView.
                case "light_mode":
                    setTheme(R.style.AppThemeLight);
                    background = ContextCompat.getColor(ClubHomeGallery.this, R.color.light_bg_nav);
                    break;
                case "red_dark":
                    setTheme(R.style.AppThemeDarkRed);
                    background = ContextCompat.getColor(ClubHomeGallery.this, R.color.colorPrimaryAppThemeDarkRed);
                    break;
                case "AppTheme4":
                    setTheme(R.style.AppTheme4);
                    background = ContextCompat.getColor(ClubHomeGallery.this, R.color.colorPrimaryDarkthem4);
                    break;
                case "AppTheme5":
                    setTheme(R.style.AppTheme5);
                    background = ContextCompat.getColor(ClubHomeGallery.this, R.color.colorPrimaryDarkthem5);
                    break;
                case "AppTheme6":
                    setTheme(R.style.AppTheme6);
                    background = ContextCompat.getColor(ClubHomeGallery.this, R.color.colorPrimaryDarkthem6);
                    break;
                case "AppTheme7":
                    setTheme(R.style.AppTheme7);
                    background = ContextCompat.getColor(ClubHomeGallery.this, R.color.colorPrimaryDarkthem7);
                    break;
                case "AppTheme8":
                    setTheme(R.style.AppTheme8);
                    background = ContextCompat.getColor(ClubHomeGallery.this, R.color.colorPrimaryDarkthem8);
                    break;
                case "AppTheme9":
                    setTheme(R.style.AppTheme9);
                    background = ContextCompat.getColor(ClubHomeGallery.this, R.color.colorPrimaryDarkthem9);
                    break;
                case "AppTheme10":
                    setTheme(R.style.AppTheme10);
                    background = ContextCompat.getColor(ClubHomeGallery.this, R.color.colorPrimaryDarkthem10);
                    break;
                case "AppTheme11":
                    setTheme(R.style.AppTheme11);
                    background = ContextCompat.getColor(ClubHomeGallery.this, R.color.colorPrimaryDarkthem11);
                    break;
                case "AppTheme12":
                    setTheme(R.style.AppTheme12);
                    background = ContextCompat.getColor(ClubHomeGallery.this, R.color.colorPrimaryDarkthem12);
                    break;
                case "AppTheme13":
                    setTheme(R.style.AppTheme13);
                    background = ContextCompat.getColor(ClubHomeGallery.this, R.color.colorPrimaryDarkthem13);
                    break;
                case "AppTheme14":
                    setTheme(R.style.AppTheme14);
                    background = ContextCompat.getColor(ClubHomeGallery.this, R.color.colorPrimaryDarkthem14);
                    break;
                case "AppTheme15":
                    setTheme(R.style.AppTheme15);
                    background = ContextCompat.getColor(ClubHomeGallery.this, R.color.colorPrimaryDarkthem15);
                    break;
                case "AppTheme16":
                    setTheme(R.style.AppTheme16);
                    background = ContextCompat.getColor(ClubHomeGallery.this, R.color.colorPrimaryDarkthem16);
                    break;
            }
        }

        // ButterKnife.bind must follow setContentView, because the bound views exist only once the
        // layout has been inflated.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_club_home_gallery);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        // Any NullPointerException from getSupportActionBar() is caught and logged rather than
        // aborting onCreate.
        try {
            if (!isFinishing()) {
                getSupportActionBar().setDisplayShowCustomEnabled(true);
                getSupportActionBar().setDisplayShowTitleEnabled(false);
                getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            }
        } catch (NullPointerException e) {
            Log.e("TAG@@@", "onCreate: " + e);
        }

        // Applies the colour chosen in the theme block; navView must be bound by this point.
        navView.setBackgroundColor(background);

        permissionLayout = findViewById(R.id.lnAllowPermission);
        allowAccessButton = findViewById(R.id.btnAllowAccess);
        databaseHelper = new ClubDatabaseHelper(this);

        // Android 13 and above split storage access into separate image and video permissions, so
        // both go in the array. Lower levels use READ_EXTERNAL_STORAGE in both branches.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Android 13 or higher
            permissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        } else {
            permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        }

        // On Android 13+ the media permissions are checked; below it, WRITE_EXTERNAL_STORAGE is
        // checked rather than the array. A missing permission triggers a request with code 123,
        // answered in onRequestPermissionsResult; otherwise ClubHomeTask index 2 or 3 is posted
        // with a 150 ms delay.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Permission code for Android 13
            if (hasPermissions(this, permissions)) {
                new Handler(Looper.getMainLooper()).postDelayed(new ClubHomeTask(this, 2), 150);
            } else {
                requestPermissions(permissions, 123);

            }
        } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 123);
        } else {
            new Handler(Looper.getMainLooper()).postDelayed(new ClubHomeTask(this, 3), 150);

            Log.e("TAG@@@", "onCreate: preloadDataAndStart ");
        }


        // Repeats the same check to set the prompt's visibility. When access is already granted,
        // onCreate posts two delayed tasks, index 2 or 3 above and index 11 here, each 150 ms
        // after being posted.
        boolean isPermissionGranted;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Android 13 or higher
            isPermissionGranted = hasPermissions(this, permissions);
        } else {
            // Android below 13
            isPermissionGranted = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        }

        if (isPermissionGranted) {
            // Permission granted, hide permissionLayout
            permissionLayout.setVisibility(View.GONE);
            new Handler(Looper.getMainLooper()).postDelayed(new ClubHomeTask(this, 11), 150);
        } else {
            // Permission denied, show permissionLayout
            permissionLayout.setVisibility(View.VISIBLE);
            Log.e("TAG@@@", "checkPermissions: Permissions not granted");
        }

        // The allow-access button dispatches its clicks through ClickDispatcher with index 17.
        allowAccessButton.setOnClickListener(new ClickDispatcher(this, 17));

        // getSortData may return null, which skips the check. A non-null result is read at index
        // 1, so it needs at least two entries. The outcome is only logged.
        String[] dataDesc = databaseHelper.getSortData("0");

        if (dataDesc != null) {
            String actionSortItem = dataDesc[1];
            if (actionSortItem.equals("action_radio_asc")) {
                Log.e("----->> ", "sortDataDesc true ");
            } else {
                Log.e("----->> ", "sortDataDesc false");
            }
        }

        // Chooses the start-up destination. A pending theme refresh wins over the gotofragment
        // extra, and needsRefresh is cleared first so the themes page opens only once. Extras
        // other than albums or private, or no extra at all, take the default path.
        String gotoFragment = getIntent().getStringExtra("gotofragment");


        if (ClubUtil.needsRefresh) {
            ClubUtil.needsRefresh = false;
            showFragment(ClubFragmentPosition.CHANGE_THEMES, null);
        } else if (gotoFragment != null && gotoFragment.equals("albums")) {
            showFragment(ClubFragmentPosition.VIEW_ALBUMS, null);
        } else if (gotoFragment != null && gotoFragment.equals("private")) {
            showFragment(ClubFragmentPosition.PRIVATE, null);
        } else {
            // Handler() binds to the calling thread's looper, here the main one, so
            // IndexedRunnable index 2 runs there after 1000 ms. ClubHomeTask index 4 runs at once,
            // because runOnUiThread executes immediately when already on the UI thread.
            Handler handler = new Handler();
            Runnable runnable = new IndexedRunnable(2);
            handler.postDelayed(runnable, 1000);

            runOnUiThread(new ClubHomeTask(this, 4));
        }

        navView.setOnNavigationItemSelectedListener(navItemListener);

        SharedPreferences preferences = getSharedPreferences("StoreData", Context.MODE_PRIVATE);
        preferences.edit();
        String date = new SimpleDateFormat("MM/dd/yyyy").format(Calendar.getInstance().getTime());


        ClubGalleryApplication clubGalleryApplication = (ClubGalleryApplication) getApplication();
        // Copies the application's static database reference into AdsConstant before the
        // background task below is started.
        AdsConstant.adsDatabase = ClubGalleryApplication.database;

        // A new single-thread executor runs ClubHomeTask index 5 off the main thread; the executor
        // is not kept in any field.
        Executors.newSingleThreadExecutor().execute(new ClubHomeTask(this, 5));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Sets the static ClubUtil.needsPageReset flag, which outlives this activity instance.
        ClubUtil.needsPageReset = true;
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Any exception inside the Back handling is logged, and Back then falls through to the
        // default behaviour at the end.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                ClubDuplicateFragment duplicateFragment = (ClubDuplicateFragment) getSupportFragmentManager().findFragmentByTag("ClubDuplicateFragment");
                // Only pages 2, 3 and 4 intercept Back, except albums (page 2) when showAlbums is
                // set. They return to albums or all photos depending on showAlbums and consume the
                // key. Every other case falls through to the default Back handling.
                switch (currentPage) {
                    case 2:
                    case 3:
                    case 4:
                        // For example, currentPage 2 with showAlbums true breaks out and lets the
                        // default Back run, while currentPage 3 with showAlbums true shows albums
                        // and returns true.
                        if (currentPage == 2 && showAlbums) {
                            break;
                        }
                        // navView is made visible here, and showFragment also sets it visible for
                        // both destinations.
                        navView.setVisibility(View.VISIBLE);
                        if (showAlbums) {
                            navView.getMenu().findItem(R.id.navigation_albums).setChecked(true);
                            showFragment(ClubFragmentPosition.VIEW_ALBUMS, null);
                        } else {
                            navView.getMenu().findItem(R.id.navigation_photos).setChecked(true);
                            showFragment(ClubFragmentPosition.VIEW_ALL, null);
                        }
                        return true;
                    default:
                        break;
                }
            } catch (Exception e) {
                Log.e("TAG@@@", "Exception ClubHomeGallery : " + e.toString());
            }
        }
        // Reached for non-Back keys, for pages that are not intercepted, and after an exception.
        return super.onKeyDown(keyCode, keyEvent);
    }


    @Override
    public final void onPause() {
        super.onPause();
    }


    @Override
    public final void onRequestPermissionsResult(final int requestCode, final String[] requestedPermissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, requestedPermissions, grantResults);
        // Only request code 123 is handled here; any other code shows the prompt and the settings
        // dialog.
        if (requestCode == 123) {
            try {
                // The stored permissions array is rechecked instead of relying on grantResults
                // alone. When it passes, each granted entry posts its own ClubHomeTask index 7, so
                // on Android 13 with both media permissions granted two tasks are queued 150 ms
                // later.
                if (hasPermissions(this, permissions)) {

                    for (int grantResult : grantResults) {
                        if (grantResult == PackageManager.PERMISSION_GRANTED) {
                            Log.e("TAG", "preloadDataAndStart:111 ");

                            new Handler(Looper.getMainLooper()).postDelayed(new ClubHomeTask(this, 7), 150);
                        } else {
                            // Shows a long toast for each entry in grantResults reported as not
                            // granted.
                            Toast.makeText(this, getResources().getString(R.string.the_app_allow_permission), Toast.LENGTH_LONG).show();
                        }
                    }
                } else {
                    // Permissions are still missing, so the settings dialog opens and the
                    // allow-access prompt is shown again.
                    showPermissionDialog();
                    permissionLayout.setVisibility(View.VISIBLE);
                }

            } catch (ArrayIndexOutOfBoundsException e) {
                // Only ArrayIndexOutOfBoundsException is caught; other exceptions propagate.
                Log.e("TAG@@@", "ArrayIndexOutOfBoundsException : " + e.getMessage());
            }
        } else {
            permissionLayout.setVisibility(View.VISIBLE);
            showPermissionDialog();
        }
    }

    @Override
    public final void onResume() {
        // super.onResume() is not called directly here. runOnUiThread runs the task immediately
        // because onResume is already on the UI thread, so the task finishes before this method
        // returns. Android checks right after onResume that super.onResume() was reached, and in
        // this class that can only happen through callSuperOnResume via resumeWithDatabase.
        runOnUiThread(new ClubHomeTask(this, 6));
    }


    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }


    /**
     * Builds the fragment for position and updates currentPage, currentFragment,
     * currentFragmentTag and navView's visibility. It then replaces the content of
     * fragment_container under that tag and adds the change to the back stack. The albums, all
     * photos, more, private tab, private folder photos, favourite and recent cases reuse a
     * fragment already registered under their tag; the others always create a new one.
     */
    public final void showFragment(ClubFragmentPosition position, Bundle bundle) {
        switch (position) {
            case PRIVATE:
                currentPage = 6;
                currentFragment = new ClubPrivateFragment();

                navView.setVisibility(View.GONE);

                currentFragmentTag = "ClubPrivateFragment";
                break;
            case PRIVATE_TAB:
                currentPage = 12;
                navView.setVisibility(View.GONE);
                // An existing private-photo fragment brings the tabs back into view, while a newly
                // created one leaves tabs_private as it is.
                currentFragment = getSupportFragmentManager().findFragmentByTag("ClubPrivatePhotoFragment");
                if (currentFragment == null) {
                    currentFragment = new ClubPrivatePhotoFragment();
                } else {
                    tabs_private.setVisibility(View.VISIBLE);
                }
                currentFragmentTag = "ClubPrivatePhotoFragment";
                break;
            case VIEW_ALBUMS:
                navView.setVisibility(View.VISIBLE);
                currentPage = 2;
                currentFragment = getSupportFragmentManager().findFragmentByTag("ClubPhotoFragment");
                if (currentFragment == null) {
                    currentFragment = new ClubPhotoFragment();
                }
                currentFragmentTag = "ClubPhotoFragment";

                navView.getMenu().findItem(R.id.navigation_albums).setChecked(true);
                break;
            case VIEW_ALL:
                navView.setVisibility(View.VISIBLE);

                currentPage = 1;

                // All photos is registered under the tag FragmentHome rather than its class name,
                // so this lookup and the commit below must keep using that same tag.
                Fragment fragment = getSupportFragmentManager().findFragmentByTag("FragmentHome");

                if (fragment == null) {
                    fragment = new ClubViewAllPhotosFragment();
                }
                currentFragment = fragment;
                navView.setVisibility(View.VISIBLE);

                navView.getMenu().findItem(R.id.navigation_photos).setChecked(true);
                currentFragmentTag = "FragmentHome";
                break;

            case MORE:
                navView.setVisibility(View.VISIBLE);

                currentPage = 3;
                currentFragment = getSupportFragmentManager().findFragmentByTag("ClubMoreFragment");
                if (currentFragment == null) {
                    currentFragment = new ClubMoreFragment();
                }
                currentFragmentTag = "ClubMoreFragment";
                break;
            case PRIVATE_FOLDER_PHOTOS:
                currentPage = 13;
                navView.setVisibility(View.GONE);

                currentFragment = getSupportFragmentManager().findFragmentByTag("ClubPrivateAllPhotosFragment");
                if (currentFragment == null) {
                    currentFragment = new ClubPrivateAllPhotosFragment();
                }
                // Arguments are set even when bundle is null, which replaces any earlier arguments
                // on a reused fragment with null.
                currentFragment.setArguments(bundle);

                currentFragmentTag = "ClubPrivateAllPhotosFragment";
                break;
            case PRIVATE_FULL_VIEW_PHOTOS:
                currentPage = 14;
                navView.setVisibility(View.GONE);

                currentFragment = new ClubPrivatePhotoPagerFragment();
                currentFragment.setArguments(bundle);
                currentFragmentTag = "ClubPrivatePhotoPagerFragment";
                break;
            case PRIVATE_FOLDER_VIDEO:
                currentPage = 15;
                navView.setVisibility(View.GONE);

                currentFragment = new ClubPrivateAllVideosFragment();
                currentFragment.setArguments(bundle);
                currentFragmentTag = "ClubPrivateAllVideosFragment";
                break;

            case PRIVATE_FULL_VIEW_VIDEOS:
                currentPage = 16;
                navView.setVisibility(View.GONE);

                currentFragment = new ClubPrivateVideosPagerFragment();
                currentFragment.setArguments(bundle);
                currentFragmentTag = "ClubPrivateVideosPagerFragment";
                break;
            case FAVOURITE:
                navView.setVisibility(View.GONE);

                currentPage = 8;
                currentFragment = getSupportFragmentManager().findFragmentByTag("ClubFavouriteFragment");
                if (currentFragment == null) {
                    currentFragment = new ClubFavouriteFragment();
                }
                // Here a null bundle is skipped, so a reused favourites fragment keeps its earlier
                // arguments.
                if (bundle != null) {
                    currentFragment.setArguments(bundle);
                }
                currentFragmentTag = "ClubFavouriteFragment";
                break;

            case RECYCLE_BIN:
                navView.setVisibility(View.GONE);

                currentPage = 9;
                currentFragment = new ClubRecycleBinFragment();
                if (bundle != null) {
                    currentFragment.setArguments(bundle);
                }
                currentFragmentTag = "ClubRecycleBinFragment";
                break;

            case CHANGE_PASSWORD:
                navView.setVisibility(View.GONE);

                currentPage = 10;
                currentFragment = new ClubChangePasswordFragment();
                currentFragmentTag = "ClubChangePasswordFragment";
                break;

            case FORGOT_PASSWORD:
                navView.setVisibility(View.GONE);

                currentPage = 11;
                currentFragment = new ClubForgotPasswordFragment();
                currentFragmentTag = "ClubForgotPasswordFragment";
                break;

            case CHANGE_THEMES:
                currentPage = 18;
                navView.setVisibility(View.GONE);

                currentFragment = new ClubThemesFragment();
                currentFragment.setArguments(bundle);
                currentFragmentTag = "ClubThemesFragment";
                break;

            case PRIVACY_POLICY:
                currentPage = 17;
                navView.setVisibility(View.GONE);

                currentFragment = new ClubPrivacyPolicyFragment();
                currentFragment.setArguments(bundle);
                currentFragmentTag = "ClubPrivacyPolicyFragment";
                break;
            case CLOUD:
                navView.setVisibility(View.GONE);

                currentPage = 7;
                currentFragment = new ClubCloudFragment();
                currentFragmentTag = "ClubCloudFragment";
                break;

            case FILE_EXPLORE:
                navView.setVisibility(View.GONE);

                currentPage = 5;
                currentFragment = new ClubFileExploreFragment();
                currentFragment.setArguments(bundle);
                currentFragmentTag = "ClubFileExploreFragment";
                break;
            case RECENT:
                navView.setVisibility(View.GONE);

                currentPage = 19;
                currentFragment = getSupportFragmentManager().findFragmentByTag("ClubRecentFragment");
                if (currentFragment == null) {
                    currentFragment = new ClubRecentFragment();
                }
                if (bundle != null) {
                    currentFragment.setArguments(bundle);
                }
                currentFragmentTag = "ClubRecentFragment";
                break;

            case DUPLICATE:

                currentPage = 20;
                navView.setVisibility(View.GONE);

                currentFragment = new ClubDuplicateFragment();
                currentFragment.setArguments(bundle);
                currentFragmentTag = "ClubDuplicateFragment";
                break;
            // Any other position leaves the fields unchanged, and the transaction below then
            // commits whatever currentFragment already holds.
            default:
                break;
        }
        // replace removes whatever is in fragment_container and adds currentFragment under
        // currentFragmentTag, the tag that the lookups above search for. addToBackStack(null) lets
        // Back undo the swap. commit can throw, for example after state has been saved; the
        // failure is only logged, and the fields above keep their new values.
        if (currentFragment != null) {
            try {
                FragmentManager fragmentManager = getSupportFragmentManager();
                fragmentManager.beginTransaction()
                        .replace(R.id.fragment_container, currentFragment, currentFragmentTag)
                        .addToBackStack(null)
                        .commit();
            } catch (Exception e) {
                Log.e("TAG@@@", "Exception 4545454545: " + e.toString());
            }


        }

    }

    /**
     * Returns whether fingerprint hardware exists, without checking enrolment, permission or a
     * secure lock screen. It returns false when the service is null, and stores both system
     * services in the fields.
     */
    public final boolean isFingerprintAvailable() {

        fingerprintManager = (FingerprintManager) getSystemService(Context.FINGERPRINT_SERVICE);
        keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);

        if (fingerprintManager != null) {
            return fingerprintManager.isHardwareDetected();
        }
        return false;
    }

    /**
     * Returns false at the first permission not granted and logs it; an empty array yields true.
     * The parameter shadows the permissions field.
     */
    public final boolean hasPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                // Permission not granted
                Log.e("TAG@@@", "Permission not granted: " + permission);
                return false;
            }
        }
        return true;
    }

    /**
     * Starts a scan only when every guard passes: hardware present, USE_FINGERPRINT granted, a
     * secure lock screen and at least one enrolled finger. A failed guard returns silently, and
     * onFingerScan is then never handed on from here.
     */
    public final void startFingerprintAuth(ClubOnFingerScan onFingerScan) {

        fingerprintManager = (FingerprintManager) getSystemService(Context.FINGERPRINT_SERVICE);
        keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);


        if (fingerprintManager != null && fingerprintManager.isHardwareDetected()) {

            if (ContextCompat.checkSelfPermission(this, Manifest.permission.USE_FINGERPRINT) == PackageManager.PERMISSION_GRANTED) {
                //getting instance of key store
                if (keyguardManager.isKeyguardSecure()) {
                    if (!fingerprintManager.hasEnrolledFingerprints()) {
                        return;
                    }
                    try {
                        // A key is generated under keyAlias on every call, replacing any earlier
                        // key with that alias. setUserAuthenticationRequired(true) makes the key
                        // usable only after the user authenticates, which the scan supplies
                        // through the CryptoObject. Failures here are logged, and execution still
                        // continues to initCipher.
                        keyStore = KeyStore.getInstance("AndroidKeyStore");
                        KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
                        keyStore.load(null);
                        KeyGenParameterSpec keyGenParameterSpec = new KeyGenParameterSpec.Builder(keyAlias,
                                KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                                .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                                .setUserAuthenticationRequired(true)
                                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                                .build();
                        keyGenerator.init(keyGenParameterSpec);
                        keyGenerator.generateKey();
                    } catch (KeyStoreException
                             | NoSuchAlgorithmException
                             | NoSuchProviderException
                             | InvalidAlgorithmParameterException
                             | CertificateException
                             | IOException e) {
                        Log.e("TAG@@@", "KeyStoreException : " + e.toString());
                    }
                    //creating a cipher to encrypt the data by the key
                    if (initCipher()) {
                        FingerprintManager.CryptoObject cryptoObject = new FingerprintManager.CryptoObject(cipher);
                        FingerprintAuthCallback fingerprintAuthCallback = new FingerprintAuthCallback(this, onFingerScan);
                        cancellationSignal = new CancellationSignal();
                        fingerprintManager.authenticate(cryptoObject, cancellationSignal, 0, fingerprintAuthCallback, null);
                    }
                }
            }
        }
    }

    /**
     * Builds an AES/CBC/PKCS7Padding cipher and initialises it for encryption with the key stored
     * under keyAlias. It relies on keyStore having been set by startFingerprintAuth. It returns
     * false only for KeyPermanentlyInvalidatedException and throws RuntimeException for any other
     * failure.
     */
    private boolean initCipher() {
        try {
            cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
                    + KeyProperties.BLOCK_MODE_CBC + "/"
                    + KeyProperties.ENCRYPTION_PADDING_PKCS7);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            throw new RuntimeException("Failed to get Cipher", e);
        }
        try {
            keyStore.load(null);
            SecretKey key = (SecretKey) keyStore.getKey(keyAlias, null);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return true;
        } catch (KeyPermanentlyInvalidatedException e) {
            return false;
        } catch (KeyStoreException | CertificateException | UnrecoverableKeyException | IOException
                | NoSuchAlgorithmException | InvalidKeyException e) {
            throw new RuntimeException("Failed to init Cipher", e);
        }
    }

    /**
     * Hides the static permission prompt, then runs ClubHomeTask index 10 on the UI thread;
     * permissionLayout must already have been set by onCreate.
     */
    public final void hidePermissionPrompt() {
        permissionLayout.setVisibility(View.GONE);
        runOnUiThread(new ClubHomeTask(this, 10));

    }

    /**
     * Builds and shows a dialog in the custom alert style. The positive button, labelled from
     * go_to_setting, uses DeleteConfirmListener index 0, and the negative one uses
     * CancelClickListener. Each call builds a new dialog.
     */
    public final void showPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomAlertDialog);
        builder.setTitle(getResources().getString(R.string.need_permission));

        builder.setMessage(getResources().getString(R.string.this_app_need_permission_to_use));

        builder.setPositiveButton(getResources().getString(R.string.go_to_setting), new DeleteConfirmListener(this, 0));
        builder.setNegativeButton(getResources().getString(R.string.cancel), new CancelClickListener());

        builder.show();

    }

    /**
     * Lets the static resumeWithDatabase reach super.onResume(), which a static method cannot call
     * directly.
     */
    private void callSuperOnResume() {
        super.onResume();
    }


}
