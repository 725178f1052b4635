/*
 * Compares two albums by the size of their image path lists, smallest first when ascending and
 * largest first otherwise; kind is not read.
 */
package Gallery;

import com.brilevia.gallery.model.ClubModel_Image;

import java.util.Comparator;

/**
 * Orders albums by their number of items, ascending or descending.
 */
public final class DirectionalComparator implements Comparator {
    public final boolean ascending;
    public final int kind;

    public DirectionalComparator(boolean ascending, int kind) {
        this.ascending = ascending;
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        int size = ((ClubModel_Image) first).getAll_imgpath().size();
        int size2 = ((ClubModel_Image) second).getAll_imgpath().size();
        // Integer.compare avoids the overflow a subtraction could give; sizes 3 and 7 yield -1
        // when ascending and 1 when descending.
        return ascending ? Integer.compare(size, size2) : Integer.compare(size2, size);
    }
}
