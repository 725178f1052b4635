/*
 * Orders gallery items by a date parsed with one shared SimpleDateFormat. Kind 0 parses ClubPath
 * names and breaks ties on the path, kind 1 parses ClubAllImage paths, and every other kind parses
 * the arguments as plain strings and logs parse errors. When parsing fails the order comes from
 * unparsedOrder, which parses each value again on its own.
 */
package Gallery;

import android.util.Log;

import com.brilevia.gallery.activity.ClubPreviewImages;
import com.brilevia.gallery.fragment.ClubViewAllPhotosFragment;
import com.brilevia.gallery.model.ClubAllImage;
import com.brilevia.gallery.model.ClubPath;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;

/**
 * Every kind sorts newest first, except kind 1, which sorts ascending unless sSortOrder is "desc".
 * A value that fails to parse sorts after every parsed one.
 */
public final class DateComparator2 implements Comparator {
    /**
     * Fixed at construction; chooses the branch compare takes and so the type each argument is
     * cast to.
     */
    public final int kind;
    /**
     * SimpleDateFormat keeps mutable parse state, so one comparator should serve one thread at a
     * time.
     */
    public final SimpleDateFormat dateFormat;

    public DateComparator2(SimpleDateFormat simpleDateFormat, int kind) {
        this.kind = kind;
        this.dateFormat = simpleDateFormat;
    }

    @Override
    public final int compare(Object first, Object second) {
        SimpleDateFormat dateFormat = this.dateFormat;
        switch (this.kind) {
            case 0: {
                ClubPath clubPath = (ClubPath) first;
                ClubPath clubPath2 = (ClubPath) second;
                try {
                    Date date = dateFormat.parse(clubPath.name);
                    Date date2 = dateFormat.parse(clubPath2.name);
                    // date2 is compared against date, so the later date sorts first: if the first
                    // name parses to an earlier date the result is positive and the first item
                    // goes after the second.
                    int compareTo = date2.compareTo(date);
                    if (compareTo != 0) {
                        return compareTo;
                    }
                    // Equal dates fall back to the path, also reversed, so ties get a fixed order.
                    return clubPath2.path.compareTo(clubPath.path);
                } catch (Exception e) {
                }
                // Any exception while parsing or comparing, including one from a null name, lands
                // here.
                return unparsedOrder(clubPath.name, clubPath2.name);
            }
            case 1: {
                ClubAllImage clubAllImage = (ClubAllImage) first;
                ClubAllImage clubAllImage2 = (ClubAllImage) second;
                try {
                    Date date = dateFormat.parse(clubAllImage.path);
                    Date date2 = dateFormat.parse(clubAllImage2.path);
                    // sSortOrder is read on every comparison and must be non-null; any value other
                    // than "desc" gives ascending order.
                    if (ClubViewAllPhotosFragment.sSortOrder.equals("desc")) {
                        return date2.compareTo(date);
                    }
                    return date.compareTo(date2);
                } catch (Exception e) {
                    return unparsedOrder(clubAllImage.path, clubAllImage2.path);
                }
            }
            case 2: {
                String firstText = (String) first;
                String secondText = (String) second;
                int columnCount = ClubViewAllPhotosFragment.sColumnCount;
                try {
                    Date date = dateFormat.parse(firstText);
                    // firstText is parsed first, then secondText is compared against it, which
                    // gives descending order. The kinds from 2 on differ only in their log text.
                    return dateFormat.parse(secondText).compareTo(date);
                } catch (ParseException e) {
                    Log.e("TAG@@@", "Month sorting error: " + e.getMessage());
                    return unparsedOrder(firstText, secondText);
                }
            }
            case 3: {
                String firstText = (String) first;
                String secondText = (String) second;
                int columnCount = ClubViewAllPhotosFragment.sColumnCount;
                try {
                    Date date = dateFormat.parse(firstText);
                    return dateFormat.parse(secondText).compareTo(date);
                } catch (ParseException e) {
                    Log.e("TAG@@@", "Month sorting error: " + e.getMessage());
                    return unparsedOrder(firstText, secondText);
                }
            }
            case 4: {
                String firstText = (String) first;
                String secondText = (String) second;
                int columnCount = ClubViewAllPhotosFragment.sColumnCount;
                try {
                    Date date = dateFormat.parse(firstText);
                    return dateFormat.parse(secondText).compareTo(date);
                } catch (ParseException e) {
                    Log.e("TAG@@@", "Month sorting error: " + e.getMessage());
                    return unparsedOrder(firstText, secondText);
                }
            }
            // Reached for every kind not listed above, including negative ones.
            default: {
                String firstText = (String) first;
                String secondText = (String) second;
                int columnCount = ClubViewAllPhotosFragment.sColumnCount;
                try {
                    Date date = dateFormat.parse(firstText);
                    return dateFormat.parse(secondText).compareTo(date);
                } catch (ParseException e) {
                    Log.e("TAG@@@", "Date sorting error: " + e.getMessage());
                    return unparsedOrder(firstText, secondText);
                }
            }
        }
    }

    /**
     * Returns null for any exception, so unparsedOrder only learns whether each value parses.
     */
    private Date parseOrNull(String value) {
        try {
            return dateFormat.parse(value);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Example: a parses and b does not gives -1, so a sorts first; the reverse gives 1; both
     * parsing or both failing gives 0, leaving the pair tied.
     */
    private int unparsedOrder(String a, String b) {
        boolean parsedA = parseOrNull(a) != null;
        boolean parsedB = parseOrNull(b) != null;
        if (parsedA == parsedB) {
            return 0;
        }
        return parsedA ? -1 : 1;
    }
}
