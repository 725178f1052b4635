/*
 * Handles a failed Google Play services connection for a screen held as either a Fragment or an
 * Activity. Every failure is logged; with no activity (a detached fragment) nothing else happens.
 * A result with a resolution is started on that activity, and a toast with the error code appears
 * only when there is no resolution or starting it throws.
 */
package Gallery;

import android.app.Activity;
import android.content.IntentSender;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

/**
 * A failed Drive connection: where the result carries a resolution (such as signing in) it is
 * started for the screen's activity, otherwise the failure is shown.
 */
public final class DriveConnectionFailedListener implements GoogleApiClient.OnConnectionFailedListener {
    public final Object target;
    public final int kind;

    public DriveConnectionFailedListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        // The target must be a Fragment or an Activity; anything else fails this cast.
        Activity activity = target instanceof Fragment ? ((Fragment) target).getActivity() : (Activity) target;
        Log.e("TAG@@@", "Drive connection failed: " + result);
        if (activity == null) {
            return;
        }
        if (result.hasResolution()) {
            try {
                // The resolution's outcome comes back to the activity under request code 3;
                // returning here skips the toast.
                result.startResolutionForResult(activity, 3);
                return;
            } catch (IntentSender.SendIntentException e) {
                Log.e("TAG@@@", "Exception : " + e.getMessage());
            }
        }
        Toast.makeText(activity, "Google Drive: " + result.getErrorCode(), Toast.LENGTH_SHORT).show();
    }
}
