/*
 * Click listener that dismisses the AlertDialog given at construction whatever button was pressed;
 * the dialogInterface and button arguments are ignored.
 */
package Gallery;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public final class DialogDismissListener2 implements DialogInterface.OnClickListener {
    public final AlertDialog dialog;

    public DialogDismissListener2(AlertDialog alertDialog) {
        this.dialog = alertDialog;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.dialog.dismiss();
    }
}
