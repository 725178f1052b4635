/*
 * Plays a video handed over by another app through an ACTION_VIEW intent, using a fullscreen
 * ExoPlayer. onCreate applies the saved language and theme before super.onCreate, then binds the
 * PlayerView with ButterKnife. It resolves the intent URI to a file path through its MediaStore
 * data column when it can, and starts playback. The player exists only when a URI was available,
 * so onPause, onResume and onDestroy each check it for null before toggling or releasing it.
 */
package com.brilevia.gallery.activity;

import Gallery.TextHelper;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilevia.gallery.R;
import com.brilevia.gallery.SharedPref;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;

import java.io.File;
import java.util.Collections;
import java.util.Locale;

public class ClubVideoDefaultViewerActivity extends AppCompatActivity {


    /**
     * Stays null unless an ACTION_VIEW intent supplied a URI.
     */
    public SimpleExoPlayer player;
    public File videoFile;
    /**
     * Assigned by ButterKnife.bind through ClubVideoDefaultViewerActivity_ViewBinding, so it is
     * valid only after that call.
     */
    @BindView(R.id.player)
    PlayerView playerView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The locale is changed before setContentView, so strings in the inflated layout resolve
        // in the selected language.
        String language = SharedPref.Companion.getInstance().getSelectedLanguage();

        Locale locale = new Locale(language);
        Locale.setDefault(locale);

        Resources resources = getResources();
        Configuration config = resources.getConfiguration();
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());


        SharedPreferences darkmode = getSharedPreferences("darkmode", MODE_PRIVATE);
        // isDarkMode defaults to true, so with nothing stored the dark theme is used and the
        // "mode" value is never read.
        boolean isDarkModeChecked = darkmode.getBoolean("isDarkMode", true);

        if (isDarkModeChecked) {
            setTheme(R.style.AppThemeDark);
        } else {
            // Missing mode reads as light_mode; a mode that matches no case sets no theme, leaving
            // the one declared for the activity.
            String themeMode = darkmode.getString("mode", "light_mode");
            if (themeMode != null) {
                switch (themeMode) {
                    case "red_dark":
                        setTheme(R.style.AppThemeDarkRed);
                        break;

                    case "light_mode":
                        setTheme(R.style.AppThemeLight);
                        break;

                    case "system_default_mode":
                        // Keeps only the night bits of uiMode; an undefined night mode is treated
                        // like night and gets the dark theme.
                        int currentNightMode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
                        switch (currentNightMode) {
                            case Configuration.UI_MODE_NIGHT_NO:
                                setTheme(R.style.AppThemeLight);
                                break;
                            case Configuration.UI_MODE_NIGHT_YES:
                                setTheme(R.style.AppThemeDark);
                                break;
                            case Configuration.UI_MODE_NIGHT_UNDEFINED:
                                setTheme(R.style.AppThemeDark);
                                break;
                        }
                        break;

                    case "AppTheme4":
                        setTheme(R.style.AppTheme4);
                        break;

                    case "AppTheme5":
                        setTheme(R.style.AppTheme5);
                        break;
                    case "AppTheme6":
                        setTheme(R.style.AppTheme6);
                        break;
                    case "AppTheme7":
                        setTheme(R.style.AppTheme7);
                        break;
                    case "AppTheme8":
                        setTheme(R.style.AppTheme8);
                        break;
                    case "AppTheme9":
                        setTheme(R.style.AppTheme9);
                        break;
                    case "AppTheme10":
                        setTheme(R.style.AppTheme10);
                        break;
                    case "AppTheme11":
                        setTheme(R.style.AppTheme11);
                        break;
                    case "AppTheme12":
                        setTheme(R.style.AppTheme12);
                        break;
                    case "AppTheme13":
                        setTheme(R.style.AppTheme13);
                        break;
                    case "AppTheme14":
                        setTheme(R.style.AppTheme14);
                        break;
                    case "AppTheme15":
                        setTheme(R.style.AppTheme15);
                        break;
                    case "AppTheme16":
                        setTheme(R.style.AppTheme16);
                        break;
                }
            }
        }

        // setTheme must come before super.onCreate for the theme to apply to this activity's
        // window and views.
        super.onCreate(savedInstanceState);

        try {
            setContentView(R.layout.activity_club_video_play);
            ButterKnife.bind(this);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);


            Intent intent = getIntent();
            String action = intent.getAction();

            // Only ACTION_VIEW intents start playback. If the intent carries no data, player stays
            // null, which the lifecycle methods check for.
            if (Intent.ACTION_VIEW.equals(action)) {
                try {
                    // getFilePathFromUri returns null rather than throwing, including for a null
                    // URI. If the path points to a readable file, a file URI replaces the
                    // original; otherwise the intent's URI is played as given.
                    String path = getFilePathFromUri(intent.getData());
                    Uri mp3Uri = intent.getData();
                    if (path != null) {
                        videoFile = new File(path);
                        if (videoFile.canRead()) {
                            mp3Uri = Uri.fromFile(videoFile);
                        }
                    }
                    if (mp3Uri != null) {
                        SimpleExoPlayer.Builder builder = new SimpleExoPlayer.Builder(this);

                        player = builder.build();

                        playerView.setPlayer(player);

                        MediaItem mediaItem = new MediaItem.Builder().setUri(mp3Uri).build();

                        // The single-item playlist is prepared, and setPlayWhenReady(true) starts
                        // playback as soon as enough is buffered.
                        player.setMediaItems(Collections.singletonList(mediaItem));

                        player.prepare();

                        player.setPlayWhenReady(true);
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            } else {
                Log.e("default video viewer", "intent was something else: " + action);
            }
        } catch (Resources.NotFoundException exception) {
            Log.e("TAG@@@", "NullPointerException : " + exception.getMessage());
        }

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (player != null) {
            // stop comes before release; release frees the player's resources, so the instance
            // cannot be used afterwards.
            player.stop();
            player.release();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (player != null) {
            // Pausing and resuming only flip playWhenReady, so the current position and the loaded
            // media are kept.
            player.setPlayWhenReady(false);
            player.getPlaybackState();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (player != null) {
            player.setPlayWhenReady(true);
            player.getPlaybackState();
        }
    }

    /**
     * Reads the MediaStore data column for any content URI that exposes it. A null cursor, an
     * empty result (getString then fails on the unmoved cursor) or any other exception returns
     * null. The finally block closes the cursor both when a path is returned and when an error
     * occurs.
     */
    public final String getFilePathFromUri(Uri contentUri) {
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            Cursor cursor = getContentResolver().query(contentUri, proj, null, null, null);
            if (cursor == null) return null;
            try {
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                cursor.moveToFirst();
                String filePath = cursor.getString(column_index);
                return filePath;
            } finally {
                cursor.close();
            }
        } catch (Exception exception) {
            TextHelper.logError(exception, new StringBuilder("Exception : "), "TAG@@@");
            return null;
        }
    }
}
