/*
 * Click listener for an exit-app dialog. The action code fixed at construction picks a branch, and
 * both branches start by dismissing the dialog.
 */
package Gallery;

import android.view.View;

import com.ads.control.dialog.DialogExitApp1;

public final class ExitDialogClickListener
        implements android.view.View.OnClickListener {

    public final int action;
    public final DialogExitApp1 dialog;

    public ExitDialogClickListener(final DialogExitApp1 dialog, final int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.action) {
            case 0: {
                this.dialog.dismiss();
                throw null;
            }
            default: {
                // Any action other than 0 does nothing beyond closing the dialog.
                dialog.dismiss();
            }
        }
    }
}
