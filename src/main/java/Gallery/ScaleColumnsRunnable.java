package Gallery;

import com.brilevia.gallery.fragment.ClubViewAllPhotosFragment;

/**
 * After a pinch: mode 0 (fingers spread) shows one column fewer, mode 1 (pinched) one more,
 * between 1 and 8; the count is saved and the grid rebuilt.
 */
public final class ScaleColumnsRunnable implements Runnable {
    public final ClubViewAllPhotosFragment fragment;
    public final int mode;

    public ScaleColumnsRunnable(ClubViewAllPhotosFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void run() {
        if (mode == 0 && ClubViewAllPhotosFragment.sColumnCount > 1) {
            ClubViewAllPhotosFragment.sColumnCount--;
        } else if (mode == 1 && ClubViewAllPhotosFragment.sColumnCount < 8) {
            ClubViewAllPhotosFragment.sColumnCount++;
        } else {
            return;
        }
        ClubViewAllPhotosFragment.saveColumnCountAndReload(fragment);
    }
}
