package Gallery;

import android.app.Activity;

import com.brilevia.gallery.callback.ClubOnUpdateImages;
import com.brilevia.gallery.fragment.ClubRecentFragment;

/**
 * Once the deleted items are in the recycle bin, the recent screen drops them as after a confirmed delete
 * request (request 103).
 */
public final class RecentDeleteCallback implements ClubOnUpdateImages {
    public final ClubRecentFragment fragment;

    public RecentDeleteCallback(ClubRecentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onImagesUpdated() {
        fragment.onActivityResult(103, Activity.RESULT_OK, null);
    }
}
