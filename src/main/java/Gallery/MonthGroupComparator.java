/*
 * Orders ClubMediaGroup objects by reading each title as a month in "MMM yyyy" form, using the
 * locale of the language selected in SharedPref. Because the comparison runs from second to first,
 * later months sort ahead of earlier ones.
 */
package Gallery;

import com.brilevia.gallery.ClubGalleryApplication;
import com.brilevia.gallery.SharedPref;
import com.brilevia.gallery.model.ClubMediaGroup;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * Month groups ("MMM yyyy" titles): the newest month first, so that each year's months stand
 * together under one header.
 */
public final class MonthGroupComparator implements java.util.Comparator {
    public final Object adapter;
    public final int kind;
    /**
     * Month names are parsed in the selected language, so titles built in another locale fail to
     * parse.
     */
    public final SimpleDateFormat monthFormat = new SimpleDateFormat("MMM yyyy",
            ClubGalleryApplication.localeFromLanguage(SharedPref.Companion.getInstance().getSelectedLanguage()));

    public MonthGroupComparator(Object adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        ClubMediaGroup group = (ClubMediaGroup) first;
        ClubMediaGroup group2 = (ClubMediaGroup) second;
        try {
            // If either title fails to parse, the pair falls back to a reverse comparison of url.
            return monthFormat.parse(group2.title).compareTo(monthFormat.parse(group.title));
        } catch (ParseException e) {
            return group2.url.compareTo(group.url);
        }
    }
}
