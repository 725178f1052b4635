/*
 * Binds the header text view of a ClubRecycleBinHeaderHolder and clears it on unbind. The view is
 * required, so a layout without txt_exprid makes construction throw.
 */
package com.brilevia.gallery.holder;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilevia.gallery.R;

public class ClubRecycleBinHeaderHolder_ViewBinding implements Unbinder {
    private ClubRecycleBinHeaderHolder target;

    @UiThread
    public ClubRecycleBinHeaderHolder_ViewBinding(ClubRecycleBinHeaderHolder target, View source) {
        this.target = target;
        target.textView = Utils.findRequiredViewAsType(source, R.id.txt_exprid, "field 'textView'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        ClubRecycleBinHeaderHolder target = this.target;
        // Unbinding twice throws, since target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textView = null;
    }
}
