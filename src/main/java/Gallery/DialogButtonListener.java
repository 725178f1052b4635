package Gallery;

import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.brilevia.gallery.fragment.ClubForgotPasswordFragment;

/**
 * The buttons of the forgot-password security dialog. Both close it and go back to More; kind 0
 * (add a fingerprint) also opens the system security settings.
 */
public final class DialogButtonListener implements View.OnClickListener {
    public final ClubForgotPasswordFragment fragment;
    public final Dialog dialog;
    public final int kind;

    public DialogButtonListener(ClubForgotPasswordFragment fragment, Dialog dialog, int kind) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        fragment.openMoreTab();
        if (kind == 0) {
            fragment.startActivity(new Intent(Settings.ACTION_SECURITY_SETTINGS));
        }
    }
}
