/*
 * Forwards window inset callbacks for a view to static handlers on the SearchView it was built
 * with. One class serves both the AndroidX listener and the Material variant that also carries
 * relative padding. Each callback returns the insets its handler produces.
 */
package Gallery;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.internal.ViewUtils;
import com.google.android.material.search.SearchView;

public final class SearchViewInsetsListener implements com.google.android.material.internal.ViewUtils.OnApplyWindowInsetsListener, OnApplyWindowInsetsListener {
    public final SearchView searchView;

    public SearchViewInsetsListener(SearchView searchView) {
        this.searchView = searchView;
    }

    /**
     * AndroidX callback, which carries no padding information.
     */
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        return SearchView.h(
                this.searchView,
                view,
                windowInsetsCompat
        );
    }

    /**
     * Material callback; the relative padding it receives is passed on so the handler can lay out
     * against it.
     */
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat, com.google.android.material.internal.ViewUtils.RelativePadding relativePadding) {
        return SearchView.g(
                this.searchView,
                view,
                windowInsetsCompat,
                relativePadding
        );
    }
}
