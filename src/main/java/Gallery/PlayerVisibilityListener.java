package Gallery;

import com.brilevia.gallery.activity.ClubPreviewImages;
import com.brilevia.gallery.fragment.ClubImagesVideoFragment;
import com.brilevia.gallery.fragment.ClubPrivateVideoPlayFragment;
import com.google.android.exoplayer2.ui.PlayerControlView;

/**
 * The player's controls and the screen's bars show and hide together. Mode 0 is a video page of
 * the preview screen, whose action bar and footer follow; any other mode is the private video
 * player, whose own footer follows.
 */
public final class PlayerVisibilityListener implements PlayerControlView.VisibilityListener {
    public final Object fragment;
    public final int mode;

    public PlayerVisibilityListener(Object fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public final void onVisibilityChange(int visibility) {
        switch (mode) {
            case 0:
                ClubImagesVideoFragment videoFragment = (ClubImagesVideoFragment) fragment;
                // A page that is no longer attached has no preview screen to update.
                if (!(videoFragment.getActivity() instanceof ClubPreviewImages)) {
                    return;
                }
                ClubPreviewImages previewImages = (ClubPreviewImages) videoFragment.getActivity();
                previewImages.action_bar.setVisibility(visibility);
                previewImages.layout_footer.setVisibility(visibility);
                return;
            default:
                ClubPrivateVideoPlayFragment playFragment = (ClubPrivateVideoPlayFragment) fragment;
                playFragment.layout_v_footer.setVisibility(visibility);
                return;
        }
    }
}
