/*
 * Abstract LinearLayout base whose constructor passes a null Context upward.
 */
package Gallery;

import android.widget.LinearLayout;

public abstract class BaseLinearLayout extends LinearLayout {
    protected BaseLinearLayout() {
        super(null);
    }
}
