/*
 * Closes the dialog, then opens this app's details page in system Settings, where its permissions
 * can be changed. The page is chosen by a package URI built from the activity's own package name.
 * kind is not read.
 */
package Gallery;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Kind 0: the permission dialog's "go to settings" opens this app's details in Settings.
 */
public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final int kind;

    public DeleteConfirmListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
