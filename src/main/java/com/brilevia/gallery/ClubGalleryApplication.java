package com.brilevia.gallery;

import android.app.Application;
import android.content.Context;

import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.config.Configuration;
import com.birbit.android.jobqueue.scheduling.FrameworkJobSchedulerService;
import com.brilevia.gallery.ads.adsDao.RoomDatabaseDemo;
import com.brilevia.gallery.jobs.ClubMyJobServices;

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
