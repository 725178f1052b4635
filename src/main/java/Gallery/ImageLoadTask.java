/*
 * A Runnable that passes its Uri and ImageView to one ImageViewUtils static method, chosen by
 * mode.
 */
package Gallery;

import android.net.Uri;
import android.widget.ImageView;

import com.applovin.impl.sdk.utils.ImageViewUtils;

public final class ImageLoadTask implements Runnable {
    public final int mode;
    public final ImageView imageView;
    public final Uri uri;

    /**
     * This two-argument form always uses mode 0. The three-argument form takes the mode from the
     * caller.
     */
    public ImageLoadTask(Uri uri, ImageView imageView) {
        this.mode = 0;
        this.uri = uri;
        this.imageView = imageView;
    }

    public ImageLoadTask(ImageView imageView, Uri uri, int i) {
        this.mode = i;
        this.imageView = imageView;
        this.uri = uri;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.mode;
        Uri uri = this.uri;
        ImageView imageView = this.imageView;
        // Mode 0 calls g and mode 1 calls c. Any other value, including negative ones, calls e.
        switch (i) {
            case 0:
                ImageViewUtils.g(uri, imageView);
                return;
            case 1:
                ImageViewUtils.c(uri, imageView);
                return;
            default:
                ImageViewUtils.e(uri, imageView);
                return;
        }
    }
}
