package Gallery;

import com.brilevia.gallery.activity.SearchDataActivity;
import com.brilevia.gallery.adapter.ClubHomeListRecentAdapter;
import com.brilevia.gallery.fragment.ClubDuplicateFragment;
import com.brilevia.gallery.fragment.ClubRecentFragment;
import com.brilevia.gallery.model.ClubAllImage;
import com.brilevia.gallery.model.ClubPath;

import java.util.function.Predicate;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.io.IOCase;

// Shared predicate; kind selects which comparison is made against value.
public final class ItemMatcher implements Predicate {
    public final int kind;
    public final String value;

    public ItemMatcher(String value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    /**
     * Each kind casts item to a different type, so an object of the wrong type throws
     * ClassCastException. Kinds 0 to 3 compare with equals, so a null path, name or value throws
     * NullPointerException.
     */
    @Override // java.util.function.Predicate
    public final boolean test(Object item) {
        int kind = this.kind;
        String value = this.value;
        switch (kind) {
            case 0:
                ClubPath clubPath = (ClubPath) item;
                return clubPath.path.equals(value);
            case 1:
                ClubAllImage clubAllImage = (ClubAllImage) item;
                return clubAllImage.name.equals(value);
            case 2:
                ClubAllImage recentImage = (ClubAllImage) item;
                return recentImage.name.equals(value);
            case 3:
                return value.equals((String) item);
            case 4:
                return ((IOCase) item).getName().equals(value);
            // Every kind other than 0 to 4, including negative ones, takes this wildcard branch.
            default:
                return FilenameUtils.wildcardMatch(value, (String) item);
        }
    }
}
