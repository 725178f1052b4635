/*
 * Finds child views whose placement matches a pattern. It uses one BoundsHelper, refilled before
 * each test with the parent count, child count, view position and view index. findMatchingView
 * walks the children in either direction and returns the first preferred match at once, or else a
 * backup match. isWithinBounds tests one view against a fixed pattern. Each call overwrites the
 * helper's fields, so no result depends on an earlier call.
 */
package Gallery;

import android.view.View;

public final class ViewBoundsSearcher {

    public final ViewAccessor layoutHelper;
    public final BoundsHelper boundsHelper;

    public ViewBoundsSearcher(ViewAccessor view) {
        this.layoutHelper = view;
        BoundsHelper helper = new BoundsHelper();
        // Starts at mode 0; every test sets its own mode before calling matches.
        helper.mode = 0;
        this.boundsHelper = helper;
    }

    public final View findMatchingView(int startIndex, int endIndex, int snapPreferredPattern,
            int snapBackupPattern) {
        ViewAccessor root = this.layoutHelper;
        int parentsCount = root.getCount();
        int childCount2 = root.getChildCount();
        // endIndex is exclusive: start 0 and end 3 visit 0, 1 and 2, while start 3 and end 0 visit
        // 3, 2 and 1.
        int step = endIndex > startIndex ? 1 : -1;
        View backupSnapView = null;
        do {
            // Equal indices visit nothing, so the method returns null.
            if (startIndex == endIndex) {
                break;
            }
            View thisChild = root.getChildAt(startIndex);
            int childCount3 = root.getViewPosition(thisChild);
            int viewIndex = root.getViewIndex(thisChild);
            BoundsHelper boundsHelper2 = this.boundsHelper;
            boundsHelper2.parentCount = parentsCount;
            boundsHelper2.childCount = childCount2;
            boundsHelper2.viewPosition = childCount3;
            boundsHelper2.viewIndex = viewIndex;
            // A preferred match returns at once; a backup match is remembered and the search goes on.
            if (snapPreferredPattern != 0) {
                boundsHelper2.mode = snapPreferredPattern;
                if (boundsHelper2.matches()) {
                    return thisChild;
                }
            }
            // A pattern of 0 turns that test off for every child.
            if (snapBackupPattern != 0) {
                boundsHelper2.mode = snapBackupPattern;
                if (boundsHelper2.matches()) {
                    // A later backup match overwrites an earlier one, so without a preferred match
                    // the last backup in walk order is returned.
                    backupSnapView = thisChild;
                }
            }

            startIndex += step;
        } while (true);
        return backupSnapView;
    }

    public final boolean isWithinBounds(View view) {
        ViewAccessor adapter = this.layoutHelper;
        int parentsCount = adapter.getCount();
        int childCount2 = adapter.getChildCount();
        int viewPosition = adapter.getViewPosition(view);
        int viewIndex = adapter.getViewIndex(view);
        BoundsHelper boundsHelper2 = this.boundsHelper;
        boundsHelper2.parentCount = parentsCount;
        boundsHelper2.childCount = childCount2;
        boundsHelper2.viewPosition = viewPosition;
        boundsHelper2.viewIndex = viewIndex;
        // The same fixed pattern is used on every call, and the view need not be one that
        // findMatchingView visits.
        boundsHelper2.mode = 24579;
        boolean result2 = boundsHelper2.matches();
        return result2;
    }
}
