/*
 * Hands window insets delivered to any view straight to the held CoordinatorLayout and returns
 * whatever setWindowInsets gives back, so the layout decides what remains.
 */
package Gallery;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class CoordinatorInsetsListener implements OnApplyWindowInsetsListener
{
    public final CoordinatorLayout layout;

    public CoordinatorInsetsListener(CoordinatorLayout layout)
    {
        this.layout = layout;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat windowInsetsCompat) {
        return layout.setWindowInsets(windowInsetsCompat);
    }
}
