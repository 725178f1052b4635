// Stand-in for the photo filters library: collects ThumbnailItems and makes each one's filtered thumbnail.
package com.zomato.photofilters.utils;

import android.content.Context;
import android.graphics.Bitmap;
import java.util.ArrayList;
import java.util.List;

public final class ThumbnailsManager {
    private static List<ThumbnailItem> filterThumbs = new ArrayList<>();
    private static List<ThumbnailItem> processedThumbs = new ArrayList<>();

    private ThumbnailsManager() {
    }

    public static void addThumb(ThumbnailItem thumbnailItem) {
        filterThumbs.add(thumbnailItem);
    }

    /** Scales each added item's image to a square of thumbnail_size, applies its filter, and returns the items made so far. */
    public static List<ThumbnailItem> processThumbs(Context context) {
        // the app's dimen thumbnail_size, looked up by name as this library's R is the app's
        int id = context.getResources().getIdentifier("thumbnail_size", "dimen", context.getPackageName());
        int size = (int) context.getResources().getDimension(id);
        for (ThumbnailItem thumb : filterThumbs) {
            thumb.image = thumb.filter.processFilter(Bitmap.createScaledBitmap(thumb.image, size, size, false));
            processedThumbs.add(thumb);
        }
        return processedThumbs;
    }

    public static void clearThumbs() {
        filterThumbs = new ArrayList<>();
        processedThumbs = new ArrayList<>();
    }
}
