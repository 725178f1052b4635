package Gallery;

import com.brilevia.gallery.activity.ClubViewAlbumActivity;

/**
 * One pinch step on the album grid: 0 (spread) shows one column fewer, 1 (pinch) one more, within
 * 1 to 8; the count is then saved and the album reloaded.
 */
public final class ZoomDelayRunnable implements Runnable {
    public final ClubViewAlbumActivity activity;
    public final int mode;

    public ZoomDelayRunnable(ClubViewAlbumActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void run() {
        if (mode == 0 && ClubViewAlbumActivity.gridSpanCount > 1) {
            ClubViewAlbumActivity.gridSpanCount--;
        } else if (mode == 1 && ClubViewAlbumActivity.gridSpanCount < 8) {
            ClubViewAlbumActivity.gridSpanCount++;
        } else {
            return;
        }
        ClubViewAlbumActivity.saveGridSpan(activity);
    }
}
