package com.brilevia.gallery;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.brilevia.gallery.root.database.UsualDbConstantKt;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import example.api.LocalApiServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

/**
 * The start command (not a test of the suite): starts the launcher activity of the manifest, or the
 * intent given in -Dstart.intent (an intent URI), inside the Application class, as Android would.
 * Each activity shown is printed and drawn to target/screens/; activities it starts are followed.
 * The editor is instrumented, so that its System.loadLibrary of the photo filters' native library
 * (which the stand-in does not need) is one that Robolectric skips.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.brilevia.gallery.activity.ClubImageEditActivity")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private static final int MAX_SCREENS = 8;

    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        if (args.length > 0) {
            System.setProperty("start.intent", args[0]);
        }
        Result result = JUnitCore.runClasses(StartApp.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        // The local replacement of the app's servers (README, "Local server"): api.example through
        // this JVM's HTTPS proxy setting, the second home's REST API and files through its base URLs,
        // Remote Config through the setting its stand-in reads.
        LocalApiServer server = LocalApiServer.start();
        System.setProperty(FirebaseRemoteConfig.SERVER_URL, server.remoteConfigUrl());
        UsualDbConstantKt.setGameImageBaseUrl(server.filesUrl());
        UsualDbConstantKt.setRestBaseUrl(server.restUrl());
        UsualDbConstantKt.setPromotionFilesBaseUrl(server.filesUrl());
        putMedia(System.getProperty("start.media", ""));
        Intent intent = startIntent();
        File dir = new File("target/screens");
        dir.mkdirs();
        for (int n = 1; intent != null && n <= MAX_SCREENS; n++) {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            System.out.println("shown: " + cls.getName());
            save(activity, new File(dir, String.format("%02d-%s.png", n, cls.getSimpleName())));
            intent = shadowOf(activity).getNextStartedActivity();
            ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
            if (asked != null && intent != null && intent.getComponent() == null) {
                // The system's permission screen: answered as a user who allows all.
                shadowOf(activity.getApplication()).grantPermissions(asked.requestedPermissions);
                activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
                intent = shadowOf(activity).getNextStartedActivity();
            }
            if (intent != null && intent.getComponent() == null) {
                // A system screen (e.g. the permission request) has no activity here: the run ends.
                ComponentName next = intent.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager());
                intent = next == null ? null : intent.setComponent(next);
            }
        }
    }

    /**
     * -Dstart.media=Holiday,Pets: the device's media store holds two pictures in each named folder,
     * and the app may read them (as the splash's permission request leaves it).
     */
    private static void putMedia(String folders) throws Exception {
        if (folders.isEmpty()) {
            return;
        }
        MediaStoreProvider.install();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_VIDEO);
        int colour = 0;
        for (String folder : folders.split(",")) {
            for (int i = 1; i <= 2; i++) {
                Bitmap picture = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
                picture.eraseColor(android.graphics.Color.HSVToColor(new float[]{colour++ * 67 % 360, 0.6f, 0.9f}));
                File file = MediaStoreProvider.addImage(folder, folder.toLowerCase() + i + ".png", "");
                try (FileOutputStream os = new FileOutputStream(file)) {
                    picture.compress(Bitmap.CompressFormat.PNG, 100, os);
                }
            }
        }
    }

    private static Intent startIntent() throws Exception {
        String uri = System.getProperty("start.intent");
        if (uri != null && !uri.isEmpty()) {
            Intent intent = Intent.parseUri(uri, Intent.URI_INTENT_SCHEME);
            if (intent.getComponent() == null) {
                intent.setComponent(intent.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager()));
            }
            return intent;
        }
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0);
        if (found.isEmpty()) {
            throw new IllegalStateException("the manifest declares no launcher activity");
        }
        return launcher.setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name);
    }

    private static void save(Activity activity, File out) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("  picture: " + out.getPath());
    }
}
