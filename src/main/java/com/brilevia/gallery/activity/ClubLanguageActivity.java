/*
 * Shows a language picker. Before the layout is inflated it picks a theme from stored preferences.
 * It then fills a RecyclerView through ClubLanguageAdapter with the list held by SharedPref and
 * marks the entry whose name matches the saved selection. Whether the screen was opened with the
 * isFromSplash extra decides if the back button or the native ad container is shown. The next and
 * back buttons each get a ClubLanguageClickListener, told apart only by an int code. A
 * ClubLanguageLoadTask runs once on a background thread, after the ads database reference has been
 * copied into AdsConstant.
 */
package com.brilevia.gallery.activity;

import Gallery.ClubLanguageClickListener;
import Gallery.ClubLanguageLoadTask;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brilevia.gallery.ClubGalleryApplication;
import com.brilevia.gallery.R;
import com.brilevia.gallery.SharedPref;
import com.brilevia.gallery.adapter.ClubLanguageAdapter;
import com.brilevia.gallery.ads.AdsConstant;
import com.brilevia.gallery.ads.adsModel.Ads;
import com.brilevia.gallery.model.ClubLanguage;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ClubLanguageActivity extends AppCompatActivity {
    public RecyclerView languageList;
    public ClubLanguageAdapter languageAdapter;
    public ImageView nextButton;
    public AppCompatImageView backButton;
    public FrameLayout nativeAdContainer;
    public FrameLayout adContainer;
    public FrameLayout moreFragmentContainer;
    public Ads ad;

    public static final int defaultIndex = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate and setContentView so the inflated views
        // pick up its attributes. When the darkmode preference file has no isDarkMode entry, the
        // default true selects the dark theme.
        SharedPreferences sharedpreferences = getSharedPreferences("darkmode", Context.MODE_PRIVATE);
        boolean isDarkMode = sharedpreferences.getBoolean("isDarkMode", true);
        if (isDarkMode) {
            setTheme(R.style.AppThemeDark);
        } else {
            // The mode string is read only when dark mode is off. A missing value counts as
            // light_mode, and an unknown value falls to default, so no setTheme call is made and
            // the activity keeps the theme it already has.
            String theme_mode = sharedpreferences.getString("mode", "light_mode");
            if (theme_mode != null) {
                switch (theme_mode) {
                    case "system_default_mode":
                        // Masking uiMode with UI_MODE_NIGHT_MASK leaves only the system night
                        // state. Both the night and undefined states map to the dark theme, so
                        // only an explicit day state gives the light one.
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
                    case "light_mode":
                        setTheme(R.style.AppThemeLight);
                        break;
                    case "red_dark":
                        setTheme(R.style.AppThemeDarkRed);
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
                    default:
                        break;
                }
            }
        }
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_language);
        languageList = findViewById(R.id.recyclerViewLanguageList);
        nextButton = findViewById(R.id.buttonLanguageNext);
        backButton = findViewById(R.id.ivBack);
        nativeAdContainer = findViewById(R.id.nativeAdView);
        adContainer = findViewById(R.id.adView);
        moreFragmentContainer = findViewById(R.id.fragment_container_more);

        // A missing extra reads as false, so by default the back button is visible and the ad
        // container is removed from the layout. Opening from splash gives the reverse.
        if (getIntent().getBooleanExtra("isFromSplash", false)) {
            backButton.setVisibility(View.GONE);
            nativeAdContainer.setVisibility(View.VISIBLE);
        } else {
            backButton.setVisibility(View.VISIBLE);
            nativeAdContainer.setVisibility(View.GONE);
        }
        ArrayList<ClubLanguage> languages = new ArrayList<>();
        languages = SharedPref.Companion.getInstance().getLanguageList();
        ClubLanguageAdapter adapter = new ClubLanguageAdapter();
        // A value of -1 means no row is selected until the loop below finds the saved language.
        adapter.selectedPosition = -1;
        adapter.languages = languages;
        adapter.context = this;
        languageAdapter = adapter;
        languageList.setLayoutManager(new LinearLayoutManager(this));
        RecyclerView.RecycledViewPool recyclerViewPool = new RecyclerView.RecycledViewPool();
        languageList.setRecycledViewPool(recyclerViewPool);
        // Fixed size lets the list skip re-measuring itself when the adapter changes. The item
        // view cache keeps up to 30 off-screen rows bound, so scrolling back to them does not
        // rebind.
        languageList.setHasFixedSize(true);
        languageList.setItemViewCacheSize(30);
        languageList.setDrawingCacheEnabled(true);
        languageList.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        languageList.setAdapter(languageAdapter);
        getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
        String selectedLanguage = SharedPref.Companion.getInstance().getSelectedLanguage();
        // This is a linear scan using exact, case-sensitive equals, and the first match wins. For
        // example, a saved name matching the third entry sets selectedPosition to 2 and refreshes
        // the adapter. With no match, or a null saved value, it stays -1.
        for (int i = 0; i < languageAdapter.languages.size(); i++) {
            ClubLanguage language = (ClubLanguage) languageAdapter.languages.get(i);
            if (language.name.equals(selectedLanguage)) {
                languageAdapter.selectedPosition = i;
                languageAdapter.notifyDataSetChanged();
                break;
            }
        }
        // Both buttons share one listener class. The int argument (0 for next, 1 for back) is the
        // only thing telling their handlers apart.
        nextButton.setOnClickListener(new ClubLanguageClickListener(this, 0));
        backButton.setOnClickListener(new ClubLanguageClickListener(this, 1));
        ClubGalleryApplication application = (ClubGalleryApplication) getApplication();
        AdsConstant.adsDatabase = ClubGalleryApplication.database;
        // Calling shutdown right after execute lets the one queued task run to completion but
        // refuses further work. Once that task ends, the worker thread ends too.
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        executorService.execute(new ClubLanguageLoadTask(this, 0));
        executorService.shutdown();
    }

}
