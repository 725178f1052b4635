/*
 * Handles fingerprint authentication results for a ClubHomeGallery screen: an error or a rejected
 * finger shows the same short verification_fail toast, help messages go only to the superclass,
 * and a match is forwarded to the ClubOnFingerScan callback.
 */
package Gallery;

import android.hardware.fingerprint.FingerprintManager;
import android.widget.Toast;

import com.brilevia.gallery.R;
import com.brilevia.gallery.activity.ClubHomeGallery;
import com.brilevia.gallery.utility.ClubOnFingerScan;

/**
 * Invoked on authentication attempts.
 */
public final class FingerprintAuthCallback extends FingerprintManager.AuthenticationCallback {

    public final ClubHomeGallery activity;

    public final ClubOnFingerScan fingerScan;

    public FingerprintAuthCallback(ClubHomeGallery activity, ClubOnFingerScan scan) {
        this.activity = activity;
        this.fingerScan = scan;
    }

    /**
     * errMsgId and errString are not shown; the user sees the same text as for a rejected finger.
     */
    @Override public final void onAuthenticationError(int errMsgId, CharSequence errString) {
        super.onAuthenticationError(errMsgId, errString);
        Toast.makeText(activity, R.string.verification_fail, Toast.LENGTH_SHORT).show();
    }

    @Override public final void onAuthenticationFailed() {
        super.onAuthenticationFailed();
        Toast.makeText(activity, R.string.verification_fail, Toast.LENGTH_SHORT).show();
    }

    @Override public final void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
        super.onAuthenticationHelp(helpMsgId, helpString);
    }

    @Override public final void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        super.onAuthenticationSucceeded(result);
        // This is the only way out of this callback to the rest of the app, and no result data is
        // passed on.
        fingerScan.onFingerScanned();
    }
}
