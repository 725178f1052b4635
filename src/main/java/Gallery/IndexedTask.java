package Gallery;

import com.brilevia.gallery.activity.SearchDataActivity;
import com.brilevia.gallery.utility.ClubUtil;

/**
 * Scrolls the search results to the item the viewer was last on, and clears that pending path.
 */
public final class IndexedTask implements Runnable {
    public final int index;
    public final int kind;
    public final SearchDataActivity activity;

    public IndexedTask(int index, int kind, SearchDataActivity activity) {
        this.index = index;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        ClubUtil.pendingPath = "";
        activity.rvSearchedData.smoothScrollToPosition(index);
    }
}
