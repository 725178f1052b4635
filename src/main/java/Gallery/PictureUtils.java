/*
 * Wraps Bitmap.createBitmap(Picture) in one static method marked @DoNotInline, so the call stays
 * in a separate method.
 */
package Gallery;

import android.graphics.Bitmap;
import android.graphics.Picture;

import androidx.annotation.DoNotInline;

public abstract class PictureUtils {
    @DoNotInline
    public static Bitmap toBitmap(Picture picture) {
        return Bitmap.createBitmap(picture);
    }
}
