/*
 * Checks the vault's locks and one full hide and unhide: first-time PIN setup with the security
 * answer, a wrong PIN refused, a reset through the answer, a password change, a drawn pattern and
 * a recognised fingerprint. freshVault runs before each test. It empties FileProvider's root
 * cache, resets the static query and tag, and makes the parent of Pictures the one external
 * storage root, so FileProvider paths and vault paths agree. openVault and settle are
 * package-visible and are also used by PrivateVaultFilesTest. draw turns dot numbers into touches
 * on the pattern view.
 */
package com.brilevia.gallery.fragment;

import androidx.core.content.FileProvider;
import java.lang.reflect.Field;
import java.util.Map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.Intent;
import android.database.Cursor;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.brilevia.gallery.DeviceKeyStore;
import com.brilevia.gallery.MediaStoreProvider;
import com.brilevia.gallery.R;
import com.brilevia.gallery.activity.ClubHomeGallery;
import com.brilevia.gallery.activity.ClubPreviewImages;
import com.brilevia.gallery.methods.ClubFragmentPosition;
import com.brilevia.gallery.model.ClubModelPassword;
import com.brilevia.gallery.utility.ClubDatabaseHelper;
import com.brilevia.gallery.utility.ClubUtil;
import com.itsxtt.patternlock.PatternLockView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadow.api.Shadow;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PrivateVaultTest {
    /**
     * The public Pictures directory. Its parent becomes the storage root, and the vault folder
     * sits inside it.
     */
    private final File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);

    @Before
    public void freshVault() throws Exception {
        // FileProvider keeps each authority's roots in a static cache; each test has new storage.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // sCache is a private static field, so it is reached by reflection and cleared through its
        // Map.
        roots.setAccessible(true);
        ((Map) roots.get(null)).clear();
        ClubUtil.currentQuery = null;
        ClubUtil.selectedTag = "";
        // One storage root, as on a device (Robolectric's differs from its public directories).
        ShadowEnvironment.setExternalStorageDirectory(pictures.getParentFile().toPath());
    }

    @Test
    public void pinSetHideFindsPhotoOnlyInVaultAndUnhideRestoresIt() throws Exception {
        // MediaStoreProvider is installed before addImage puts the photo on the device.
        MediaStoreProvider.install();
        File photo = MediaStoreProvider.addImage("Trip", "a.jpg", "jpeg");
        ClubHomeGallery home = openVault();
        ClubPrivateFragment vault = (ClubPrivateFragment) home.currentFragment;
        // No password is stored yet, so the vault opens on setup. The security answer is given
        // first, then the PIN.
        vault.setSecurity.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        vault.edtSecurityAnswer.setText("Rex");
        vault.btnSubmitAns.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Eight taps on the one key type 1111 and then type it again to confirm.
        for (int i = 0; i < 8; i++) {
            dialog.findViewById(R.id.txt_one).performClick();
        }
        assertTrue(home.currentFragment instanceof ClubPrivatePhotoFragment);
        Cursor row = new ClubDatabaseHelper(home).getReadableDatabase().rawQuery("SELECT pwd, squestion, sanswer FROM tblpassword", null);
        assertTrue(row.moveToFirst());
        // No question is chosen in the test, so the row holds the question the setup shows first.
        assertEquals("1111 What's your father's name? Rex", row.getString(0) + " " + row.getString(1) + " " + row.getString(2));

        // The viewer's private button, on the photo opened from favourites.
        new ClubDatabaseHelper(home).insertFavorite(photo.getPath(), "2026-01-01", "false", "0");
        ClubPreviewImages viewer = Robolectric.buildActivity(ClubPreviewImages.class,
                new Intent().putExtra("isFrom", "Favourite").putExtra("pos", 0)).setup().get();
        viewer.action_private.performClick();
        File hidden = new File(pictures, "com.brilevia.gallery/.PrivateImages/a.jpg");
        settle(() -> hidden.exists() && !photo.exists());
        assertFalse(photo.exists());
        // Hiding also removes the photo's MediaStore row, so the image query is empty.
        assertEquals(0, home.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null).getCount());

        // Opening the vault again asks for the PIN, then lists the photo's folder.
        home = openVault();
        for (int i = 0; i < 4; i++) {
            home.findViewById(R.id.txt_one).performClick();
        }
        // A condition that is always true skips the polling, so this only runs the main looper 3 s
        // further.
        settle(() -> true);
        RecyclerView folders = home.findViewById(R.id.rv_photos);
        // The vault lists one folder, the album the hidden photo came from.
        assertEquals(1, folders.getAdapter().getItemCount());
        folders.measure(480, 800);
        folders.layout(0, 0, 480, 800);
        folders.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.lout_all_folder_photos).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ClubPrivateAllPhotosFragment album = (ClubPrivateAllPhotosFragment) home.currentFragment;
        // The check icon selects the photo, and the copy icon unhides it back to Trip.
        album.checkIcon.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        album.copyIcon.performClick();
        settle(() -> photo.exists());
        assertTrue(photo.exists());
        assertFalse(hidden.exists());
    }

    @Test
    public void wrongPinIsRefusedAndTheSecurityAnswerSetsANewOne() {
        new ClubDatabaseHelper(RuntimeEnvironment.getApplication()).insertPassword(new ClubModelPassword("1111", "Pet?", "Rex", ""));
        ClubHomeGallery home = openVault();
        // 2222 does not match the stored 1111, so the lock screen stays.
        for (int i = 0; i < 4; i++) {
            home.findViewById(R.id.txt_two).performClick();
        }
        assertTrue(home.currentFragment instanceof ClubPrivateFragment);

        ((ClubPrivateFragment) home.currentFragment).forgotPwd.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) home.findViewById(R.id.edt_answer)).setText("rex");
        home.findViewById(R.id.btn_done).performClick();
        // Eight taps on the three key set the new PIN 3333 and confirm it, after which the home
        // shows ClubMoreFragment.
        for (int i = 0; i < 8; i++) {
            home.findViewById(R.id.txt_three).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.currentFragment instanceof ClubMoreFragment);
        home = openVault();
        // The vault now opens with the new PIN 3333.
        for (int i = 0; i < 4; i++) {
            home.findViewById(R.id.txt_three).performClick();
        }
        assertTrue(home.currentFragment instanceof ClubPrivatePhotoFragment);
    }

    @Test
    public void changePasswordTakesTheOldPinAfterAWrongTryThenTheNewOneTwice() {
        new ClubDatabaseHelper(RuntimeEnvironment.getApplication()).insertPassword(new ClubModelPassword("1111", "Pet?", "Rex", ""));
        ClubHomeGallery home = openVault();
        home.showFragment(ClubFragmentPosition.CHANGE_PASSWORD, null);
        shadowOf(Looper.getMainLooper()).idle();
        // The first four taps type 9999, which is wrong. The next four type the old PIN 1111,
        // which opens the dialog for the new PIN.
        for (int i = 0; i < 8; i++) {
            home.findViewById(i < 4 ? R.id.txt_nine : R.id.txt_one).performClick();
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        // 2222 is typed twice, as the new PIN and its confirmation.
        for (int i = 0; i < 8; i++) {
            dialog.findViewById(R.id.txt_two).performClick();
        }
        Cursor row = new ClubDatabaseHelper(home).getReadableDatabase().rawQuery("SELECT pwd FROM tblpassword", null);
        assertTrue(row.moveToFirst());
        assertEquals("2222", row.getString(0));
    }

    @Test
    public void storedPatternOpensTheVaultOnlyWhenDrawnAgain() {
        // For a pattern lock, the stored code is the string of dot numbers, here dots 0, 1, 2 and
        // 4.
        new ClubDatabaseHelper(RuntimeEnvironment.getApplication()).insertPassword(new ClubModelPassword("0124", "Pet?", "Rex", ClubUtil.lockTypePattern));
        ClubHomeGallery home = openVault();
        PatternLockView lock = ((ClubPrivateFragment) home.currentFragment).patternLockView;
        // This pattern differs from the stored one only in its last dot, 5 instead of 4.
        draw(lock, 0, 1, 2, 5);
        assertTrue(home.currentFragment instanceof ClubPrivateFragment);
        draw(lock, 0, 1, 2, 4);
        assertTrue(home.currentFragment instanceof ClubPrivatePhotoFragment);
    }

    @Test
    public void recognisedFingerprintOpensTheVault() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // A fingerprint lock is stored with an empty PIN.
        new ClubDatabaseHelper(app).insertPassword(new ClubModelPassword("", "Pet?", "Rex", ClubUtil.lockTypeFinger));
        DeviceKeyStore.install();
        // The fingerprint prompt needs the permission, a secure keyguard, detected hardware and at
        // least one enrolled fingerprint. All four are set before the vault opens.
        shadowOf(app).grantPermissions(android.Manifest.permission.USE_FINGERPRINT);
        shadowOf(app.getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);
        ShadowFingerprintManager fingerprints = Shadow.extract(app.getSystemService(FingerprintManager.class));
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setDefaultFingerprints(1);
        ClubHomeGallery home = openVault();
        // Until a fingerprint is read, the lock screen stays.
        assertTrue(home.currentFragment instanceof ClubPrivateFragment);
        fingerprints.authenticationSucceeds();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.currentFragment instanceof ClubPrivatePhotoFragment);
    }

    private static void draw(PatternLockView lock, int... dots) {
        // The view is split into a 3 by 3 grid, one cell per dot.
        float w = lock.getWidth() / 3f, h = lock.getHeight() / 3f;
        for (int i = 0; i < dots.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            // Dot n is touched at the centre of column n%3 and row n/3. For example, dot 5 gives
            // column 2, row 1, so the point is at 2.5 w by 1.5 h.
            lock.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, w * (dots[i] % 3 + 0.5f), h * (dots[i] / 3 + 0.5f), 0));
        }
        // The up event ends the gesture so that the view checks the pattern.
        lock.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static ClubHomeGallery openVault() {
        ClubHomeGallery home = Robolectric.buildActivity(ClubHomeGallery.class,
                new Intent().putExtra("gotofragment", "private")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    static void settle(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Polls the condition up to 50 times, 100 ms apart, idling the main looper each time. It
        // returns without failing if the condition never holds.
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The final 3 s of looper time lets delayed posts run even when the condition already
        // held.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }
}
