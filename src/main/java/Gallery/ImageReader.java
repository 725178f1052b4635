/*
 * Declares an image source that decodes a Bitmap with caller-supplied BitmapFactory options,
 * reports its orientation and Glide image type, and can be reset.
 */
package Gallery;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.FileNotFoundException;
import java.io.IOException;

public interface ImageReader {
    Bitmap decodeBitmap(BitmapFactory.Options options);

    int getOrientation() throws FileNotFoundException;

    ImageHeaderParser.ImageType getImageType() throws IOException;

    void reset();
}
