/*
 * Google API client connection callbacks for ClubPreviewImages. Once connected, they start a
 * ClubFinderCreateFolder task with the activity's googleApiClient and an ActionCallback with code
 * 12; a suspended connection is ignored.
 */
package Gallery;

import android.os.Bundle;

import com.brilevia.gallery.activity.ClubPreviewImages;
import com.brilevia.gallery.utility.ClubFinderCreateFolder;
import com.google.android.gms.common.api.GoogleApiClient;

public final class PreviewConnectionCallbacks implements GoogleApiClient.ConnectionCallbacks {
    public final ClubPreviewImages activity;

    public PreviewConnectionCallbacks(ClubPreviewImages activity) {
        this.activity = activity;
    }

    @Override
    public final void onConnected(Bundle bundle) {
        // The client is read from the activity at connect time rather than stored here.
        new ClubFinderCreateFolder(this.activity.googleApiClient, new ActionCallback(this, 12)).execute(new Void[0]);
    }

    @Override
    public final void onConnectionSuspended(int cause) {
    }
}
