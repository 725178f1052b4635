/*
 * Orders ClubAllImage entries by a date held as text in their path field, such as "05 March 2021",
 * parsed with a locale-aware "dd MMMM yyyy" format. The constructor chosen fixes the mode: the
 * one-argument form gives mode 0 and the two-argument form gives mode 1. compare passes both
 * entries to compareDates, which in both modes puts entries without a usable date last. It reads
 * the shared ClubViewAllPhotosFragment.sSortOrder on every comparison, so changing that value
 * between sorts flips the order.
 */
package Gallery;

import android.util.Log;

import com.brilevia.gallery.fragment.ClubViewAllPhotosFragment;
import com.brilevia.gallery.model.ClubAllImage;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

public final class DateComparator implements Comparator {
    public final int mode;
    /**
     * SimpleDateFormat keeps state while parsing, so one instance should not be used by threads
     * sorting at the same time.
     */
    public final SimpleDateFormat dateFormat;

    public DateComparator(Locale locale) {
        this.mode = 0;
        this.dateFormat = new SimpleDateFormat("dd MMMM yyyy", locale);
    }

    public final int compareDates(ClubAllImage a, ClubAllImage b) {
        Date dateA;
        Date dateB;
        int zero = 0;
        switch (this.mode) {
            case 0:
                try {
                    Date knownA = this.parseDate(a.path);
                    Date knownB = this.parseDate(b.path);
                    // Example: if a is unparsable and b is "12 January 2022", the result is 1, so
                    // a sorts after b; if both are missing, the result is 0.
                    if (knownA == null || knownB == null) return knownA == null ? (knownB == null ? 0 : 1) : -1;
                    // Both values were already parsed above, so this second parse normally
                    // succeeds; the ParseException branch only logs and leaves the result at 0.
                    dateA = this.dateFormat.parse(a.path);
                    dateB = this.dateFormat.parse(b.path);
                    // In mode 0, null or unparsable dates sort after every dated entry; with a null
                    // sSortOrder, dated pairs compare as 0.
                    if (!ClubViewAllPhotosFragment.sSortOrder.equals("desc")) zero = dateA.compareTo(dateB);
                    else zero = dateB.compareTo(dateA);
                } catch (NullPointerException e) {
                    // missing dates compare as equal
                } catch (ParseException e) {
                    Log.e("DateParseError", "Failed to parse date: " + e.getMessage());
                }
                return zero;
            default:
                int result = 0;
                Date dateA2 = this.parseDate(a.path);
                Date dateB2 = this.parseDate(b.path);
                if (dateA2 == null && dateB2 == null) return result;
                if (dateA2 == null) return 1;
                if (dateB2 == null) return -1;
                // Unlike mode 0, nothing here catches a null sSortOrder, so it throws
                // NullPointerException.
                if (ClubViewAllPhotosFragment.sSortOrder.equals("desc")) {
                    result = dateB2.compareTo(dateA2);
                } else result = dateA2.compareTo(dateB2);
                return result;
        }
    }

    /**
     * Returns null for a null path, for the literal "Unknown Date", or for text the format
     * rejects; callers treat null as a missing date.
     */
    public final Date parseDate(String path) {
        if (path == null || path.equals("Unknown Date")) {
            return null;
        }
        try {
            return this.dateFormat.parse(path);
        } catch (ParseException e) {
            Log.e("TAG@@@", "ParseException : " + e.getMessage());
            return null;
        }
    }

    @Override
    public final int compare(Object o1, Object o2) {
        switch (this.mode) {
            case 0:
                return this.compareDates((ClubAllImage) o1, (ClubAllImage) o2);
            default:
                return this.compareDates((ClubAllImage) o1, (ClubAllImage) o2);
        }
    }

    // the int only selects this constructor; the mode is always 1
    public DateComparator(Locale locale, int i) {
        this.mode = 1;
        this.dateFormat = new SimpleDateFormat("dd MMMM yyyy", locale);
    }
}
