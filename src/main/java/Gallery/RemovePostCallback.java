package Gallery;

import com.brilevia.gallery.activity.ClubPreviewImages;

/**
 * Runs on the UI thread once a deleted favourite is dropped from the table: the pager is rebuilt,
 * at the first page when the deleted page was the last one, else at the same index (which now
 * shows the next item).
 */
public final class RemovePostCallback implements Runnable {
    public final ClubPreviewImages activity;
    public final boolean isLastItem;
    public final int index;

    public RemovePostCallback(ClubPreviewImages activity, boolean isLastItem, int index) {
        this.activity = activity;
        this.isLastItem = isLastItem;
        this.index = index;
    }

    @Override
    public final void run() {
        activity.setupPager(isLastItem ? ClubPreviewImages.defaultIndex : index, true);
    }
}
