package Gallery;

import com.brilevia.gallery.model.ClubAllImage;
import com.brilevia.gallery.model.ClubPath;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

/**
 * With a date map (the photos tab), dated items in the given order ("asc" oldest first, else
 * newest first). Without one (an album's items), ClubPath dates parsed with dateFormat, oldest
 * first; a date that does not parse compares equal.
 */
public final class ImageDateComparator implements java.util.Comparator {
    public final String order;
    public final Map<ClubAllImage, Date> dates;
    public SimpleDateFormat dateFormat;

    public ImageDateComparator() {
        this(null, null);
    }

    public ImageDateComparator(String order, Map<ClubAllImage, Date> dates) {
        this.order = order;
        this.dates = dates;
    }

    @Override
    public int compare(Object first, Object second) {
        if (dates != null) {
            Date date = dates.get(first);
            Date date2 = dates.get(second);
            return "asc".equals(order) ? date.compareTo(date2) : date2.compareTo(date);
        }
        try {
            return dateFormat.parse(((ClubPath) first).name).compareTo(dateFormat.parse(((ClubPath) second).name));
        } catch (Exception e) {
            return 0;
        }
    }
}
