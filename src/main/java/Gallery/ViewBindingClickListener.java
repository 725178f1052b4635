/*
 * Click listener that ButterKnife's generated binding attaches to a view of
 * ClubImagesVideoFragment. The debouncing base class calls doClick once and drops rapid repeat
 * taps, and doClick forwards the tap to the fragment.
 */
package Gallery;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.brilevia.gallery.fragment.ClubImagesVideoFragment;
import com.brilevia.gallery.fragment.ClubImagesVideoFragment_ViewBinding;

/**
 * Click handler bound by ClubImagesVideoFragment_ViewBinding; which 0 is the image tap
 * (onLayoutChange). Rapid repeat taps are debounced.
 */
public final class ViewBindingClickListener extends DebouncingOnClickListener {
    public final ClubImagesVideoFragment_ViewBinding binding;
    public final ClubImagesVideoFragment fragment;
    public final int which;

    public ViewBindingClickListener(ClubImagesVideoFragment_ViewBinding binding, ClubImagesVideoFragment fragment, int which) {
        this.binding = binding;
        this.fragment = fragment;
        this.which = which;
    }

    /**
     * Every instance calls onLayoutChange, whatever its which value.
     */
    @Override
    public final void doClick(View view) {
        fragment.onLayoutChange();
    }
}
