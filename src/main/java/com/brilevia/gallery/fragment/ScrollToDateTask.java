/*
 * Scrolls the day-grouped photo list to the first group whose opening image falls in a requested
 * month and year. Both values come from that image's path through the fragment's static helpers,
 * and the month is lowercased before comparing, so the stored monthName matches only if it is
 * lowercase too.
 */
package com.brilevia.gallery.fragment;

import com.brilevia.gallery.model.ClubAllImage;
import com.brilevia.gallery.model.ClubMediaGroup;

import java.util.ArrayList;
import java.util.List;

public final class ScrollToDateTask implements Runnable {
    public final ClubViewAllPhotosFragment fragment;
    public final ArrayList images;
    public final ArrayList groups;
    public final String monthName;
    public final String year;

    public ScrollToDateTask(ClubViewAllPhotosFragment fragment, ArrayList images, ArrayList groups, String monthName, String year) {
        this.fragment = fragment;
        this.images = images;
        this.groups = groups;
        this.monthName = monthName;
        this.year = year;
    }

    @Override
    public final void run() {
        // images is only checked for emptiness; the search itself walks groups.
        if (!this.images.isEmpty()) {
            // Scroll to the first group whose first item matches the requested month and year
            for (int i = 0; i < this.groups.size(); i++) {
                List list = ((ClubMediaGroup) this.groups.get(i)).items;
                if (list != null && !list.isEmpty()) {
                    String accessPattern = ((ClubAllImage) list.get(0)).path;
                    String lowerCase = ClubViewAllPhotosFragment.getMonthName(accessPattern).toLowerCase();
                    String year = ClubViewAllPhotosFragment.getYear(accessPattern);
                    if (lowerCase.equals(this.monthName) && year.equals(this.year)) {
                        // The group index is used directly as the list position; when no group
                        // matches, nothing scrolls.
                        this.fragment.rv_days_photos.scrollToPosition(i);
                        return;
                    }
                }
            }
        }
    }
}
