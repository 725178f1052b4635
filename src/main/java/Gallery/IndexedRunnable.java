package Gallery;

import com.brilevia.gallery.utility.ClubUtil;

/**
 * Index 2 (a second after the home starts) and index 3 (after a media scan) load the device's
 * folders again.
 */
public final class IndexedRunnable implements Runnable {
    public final int index;

    public IndexedRunnable(int index) {
        this.index = index;
    }

    @Override
    public void run() {
        ClubUtil.startLoading();
    }
}
