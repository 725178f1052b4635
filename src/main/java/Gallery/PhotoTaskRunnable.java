/*
 * Runs one of two deferred jobs, chosen by the constructor used. The first constructor sets mode 0
 * and starts a ViewAllPhotosTask for a photo position in ClubViewAllPhotosFragment. The second
 * sets mode 1 and performs a refresh step on a Guava cache segment. The Object fields change
 * meaning with the mode, so run casts them back to the types that constructor stored.
 */
package Gallery;

import com.brilevia.gallery.ads.adsModel.Ads;
import com.brilevia.gallery.fragment.ClubViewAllPhotosFragment;
import com.brilevia.gallery.utility.ClubUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Level;

public final class PhotoTaskRunnable implements Runnable {
    public final int mode;
    public final Object owner;
    /**
     * Ads in mode 0, and the cache key in mode 1.
     */
    public final Object mFuture;
    /**
     * SimpleDraweeView in mode 0, and RefreshReference in mode 1.
     */
    public final Object target;
    /**
     * The String in mode 0, and the ListenableFuture in mode 1.
     */
    public final Object extra;
    public final int position;

    public PhotoTaskRunnable(ClubViewAllPhotosFragment clubViewAllPhotosFragment, Ads ads, SimpleDraweeView simpleDraweeView, String str, int i) {
        this.mode = 0;
        this.owner = clubViewAllPhotosFragment;
        this.mFuture = ads;
        this.target = simpleDraweeView;
        this.extra = str;
        this.position = i;
    }

    @Override
    public final void run() {
        int i = this.mode;
        Object extra = this.extra;
        Object mFuture = this.mFuture;
        Object owner = this.owner;
        switch (i) {
            case 0:
                {
                    ClubViewAllPhotosFragment fragment = (ClubViewAllPhotosFragment) owner;
                    Ads ads = (Ads) mFuture;
                    String str = (String) extra;
                    int i2 = ClubViewAllPhotosFragment.sColumnCount;
                    fragment.getClass();
                    int position = this.position;
                    // Bounds check against ClubUtil.syncedMediaList: with 5 items, positions 0 to
                    // 4 start the task, while 5 or -1 only log.
                    if (position >= 0 && position < ClubUtil.syncedMediaList.size()) {
                        // Each call creates a fresh single-thread executor; calling shutdown right
                        // after execute still lets the queued task finish, and then the thread
                        // ends.
                        ExecutorService executor = Executors.newSingleThreadExecutor();
                        executor.execute(new ViewAllPhotosTask(fragment, ads, str, position, 1));
                        executor.shutdown();
                    } else {
                        LogFormat.logValue("Invalid currentPos: ", position, "handleItemClick");
                    }
                    return;
                }
            default:
                {
                    com.google.common.cache.c segment = (com.google.common.cache.c) owner;
                    int position = this.position;
                    RefreshReference reference = (RefreshReference) this.target;
                    ListenableFuture future = (ListenableFuture) extra;
                    int i3 = com.google.common.cache.c.q;
                    segment.getClass();
                    try {
                        segment.h(mFuture, position, reference, future);
                    } catch (Throwable th) {
                        com.google.common.cache.d.y.log(Level.WARNING, "Exception thrown during refresh", th);
                        reference.future.setException(th);
                    }
                    return;
                }
        }
    }

    public PhotoTaskRunnable(com.google.common.cache.c segment, Object key, int i, RefreshReference reference, ListenableFuture future) {
        this.mode = 1;
        this.owner = segment;
        this.mFuture = key;
        this.position = i;
        this.target = reference;
        this.extra = future;
    }
}
