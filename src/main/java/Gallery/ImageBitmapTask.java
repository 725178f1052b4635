/*
 * Runnable that applies a stored Bitmap to a stored ImageView when run. It uses ImageViewUtils.b
 * for type 0 and BitmapSetter.setBitmap for any other type, on whichever thread runs it.
 */
package Gallery;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.applovin.impl.sdk.utils.ImageViewUtils;

public final class ImageBitmapTask implements Runnable {
    public final int type;
    public final ImageView imageView;
    public final Bitmap bitmap;

    public ImageBitmapTask(ImageView imageView, Bitmap bitmap, int type) {
        this.type = type;
        this.imageView = imageView;
        this.bitmap = bitmap;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                ImageViewUtils.b(this.imageView, this.bitmap);
                return;
            default:
                BitmapSetter.setBitmap(this.imageView, this.bitmap);
                return;
        }
    }
}
