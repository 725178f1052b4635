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
     * Each kind casts obj to a different type, so an object of the wrong type throws
     * ClassCastException. Kinds 0 to 3 compare with equals, so a null path, name or value throws
     * NullPointerException.
     */
    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        int i = this.kind;
        String str = this.value;
        switch (i) {
            case 0:
                ClubPath clubPath = (ClubPath) obj;
                int defaultIndex = SearchDataActivity.defaultIndex;
                return clubPath.path.equals(str);
            case 1:
                ClubAllImage clubAllImage = (ClubAllImage) obj;
                int noFlags = ClubDuplicateFragment.NO_FLAGS;
                return clubAllImage.name.equals(str);
            case 2:
                ClubAllImage recentImage = (ClubAllImage) obj;
                ClubHomeListRecentAdapter clubHomeListRecentAdapter = ClubRecentFragment.recentAdapter;
                return recentImage.name.equals(str);
            case 3:
                return str.equals((String) obj);
            case 4:
                return ((IOCase) obj).getName().equals(str);
            // Every kind other than 0 to 4, including negative ones, takes this wildcard branch.
            default:
                return FilenameUtils.wildcardMatch(str, (String) obj);
        }
    }
}
