/*
 * Dismisses the dialog the listener was built with rather than the DialogInterface passed in. The
 * button index and kind are ignored.
 */
package Gallery;

import android.app.Dialog;
import android.content.DialogInterface;

/**
 * The cancel button of an alert: closes the dialog.
 */
public final class DialogCancelListener implements DialogInterface.OnClickListener {
    public final Dialog dialog;
    public final int kind;

    public DialogCancelListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialog.dismiss();
    }
}
