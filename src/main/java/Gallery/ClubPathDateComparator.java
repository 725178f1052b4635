/*
 * Orders ClubPath items by the date parsed from each path's name with dateFormat. No constructor
 * sets that field, so it must be assigned before compare is used.
 */
package Gallery;

import com.brilevia.gallery.model.ClubPath;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;

public final class ClubPathDateComparator implements Comparator {
    public SimpleDateFormat dateFormat;

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        ClubPath path1 = (ClubPath) first;
        ClubPath path2 = (ClubPath) second;
        try {
            return this.dateFormat.parse(path1.name).compareTo(this.dateFormat.parse(path2.name));
        } catch (NullPointerException e) {
            return 0;
        } catch (ParseException e) {
            // A name the format can't parse aborts the comparison, wrapped as an unchecked
            // IllegalArgumentException.
            throw new IllegalArgumentException(e);
        }
    }
}
