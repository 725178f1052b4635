/*
 * Dialog click listener that forwards each click, with the dialog and button index, to one of
 * three static handlers chosen by type, casting target to the argument type that handler takes.
 */
package Gallery;

import android.content.DialogInterface;
import android.net.Uri;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final Object target;

    public DialogClickListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Any type other than 0 or 1 falls to the default branch, where a target of another class
        // fails the cast with ClassCastException.
        switch (this.type) {
            case 0:
                com.applovin.impl.h4.f((Uri) this.target, dialogInterface, i);
                return;
            case 1:
                com.applovin.impl.jb.e((Runnable) this.target, dialogInterface, i);
                return;
            default:
                com.applovin.impl.te.a((com.applovin.impl.te) this.target, dialogInterface, i);
                return;
        }
    }
}
