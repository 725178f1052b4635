package com.brilevia.gallery.fragment;

import Gallery.TextHelper;

import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.brilevia.gallery.ClubGalleryApplication;
import com.brilevia.gallery.R;
import com.brilevia.gallery.activity.ClubPreviewImages;
import com.google.android.exoplayer2.SimpleExoPlayer;

/**
 * Chooses one of two jobs by mode. Mode 0 loads the still image into show_image. Any other value
 * rearranges the preview screen for the current item and then resumes the player if one exists.
 */
public final class PreviewStateRunnable implements Runnable {
    public final int mode;
    public final ClubImagesVideoFragment fragment;

    public PreviewStateRunnable(ClubImagesVideoFragment fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                Glide.with(ClubGalleryApplication.instance).load(this.fragment.path).apply(new RequestOptions().placeholder(R.color.placeholder)).into(this.fragment.show_image);
                return;
            default:
                // There are three branches. Video items swap to the video layout and start
                // playback. The "piksoAdsView" path hides both bars and shows the header. All
                // other items are images whose bars follow barsVisible.
                if (this.fragment.isVideo) {
                    try {
                        this.fragment.layout_images.setVisibility(View.GONE);
                        this.fragment.layout_video.setVisibility(View.VISIBLE);
                        // The edit action changes only when the activity is not in save-only mode.
                        // In save-only mode its visibility is left as it was.
                        if (!((ClubPreviewImages) this.fragment.requireActivity()).isSaveOnly) {
                            ((ClubPreviewImages) this.fragment.requireActivity()).action_edit.setVisibility(View.GONE);
                        }
                        ((ClubPreviewImages) this.fragment.requireActivity()).action_option.setVisibility(View.VISIBLE);
                        ((ClubPreviewImages) this.fragment.requireActivity()).layout_header.setVisibility(View.GONE);
                        // Playback starts only after the layouts are swapped. An exception in any
                        // earlier call skips playback, and the exception is only logged.
                        this.fragment.playVideo(this.fragment.requireActivity(), this.fragment.path);
                    } catch (Exception e10) {
                        TextHelper.logError(e10, new StringBuilder("Exception : "), "TAG@@@");
                    }
                } else if (this.fragment.path.equals("piksoAdsView")) {
                    try {
                        ((ClubPreviewImages) this.fragment.requireActivity()).action_bar.setVisibility(View.GONE);
                        ((ClubPreviewImages) this.fragment.requireActivity()).layout_footer.setVisibility(View.GONE);
                        ((ClubPreviewImages) this.fragment.requireActivity()).layout_header.setVisibility(View.VISIBLE);
                    } catch (Exception e10) {
                        TextHelper.logError(e10, new StringBuilder("Exception : "), "TAG@@@");
                    }
                } else {
                    try {
                        ((ClubPreviewImages) this.fragment.requireActivity()).layout_header.setVisibility(View.GONE);
                        if (!((ClubPreviewImages) this.fragment.requireActivity()).isSaveOnly) {
                            ((ClubPreviewImages) this.fragment.requireActivity()).action_edit.setVisibility(View.VISIBLE);
                        }
                        ((ClubPreviewImages) this.fragment.requireActivity()).action_option.setVisibility(View.VISIBLE);
                        // barsVisible is static, so the bar state is shared by every preview page
                        // rather than kept per fragment.
                        if (ClubImagesVideoFragment.barsVisible) {
                            ((ClubPreviewImages) this.fragment.requireActivity()).action_bar.setVisibility(View.VISIBLE);
                            ((ClubPreviewImages) this.fragment.requireActivity()).layout_footer.setVisibility(View.VISIBLE);
                            this.fragment.exitImmersiveMode();
                        } else {
                            ((ClubPreviewImages) this.fragment.requireActivity()).action_bar.setVisibility(View.GONE);
                            ((ClubPreviewImages) this.fragment.requireActivity()).layout_footer.setVisibility(View.GONE);
                            this.fragment.enterImmersiveMode();
                        }
                    } catch (Exception e10) {
                        TextHelper.logError(e10, new StringBuilder("Exception : "), "TAG@@@");
                    }
                }
                // This runs for every non-zero mode, including image and ad pages, whenever a
                // player is set.
                SimpleExoPlayer simpleExoPlayer = this.fragment.player;
                if (simpleExoPlayer != null) {
                    simpleExoPlayer.setPlayWhenReady(true);
                    // The returned state is not used.
                    this.fragment.player.getPlaybackState();
                }
                return;
        }
    }
}
