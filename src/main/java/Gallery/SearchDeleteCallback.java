package Gallery;

import android.app.Activity;

import com.brilevia.gallery.callback.ClubOnUpdateImages;
import com.brilevia.gallery.activity.SearchDataActivity;

/**
 * Once the deleted items are in the recycle bin, the search results drops them as after a confirmed delete
 * request (request 103).
 */
public final class SearchDeleteCallback implements ClubOnUpdateImages {
    public final SearchDataActivity activity;

    public SearchDeleteCallback(SearchDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onImagesUpdated() {
        activity.onActivityResult(103, Activity.RESULT_OK, null);
    }
}
