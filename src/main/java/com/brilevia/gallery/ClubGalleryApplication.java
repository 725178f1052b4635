package com.brilevia.gallery;

import android.app.Application;
import android.content.Context;

import com.ads.control.ads.ElrinoAd;
import com.ads.control.config.ElrinoAdConfig;
import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.config.Configuration;
import com.birbit.android.jobqueue.scheduling.FrameworkJobSchedulerService;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.room.Room;

import com.brilevia.gallery.ads.AdsConstant;
import com.brilevia.gallery.ads.AppOpenManager;
import com.brilevia.gallery.ads.adsDao.RoomDatabaseDemo;
import com.brilevia.gallery.jobs.ClubMyJobServices;
import com.elrino.firstopen.utils.FirebaseAnalyticsUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.elrino.firstopen.vsltemplate4.data.prefs.VslTemplate4PrefsManager;
import com.elrino.firstopen.vsltemplate4.data.remoteconfig.VslTemplate4RemoteFirstOpenConfiguration;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The Application named in the manifest. Its statics carry the app context, the ads database and
 * the lists that screens hand to each other (folders, albums, and the copy/move selection as JSON).
 */
public class ClubGalleryApplication extends Application {
    public static ClubGalleryApplication instance;
    public static Context context;
    public static Context appContext;
    public static RoomDatabaseDemo database;
    // Folder list of the screen that opened an album; indexed by the "album" extra.
    public static ArrayList items = new ArrayList();
    public static ArrayList albumList = new ArrayList();
    // Copy/move hand-over: apiKeyPrefix holds the selected paths, apiKeySuffix the folders (JSON).
    public static String apiKeyPrefix;
    public static String apiKeySuffix;

    private JobManager jobManager;
    // What the second home's remote config fetch (ClubConfigTask) last found, and when.
    public String remoteConfig_time;
    public String remoteConfig_status;
    private String version_number;
    private boolean version_status;

    public static ClubGalleryApplication getInstance() {
        return instance;
    }

    /** The stored language code ("fr", "pt-BR"); an empty or null code gives the device locale. */
    public static Locale localeFromLanguage(String language) {
        if (language == null || language.isEmpty()) {
            return Locale.getDefault();
        }
        return Locale.forLanguageTag(language);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = this;
        appContext = getApplicationContext();
        // The ads database (server ad config) that each screen hands to AdsConstant.
        database = Room.databaseBuilder(this, RoomDatabaseDemo.class, "ads_database.db")
                .fallbackToDestructiveMigration().allowMainThreadQueries().build();
        AdsConstant.adsDatabase = database;
        // The app-open ad: it tracks the activity shown and loads or shows when the app comes to the front.
        AppOpenManager appOpenManager = new AppOpenManager();
        registerActivityLifecycleCallbacks(appOpenManager);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(appOpenManager);
        // The second home's (App_Open of its Realm ad config); it registers itself.
        new com.brilevia.gallery.root.commercial.AppOpenManager(this);
        // The media grids draw their thumbnails with Fresco's SimpleDraweeView.
        Fresco.initialize(this);
        // The ads library on AdMob; the network starts once consent is known.
        ElrinoAd.getInstance().init(this, new ElrinoAdConfig(0));
        // The first-open library's stores, which it leaves to the app to set up.
        VslTemplate4RemoteFirstOpenConfiguration.INSTANCE.application = this;
        VslTemplate4PrefsManager firstOpenPrefs = VslTemplate4PrefsManager.Companion.getInstance();
        firstOpenPrefs.prefs = getSharedPreferences("vsl_template4_prefs", MODE_PRIVATE);
        firstOpenPrefs.gson = new Gson();
        FirebaseAnalyticsUtils.INSTANCE.setAnalytics(FirebaseAnalytics.getInstance(this));
        // The second home keeps its settings, pins, favourites and bin in Realm.
        Realm.init(this);
        // The thumbnails' SimpleDraweeViews need Fresco set up before they inflate.
        com.facebook.drawee.backends.pipeline.Fresco.initialize(this);
    }

    public void setVersion_number(String version_number) {
        this.version_number = version_number;
    }

    public void setVersion_status(boolean version_status) {
        this.version_status = version_status;
    }

    public synchronized JobManager getJobManager() {
        if (jobManager == null) {
            Configuration.Builder builder = new Configuration.Builder(this)
                    .scheduler(FrameworkJobSchedulerService.createSchedulerFor(this, ClubMyJobServices.class));
            jobManager = new JobManager(builder.build());
        }
        return jobManager;
    }
}
