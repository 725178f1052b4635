/*
 * ButterKnife debounced click listener for ClubThemesFragment. It stores a position, but every
 * position forwards the click to fragment.onClick unchanged.
 */
package Gallery;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.brilevia.gallery.fragment.ClubThemesFragment;

public final class ThemeClickListener extends DebouncingOnClickListener {
    public final int position;
    public final ClubThemesFragment fragment;

    public ThemeClickListener(ClubThemesFragment fragment, int position) {
        this.position = position;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        // All three arms make the same call, so the position has no effect on the result.
        switch (position) {
            case 0:
                fragment.onClick(v);
                break;
            case 1:
                fragment.onClick(v);
                break;
            default:
                fragment.onClick(v);
                break;
        }
    }
}
