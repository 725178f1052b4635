/*
 * Runs AdvertisementDataTask on the application's job manager against a LocalApiServer started for
 * each test, then reads back what the tasks wrote to a Realm that setUp empties first. The REST
 * base URL is set before each job is queued, so the same task chain is aimed either at the REST
 * endpoints, where it stores settings, tags and promotions, or at the files endpoint, where it
 * stores nothing and stops after ClubUserInstallTrackTask. Each test hands waitFor, taken from
 * SecondHomeBinTest, a condition before it asserts.
 */
package com.brilevia.gallery.root.task;

import static com.brilevia.gallery.activity.fragment.SecondHomeBinTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.callback.JobManagerCallbackAdapter;
import com.brilevia.gallery.ClubGalleryApplication;
import com.brilevia.gallery.root.database.UsualDbConstantKt;
import com.brilevia.gallery.root.database.db_api.AppSettingKt;
import com.brilevia.gallery.root.database.schema.SchemaPromotion;
import com.brilevia.gallery.root.database.schema.SchemaPromotionTag;

import example.api.LocalApiServer;
import io.realm.Realm;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The second home's server chain, queued on the application's job manager against the local server. */
@RunWith(RobolectricTestRunner.class)
public class ServerTasksTest {
    private LocalApiServer server;
    private Realm realm;

    @Before
    public void setUp() throws Exception {
        server = LocalApiServer.start();
        realm = Realm.getDefaultInstance();
        // Clearing every table inside one transaction is what lets the second test expect
        // NO_DATA_FOUND and no tag rows, rather than rows left over from the first test.
        realm.executeTransaction(Realm::deleteAll);
    }

    @Test
    public void advertisementDataTaskReportsTheInstallThenStoresThePolicyTagsAndPromotions() throws Exception {
        UsualDbConstantKt.setRestBaseUrl(server.restUrl());
        ClubGalleryApplication.getInstance().getJobManager().addJobInBackground(new AdvertisementDataTask());

        // Only the presence of a promotion row is waited for; the later assertions read the
        // settings and tag tables at that moment.
        waitFor(() -> realm.where(SchemaPromotion.class).findFirst() != null);
        assertEquals("24", AppSettingKt.getAppSetting(realm, 7));
        assertTrue(AppSettingKt.getAppSetting(realm, 8).contains("Privacy Policy"));
        assertEquals(10, realm.where(SchemaPromotionTag.class).findAll().size());
        SchemaPromotion promotion = realm.where(SchemaPromotion.class).equalTo("promotionKey", "promotion1").findFirst();
        assertNotNull(promotion);
        assertEquals("Puzzle", promotion.getDescription());
        assertEquals("promotion.html", promotion.getLabel());
    }

    @Test
    public void aServerErrorStoresNothingAndEndsTheChain() throws Exception {
        // POST to the files path: the server answers HTTP 404, which the tasks let through.
        UsualDbConstantKt.setRestBaseUrl(server.filesUrl());
        JobManager jobManager = ClubGalleryApplication.getInstance().getJobManager();
        AtomicBoolean installTrackRan = new AtomicBoolean();
        jobManager.addCallback(new JobManagerCallbackAdapter() {
            @Override
            public void onDone(Job job) {
                // compareAndSet(false, x) only ever moves the flag from false to true: a job that
                // is not the install track task writes false over false, and once the flag is true
                // it stays true whatever finishes next.
                installTrackRan.compareAndSet(false, job instanceof ClubUserInstallTrackTask);
            }
        });
        jobManager.addJobInBackground(new AdvertisementDataTask());

        waitFor(installTrackRan::get);
        // Its answer comes back on the main looper; no further job is queued after it.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ExecutorService background = Executors.newSingleThreadExecutor();
        // count runs on a separate single-thread executor and its result comes back through the
        // Future, so the job manager is not queried from the test's own thread; zero means nothing
        // was queued after the install track task.
        assertEquals(0, (int) background.submit(jobManager::count).get());
        assertEquals("NO_DATA_FOUND", AppSettingKt.getAppSetting(realm, 7));
        assertEquals("NO_DATA_FOUND", AppSettingKt.getAppSetting(realm, 8));
        assertNull(realm.where(SchemaPromotionTag.class).findFirst());
    }

}
