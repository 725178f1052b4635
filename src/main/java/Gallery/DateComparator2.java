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
    public final int kind;
    public final SimpleDateFormat dateFormat;

    public DateComparator2(SimpleDateFormat simpleDateFormat, int kind) {
        this.kind = kind;
        this.dateFormat = simpleDateFormat;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        SimpleDateFormat dateFormat = this.dateFormat;
        switch (this.kind) {
            case 0: {
                ClubPath clubPath = (ClubPath) obj;
                ClubPath clubPath2 = (ClubPath) obj2;
                int defaultIndex = ClubPreviewImages.defaultIndex;
                try {
                    // Every parse shares one SimpleDateFormat. That class is not thread-safe, so
                    // comparisons must not run alongside other users of the same format.
                    Date date = dateFormat.parse(clubPath.name);
                    Date date2 = dateFormat.parse(clubPath2.name);
                    int compareTo = date2.compareTo(date);
                    if (compareTo != 0) {
                        return compareTo;
                    }
                    // Equal dates fall back to reverse path order, so path "b" sorts before path
                    // "a".
                    return clubPath2.path.compareTo(clubPath.path);
                } catch (Exception e) {
                }
                return unparsedOrder(clubPath.name, clubPath2.name);
            }
            case 1: {
                ClubAllImage clubAllImage = (ClubAllImage) obj;
                ClubAllImage clubAllImage2 = (ClubAllImage) obj2;
                try {
                    Date date = dateFormat.parse(clubAllImage.path);
                    Date date2 = dateFormat.parse(clubAllImage2.path);
                    // sSortOrder is read on every comparison. A null value throws inside the try,
                    // and the pair then compares as 0.
                    if (ClubViewAllPhotosFragment.sSortOrder.equals("desc")) {
                        return date2.compareTo(date);
                    }
                    return date.compareTo(date2);
                } catch (Exception e) {
                    return unparsedOrder(clubAllImage.path, clubAllImage2.path);
                }
            }
            case 2: {
                String str = (String) obj;
                String str2 = (String) obj2;
                int columnCount = ClubViewAllPhotosFragment.sColumnCount;
                try {
                    Date date = dateFormat.parse(str);
                    // str is parsed first, then str2 is compared against it, which gives
                    // descending order. The kinds from 2 on differ only in their log text.
                    return dateFormat.parse(str2).compareTo(date);
                } catch (ParseException e) {
                    Log.e("TAG@@@", "Month sorting error: " + e.getMessage());
                    return unparsedOrder(str, str2);
                }
            }
            case 3: {
                String str = (String) obj;
                String str2 = (String) obj2;
                int columnCount = ClubViewAllPhotosFragment.sColumnCount;
                try {
                    Date date = dateFormat.parse(str);
                    return dateFormat.parse(str2).compareTo(date);
                } catch (ParseException e) {
                    Log.e("TAG@@@", "Month sorting error: " + e.getMessage());
                    return unparsedOrder(str, str2);
                }
            }
            case 4: {
                String str = (String) obj;
                String str2 = (String) obj2;
                int columnCount = ClubViewAllPhotosFragment.sColumnCount;
                try {
                    Date date = dateFormat.parse(str);
                    return dateFormat.parse(str2).compareTo(date);
                } catch (ParseException e) {
                    Log.e("TAG@@@", "Month sorting error: " + e.getMessage());
                    return unparsedOrder(str, str2);
                }
            }
            default: {
                String str = (String) obj;
                String str2 = (String) obj2;
                int columnCount = ClubViewAllPhotosFragment.sColumnCount;
                try {
                    Date date = dateFormat.parse(str);
                    return dateFormat.parse(str2).compareTo(date);
                } catch (ParseException e) {
                    Log.e("TAG@@@", "Date sorting error: " + e.getMessage());
                    return unparsedOrder(str, str2);
                }
            }
        }
    }

    private Date parseOrNull(String value) {
        try {
            return dateFormat.parse(value);
        } catch (Exception e) {
            return null;
        }
    }

    private int unparsedOrder(String a, String b) {
        boolean parsedA = parseOrNull(a) != null;
        boolean parsedB = parseOrNull(b) != null;
        if (parsedA == parsedB) {
            return 0;
        }
        return parsedA ? -1 : 1;
    }
}
