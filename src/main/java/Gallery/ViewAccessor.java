/*
 * Access to a container's counts, its children, and each view's position and index.
 */
package Gallery;

import android.view.View;

public interface ViewAccessor {

    int getCount();

    int getChildCount();

    View getChildAt(int position);

    int getViewPosition(View view);

    int getViewIndex(View view);
}
