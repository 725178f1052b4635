package Gallery;

import android.app.Activity;

import com.brilevia.gallery.callback.ClubOnUpdateImages;
import com.brilevia.gallery.activity.ClubPreviewImages;

/**
 * Once the deleted items are in the recycle bin, the viewer drops them as after a confirmed delete
 * request (request 103).
 */
public final class PreviewDeleteCallback implements ClubOnUpdateImages {
    public final ClubPreviewImages activity;

    public PreviewDeleteCallback(ClubPreviewImages activity) {
        this.activity = activity;
    }

    @Override
    public final void onImagesUpdated() {
        activity.onActivityResult(103, Activity.RESULT_OK, null);
    }
}
