/*
 * Comparator for an adapter's media lists by a date string formatted as "dd MMMM yyyy". The
 * one-argument constructor builds the format from the user's chosen language. dateOf takes the
 * string from the item's type and otherwise falls back to String.valueOf. The direction is read
 * from ClubViewAllPhotosFragment.sSortOrder on every compare, so a change there applies to the
 * next sort.
 */
package Gallery;

import com.brilevia.gallery.ClubGalleryApplication;
import com.brilevia.gallery.SharedPref;
import com.brilevia.gallery.fragment.ClubViewAllPhotosFragment;
import com.brilevia.gallery.model.ClubAllImage;
import com.brilevia.gallery.model.ClubMediaGroup;
import com.brilevia.gallery.model.ClubPath;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Orders an adapter's media by the "dd MMMM yyyy" date each carries (ClubAllImage.path,
 * ClubPath.name, ClubMediaGroup.title), newest first, or oldest first when the photos sort order
 * is "asc". A date that does not parse compares equal.
 */
public final class ImageSortComparator implements java.util.Comparator {
    public final Object adapter;
    public final SimpleDateFormat dateFormat;
    public final int kind;

    public ImageSortComparator(Object adapter) {
        // The language is read once, at construction, so month names follow the language chosen at
        // that time.
        this(adapter, ClubGalleryApplication.localeFromLanguage(SharedPref.Companion.getInstance().getSelectedLanguage()), 0);
    }

    public ImageSortComparator(Object adapter, Locale locale, int kind) {
        this(adapter, new SimpleDateFormat("dd MMMM yyyy", locale), kind);
    }

    public ImageSortComparator(Object adapter, SimpleDateFormat dateFormat, int kind) {
        this.adapter = adapter;
        this.dateFormat = dateFormat;
        this.kind = kind;
    }

    public static String dateOf(Object item) {
        if (item instanceof ClubAllImage) return ((ClubAllImage) item).path;
        if (item instanceof ClubPath) return ((ClubPath) item).name;
        if (item instanceof ClubMediaGroup) return ((ClubMediaGroup) item).title;
        // An unknown type gives its String.valueOf text, and null gives "null"; neither parses, so
        // such items compare equal.
        return String.valueOf(item);
    }

    @Override
    public int compare(Object first, Object second) {
        try {
            Date date = dateFormat.parse(dateOf(first));
            Date date2 = dateFormat.parse(dateOf(second));
            // A null sSortOrder counts as not "asc", which gives the newest-first order.
            return "asc".equals(ClubViewAllPhotosFragment.sSortOrder) ? date.compareTo(date2) : date2.compareTo(date);
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }
}
