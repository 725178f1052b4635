/*
 * A nested-scroll change listener whose callback ignores every call.
 */
package Gallery;

import androidx.core.widget.NestedScrollView;

public final class NoOpScrollListener implements NestedScrollView.OnScrollChangeListener {
    @Override
    public final void a(NestedScrollView v) {
    }
}
