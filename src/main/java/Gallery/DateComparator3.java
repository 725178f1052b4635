/*
 * Sorts ClubAllImage items newest first by the date text stored in each item's path, parsed with
 * the default-locale pattern "dd MMMM yyyy". Every type value takes the same code, and order is
 * always "desc". Items whose text is null, "Unknown Date" or unparseable get null dates and sort
 * after all dated items; two such items compare equal.
 */
package Gallery;

import android.util.Log;

import com.brilevia.gallery.model.ClubAllImage;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

public final class DateComparator3 implements Comparator {
    public final int type;
    public final String order;
    public final SimpleDateFormat dateFormat;

    public DateComparator3(int type) {
        this.type = type;
        switch (type) {
            case 0:
                this.order = "desc";
                this.dateFormat = new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault());
                return;
            default:
                this.order = "desc";
                this.dateFormat = new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault());
                return;
        }
    }

    /**
     * Returns null rather than throwing for null, the literal "Unknown Date", or text that does
     * not match the pattern; a parse failure is only logged.
     */
    public final Date parseDate(String dateText) {
        switch (this.type) {
            case 0:
                if (dateText == null || dateText.equals("Unknown Date")) {
                    return null;
                }
                try {
                    // parse reads from the start of the string and can ignore trailing text, so a
                    // longer string that begins with a valid date still yields that date.
                    return this.dateFormat.parse(dateText);
                } catch (ParseException e) {
                    Log.e("TAG@@@", "ParseException : " + e.getMessage());
                    return null;
                }
            default:
                if (dateText == null || dateText.equals("Unknown Date")) {
                    return null;
                }
                try {
                    return this.dateFormat.parse(dateText);
                } catch (ParseException e) {
                    Log.e("TAG@@@", "ParseException : " + e.getMessage());
                    return null;
                }
        }
    }

    public final int compareImages(ClubAllImage imageModel, ClubAllImage imageModel2) {
        switch (this.type) {
            case 0:
                Date parseDate = parseDate(imageModel.path);
                Date parseDate2 = parseDate(imageModel2.path);
                // Null dates go to the end: a null first item returns 1 so it sorts after a dated
                // second item, and the reverse case returns -1.
                if (parseDate == null && parseDate2 == null) {
                    return 0;
                }
                if (parseDate == null) {
                    return 1;
                }
                if (parseDate2 == null) {
                    return -1;
                }
                // With "desc" the operands are swapped: if the first date is earlier,
                // parseDate2.compareTo(parseDate) is positive, so the later date sorts first.
                return order.equals("desc") ? parseDate2.compareTo(parseDate) : parseDate.compareTo(parseDate2);
            default:
                Date parseDate3 = parseDate(imageModel.path);
                Date parseDate4 = parseDate(imageModel2.path);
                if (parseDate3 == null && parseDate4 == null) {
                    return 0;
                }
                if (parseDate3 == null) {
                    return 1;
                }
                if (parseDate4 == null) {
                    return -1;
                }
                return order.equals("desc") ? parseDate4.compareTo(parseDate3) : parseDate3.compareTo(parseDate4);
        }
    }

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        switch (this.type) {
            case 0:
                return compareImages((ClubAllImage) first, (ClubAllImage) second);
            default:
                return compareImages((ClubAllImage) first, (ClubAllImage) second);
        }
    }
}
