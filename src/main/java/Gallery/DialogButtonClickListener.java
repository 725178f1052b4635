package Gallery;

import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.brilevia.gallery.fragment.ClubChangePasswordFragment;

/**
 * The buttons of the change-password security dialog. Both close it and go back to More; kind 0
 * (add a fingerprint) also opens the system security settings.
 */
public final class DialogButtonClickListener implements View.OnClickListener {
    public final ClubChangePasswordFragment fragment;
    public final Dialog dialog;
    public final int kind;

    public DialogButtonClickListener(ClubChangePasswordFragment fragment, Dialog dialog, int kind) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        fragment.showMoreTab();
        if (kind == 0) {
            fragment.startActivity(new Intent(Settings.ACTION_SECURITY_SETTINGS));
        }
    }
}
