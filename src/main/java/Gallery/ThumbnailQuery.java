/*
 * Queries MediaStore for the file path column of an image's mini thumbnail (kind 1), taking the
 * image id from the last segment of the given content uri.
 */
package Gallery;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public final class ThumbnailQuery implements CursorSource {
    public static final String[] PROJECTION = {"_data"};
    public final ContentResolver resolver;

    public ThumbnailQuery(ContentResolver resolver) {
        this.resolver = resolver;
    }

    @Override
    public final Cursor queryThumbnail(Uri mediaUri) {
        // Example: a uri ending in images/media/42 yields "42"; the caller must close the returned
        // cursor, which may be null.
        String id = mediaUri.getLastPathSegment();
        return this.resolver.query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, PROJECTION, "kind = 1 AND image_id = ?", new String[]{id}, null);
    }
}
