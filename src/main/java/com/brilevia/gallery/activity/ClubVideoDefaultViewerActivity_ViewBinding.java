/*
 * Assigns the PlayerView into ClubVideoDefaultViewerActivity.playerView and clears it again on
 * unbind.
 */
package com.brilevia.gallery.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilevia.gallery.R;
import com.google.android.exoplayer2.ui.PlayerView;

public class ClubVideoDefaultViewerActivity_ViewBinding implements Unbinder {

    /**
     * Set by the constructor and nulled in unbind, which marks the binding as released.
     */
    private ClubVideoDefaultViewerActivity target;

    @UiThread
    public ClubVideoDefaultViewerActivity_ViewBinding(ClubVideoDefaultViewerActivity viewerActivity, View view) {
        this.target = viewerActivity;
        viewerActivity.playerView = Utils.findRequiredViewAsType(view, R.id.player, "field 'playerView'", PlayerView.class);
    }

    @Override
    public void unbind() {
        ClubVideoDefaultViewerActivity target = this.target;
        // A second unbind finds target null and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.playerView = null;
    }
}
